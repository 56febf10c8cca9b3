/*
 * Connects the view model's loading and watermarkRemovable LiveData to a full screen loading
 * overlay and a button, and sets fixed text, visibility and alpha on three included overview rows.
 * Changes are tracked in a bit mask: observed LiveData and child bindings set their bits through
 * onFieldChange, setViewModel sets its own bit, and executeBindings snapshots the mask, reads only
 * what the set bits require and re-registers the LiveData observers. Invalidation, pending checks,
 * the lifecycle owner and execution are all forwarded to the four child bindings, so they update
 * in the same pass as the parent.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.extension.ViewExtensionsKt;
import com.vaib.ai.R;

public class LayoutAlbumLandingBindingImpl extends LayoutAlbumLandingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. Slot 0 (the root) includes the loading layout into slot
        // 6, and slot 1 (the overview container) includes the overview layout three times into
        // slots 3, 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_full_screen_loading"},
            new int[] {6},
            new int[] {R.layout.layout_full_screen_loading});
        sIncludes.setIncludes(1, 
            new String[] {"layout_avatars_overview", "layout_avatars_overview", "layout_avatars_overview"},
            new int[] {3, 4, 5},
            new int[] {R.layout.layout_avatars_overview,
                R.layout.layout_avatars_overview, R.layout.layout_avatars_overview});
        sViewsWithIds = new android.util.SparseIntArray();
        // scrollView is found by id and mapped to slot 7.
        sViewsWithIds.put(R.id.scrollView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBinding loadingBinding;
    @NonNull
    private final android.widget.LinearLayout overviewContainer;

    public LayoutAlbumLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAlbumLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observed slots: 0 today overview, 1 viewModel.loading, 2 upcoming
        // overview, 3 unlocked overview, 4 viewModel.watermarkRemovable. Bindings slot 4 is the
        // upcoming overview and slot 5 the unlocked one, so the argument order does not follow the
        // include order.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.lorvavio.android.vaib.databinding.LayoutAvatarsOverviewBinding) bindings[3]
            , (com.lorvavio.android.vaib.databinding.LayoutAvatarsOverviewBinding) bindings[5]
            , (com.lorvavio.android.vaib.databinding.LayoutAvatarsOverviewBinding) bindings[4]
            , (android.widget.ScrollView) bindings[7]
            );
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBinding) bindings[6];
        // Registering a child as contained ties its rebinds to this binding, so they run in this
        // binding's pass.
        setContainedBinding(this.loadingBinding);
        this.overviewContainer = (android.widget.LinearLayout) bindings[1];
        this.overviewContainer.setTag(null);
        setContainedBinding(this.todayOverview);
        setContainedBinding(this.unlockedOverview);
        setContainedBinding(this.upcomingOverview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidation bit 0x40, which selects every update branch in
                // executeBindings, then invalidates each child so all of them refresh in the same
                // pass.
                mDirtyFlags = 0x40L;
        }
        todayOverview.invalidateAll();
        upcomingOverview.invalidateAll();
        unlockedOverview.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while any child still has pending work.
        if (todayOverview.hasPendingBindings()) {
            return true;
        }
        if (upcomingOverview.hasPendingBindings()) {
            return true;
        }
        if (unlockedOverview.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 38 is the only variable this layout accepts; any other id returns false.
        if (38 == variableId) {
            setViewModel((com.lorvavio.android.vaib.album.AlbumLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.album.AlbumLandingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Only bit 0x20 is set here; executeBindings then reads both LiveData from the new model
        // and moves the observers onto them.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so LiveData inside the children follows the same
        // lifecycle; with no owner set, the LiveData slots are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.todayOverview.setLifecycleOwner(lifecycleOwner);
        this.upcomingOverview.setLifecycleOwner(lifecycleOwner);
        this.unlockedOverview.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration, and returning true makes the library
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTodayOverview((com.lorvavio.android.vaib.databinding.LayoutAvatarsOverviewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUpcomingOverview((com.lorvavio.android.vaib.databinding.LayoutAvatarsOverviewBinding) object, fieldId);
            case 3 :
                return onChangeUnlockedOverview((com.lorvavio.android.vaib.databinding.LayoutAvatarsOverviewBinding) object, fieldId);
            case 4 :
                return onChangeViewModelWatermarkRemovable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTodayOverview(com.lorvavio.android.vaib.databinding.LayoutAvatarsOverviewBinding TodayOverview, int fieldId) {
        // Only field id 0, the whole-object change, marks the slot dirty; other ids return false
        // and cause no rebind. Bit 0x1 appears in no mask tested by executeBindings, and the
        // child's own values are applied by executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // A LiveData slot reports each emission with field id 0, so every new loading value sets
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpcomingOverview(com.lorvavio.android.vaib.databinding.LayoutAvatarsOverviewBinding UpcomingOverview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnlockedOverview(com.lorvavio.android.vaib.databinding.LayoutAvatarsOverviewBinding UnlockedOverview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWatermarkRemovable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelWatermarkRemovable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        com.lorvavio.android.vaib.album.AlbumLandingViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWatermarkRemovable = null;
        boolean viewModelWatermarkRemovableGetValue = false;
        java.lang.Boolean viewModelWatermarkRemovableValue = null;

        // 0x72 groups every bit that requires reading the view model: 0x2 loading, 0x10
        // watermarkRemovable, 0x20 viewModel and 0x40 full invalidation.
        if ((dirtyFlags & 0x72L) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoadingLiveData = viewModel.getLoading();
                }
                // Runs even when the LiveData is null, so the old observer is dropped; with a new
                // model, observation moves to the new LiveData.
                updateLiveDataRegistration(1, viewModelLoadingLiveData);


                if (viewModelLoadingLiveData != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoading = viewModelLoadingLiveData.getValue();
                }
            }
                // 0x70 is 0x10, 0x20 and 0x40. For example, when loading emits, the mask is 0x2;
                // 0x2 & 0x62 is nonzero so the overlay updates, while 0x2 & 0x70 is zero so the
                // button is left as it is.
                if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.watermarkRemovable
                        viewModelWatermarkRemovable = viewModel.getWatermarkRemovable();
                    }
                    updateLiveDataRegistration(4, viewModelWatermarkRemovable);


                    if (viewModelWatermarkRemovable != null) {
                        // read viewModel.watermarkRemovable.getValue()
                        viewModelWatermarkRemovableValue = viewModelWatermarkRemovable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.watermarkRemovable.getValue())
                    viewModelWatermarkRemovableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWatermarkRemovableValue);
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.button, viewModelWatermarkRemovableGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Passes null when the view model, its LiveData or the current value is null.
            this.loadingBinding.setLoading(viewModelLoading);
        }
        // Only 0x40 runs this block, and that bit is set only by invalidateAll, so a new view
        // model does not reapply these values.
        if ((dirtyFlags & 0x40L) != 0) {
            // The values are read from the root's resources at bind time; today and upcoming get
            // visible false, and unlocked gets true.
            this.todayOverview.setAlpha(getRoot().getResources().getDimension(R.dimen.spacing_184));
            this.todayOverview.setVisible(false);
            this.todayOverview.setText(getRoot().getResources().getString(R.string.today_s_drop));
            this.unlockedOverview.setAlpha(getRoot().getResources().getDimension(R.dimen.spacing_64));
            this.unlockedOverview.setVisible(true);
            this.unlockedOverview.setText(getRoot().getResources().getString(R.string.unlocked_avatars));
            this.upcomingOverview.setAlpha(getRoot().getResources().getDimension(R.dimen.spacing_64));
            this.upcomingOverview.setVisible(false);
            this.upcomingOverview.setText(getRoot().getResources().getString(R.string.upcoming));
        }
        // Children execute after the parent has set their variables, so they apply the new
        // loading, text and visibility in this same pass.
        executeBindingsOn(todayOverview);
        executeBindingsOn(upcomingOverview);
        executeBindingsOn(unlockedOverview);
        executeBindingsOn(loadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): todayOverview
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): upcomingOverview
        flag 3 (0x8L): unlockedOverview
        flag 4 (0x10L): viewModel.watermarkRemovable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
