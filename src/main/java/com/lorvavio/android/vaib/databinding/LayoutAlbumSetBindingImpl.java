/*
 * Binds the album-set layout: a root ConstraintLayout that holds a SwipeRefreshLayout, an
 * NcwRecyclerView and two included child layouts, one for the empty state and one for full-screen
 * loading. Setters and LiveData callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates only the
 * views whose bits are set. The view model supplies three Boolean LiveData sources, observed in
 * slots 0 to 2, that drive the refresh spinner and the two child bindings. Each child receives its
 * value before it is executed in the same pass.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaib.ai.R;

public class LayoutAlbumSetBindingImpl extends LayoutAlbumSetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The bindings array has five slots. The root at index 0 holds the two includes, which
        // land at indexes 3 and 4 and are matched by layout name and resource id in the same
        // order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0, new String[]{"layout_no_collections", "layout_full_screen_loading"},
                new int[]{3, 4},
                new int[]{R.layout.layout_no_collections, R.layout.layout_full_screen_loading});
        // Null means no view is looked up by id, so every entry comes from binding tags or from
        // the includes.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // includes
    @Nullable
    private final com.lorvavio.android.vaib.databinding.LayoutNoCollectionsBinding noCollectionsBinding;
    @Nullable
    private final com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBinding fullScreenLoadingBinding;
    /**
     * Dirty bits are 0x1 empty-state LiveData, 0x2 loading LiveData, 0x4 refreshing LiveData, 0x8
     * refresh listener, 0x10 view model and 0x20 full invalidation. It starts with every bit set
     * until the constructor's invalidateAll replaces it with 0x20.
     */
    private long dirtyFlags = -1L;

    public LayoutAlbumSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an Object[5]; the casts in the private
        // constructor fix what each index means.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutAlbumSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one for each view-model LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 3
                , (com.lorvavio.android.vaib.ui.NcwRecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        // This clears the tags mapBindings used to find these views; setRootTag then gives the
        // root its binding tag.
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noCollectionsBinding = (com.lorvavio.android.vaib.databinding.LayoutNoCollectionsBinding) bindings[3];
        // Registering the include as a contained binding links it to this binding. invalidateAll,
        // hasPendingBindings and executeBindings use these fields without a null check.
        setContainedBinding(this.noCollectionsBinding);
        this.fullScreenLoadingBinding = (com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBinding) bindings[4];
        setContainedBinding(this.fullScreenLoadingBinding);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed, because 0x20 is in every mask in
            // executeBindings and forces all branches by itself. Both child bindings are
            // invalidated as well.
            dirtyFlags = 0x20L;
        }
        noCollectionsBinding.invalidateAll();
        fullScreenLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, since executeBindings runs both children.
        if (noCollectionsBinding.hasPendingBindings()) {
            return true;
        }
        if (fullScreenLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by the integer variable id; an unknown id returns false and changes nothing.
        if (25 == variableId) {
            setRefreshListener((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) variable);
        } else if (38 == variableId) {
            setViewModel((com.lorvavio.android.vaib.album.AlbumSetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefreshListener(@Nullable androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized (this) {
            // Only bit 0x8 is set, so the next pass rebinds just the swipe listener, because no
            // view-model mask includes 0x8.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.album.AlbumSetViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in all three view-model masks (0x31, 0x32, 0x34), so a new view model
            // re-reads and re-registers all three LiveData sources.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to both includes so their bindings use the same lifecycle owner
        // as this one.
        noCollectionsBinding.setLifecycleOwner(lifecycleOwner);
        fullScreenLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each slot maps to one dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // fieldId 0 reports a change to the whole LiveData value. Returning true makes the library
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Slot 1 follows the same pattern and sets 0x2, which feeds the loading include.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        // Slot 2 sets 0x4, which drives the SwipeRefreshLayout spinner.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = this.refreshListener;
        com.lorvavio.android.vaib.album.AlbumSetViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsEmptyGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsRefreshing = false;

        // 0x37 covers every bit that needs view-model data, which is every bit except the listener
        // bit 0x8.
        if ((dirtyFlags & 0x37L) != 0) {
            // For example, a change to only the loading LiveData sets 0x2. Since 0x2 & 0x31 is 0,
            // this block and the refreshing block are skipped and only slot 1 is re-read.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
                if (viewModel != null) {
                    // read viewModel.isEmpty()
                    viewModelIsEmpty = viewModel.getOrdersEmptyLiveData();
                }
                // This is called even with null, so a cleared or replaced view model drops the
                // previous observer in slot 0.
                updateLiveDataRegistration(0, viewModelIsEmpty);

                // The Boolean stays null when there is no view model or no value yet, and it is
                // passed to the child as is.
                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty().getValue()
                    viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshingData = null;
                if (viewModel != null) {
                    // read viewModel.isRefreshing()
                    viewModelIsRefreshingData = viewModel.getLoadingLiveData();
                }
                // Slot 2 reads getLoadingLiveData, a different source from the getLoading read for
                // slot 1.
                updateLiveDataRegistration(2, viewModelIsRefreshingData);

                // safeUnbox turns a null value into false, so the spinner is turned off when no
                // value is known.
                java.lang.Boolean viewModelIsRefreshingGetValue = null;
                if (viewModelIsRefreshingData != null) {
                    // read viewModel.isRefreshing().getValue()
                    viewModelIsRefreshingGetValue = viewModelIsRefreshingData.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing().getValue())
                viewModelIsRefreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This runs only on full invalidation, since no variable feeds it.
            com.lorvavio.android.vaib.utils.BindingUtilsKt.setSupportsChangeAnimations(this.recyclerView, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.lorvavio.android.vaib.utils.BindingUtilsKt.setRefreshing(this.swipeRefreshLayout, viewModelIsRefreshing);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Mask 0x28 matches the listener bit or full invalidation; a null listener is passed
            // through unchanged.
            com.lorvavio.android.vaib.utils.BindingUtilsKt.setOnRefreshRequested(this.swipeRefreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.noCollectionsBinding.setShowEmpty(viewModelIsEmptyGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.fullScreenLoadingBinding.setLoading(viewModelIsLoadingGetValue);
        }
        // The children run after their variables were set above, so they pick up this pass's
        // values.
        executeBindingsOn(noCollectionsBinding);
        executeBindingsOn(fullScreenLoadingBinding);
    }
}
