/*
 * Concrete binding for the refer-a-friend layout that records what changed as bits and pushes view
 * model state into the search view and two included layouts. Setters and change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears the bits
 * under the lock, then runs only the blocks whose mask matches. The search query flows both ways:
 * the LiveData value is written into the SearchView, and searchTextListener writes typed text back
 * into the same LiveData.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.lorvavio.android.vaib.referral.ReferFriendViewModel;
import com.lorvavio.android.vaib.utils.BindingUtilsKt;
import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vaib.ai.R;

public class ActivityReferFriendBindingImpl extends ActivityReferFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 11 slots. The root at slot 0 contains the status board include,
        // stored at slot 6. The collapsing toolbar at slot 3 contains the collapsing include,
        // stored at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_refer_friend__status_board"},
            new int[] {6},
            new int[] {R.layout.layout_refer_friend__status_board});
        sIncludes.setIncludes(3, 
            new String[] {"layout_refer_friend__collapsing"},
            new int[] {5},
            new int[] {R.layout.layout_refer_friend__collapsing});
        // Views found by ID and their array slots; slot 4 is the contact list view that the
        // constructor wraps with LayoutReferFriendContactListBinding.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContactList, 4);
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.loadingFrame, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Binding of the include inside the collapsing toolbar; it receives the view model and click
     * listener and is invalidated and rebound together with this binding.
     */
    @Nullable
    private final LayoutReferFriendCollapsingBinding collapsingBinding;
    // Inverse Binding Event Handlers

    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        // Reads the text with BindingUtilsKt.getSearchViewQuery and stores it with setValue into
        // viewModel.getSearchQuery(). Text is dropped while no view model or no LiveData is
        // present. The stored value then returns as a LiveData change that sets bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchQuery().get()
            CharSequence callbackArg0 = BindingUtilsKt.getSearchViewQuery(searchView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ReferFriendViewModel viewModel = mViewModel;
            // viewModel.getSearchQuery() != null
            boolean viewModelSearchQueryJavaLangObjectNull = false;
            // viewModel.getSearchQuery()
            MutableLiveData<CharSequence> viewModelSearchQuery = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchQuery = viewModel.getSearchQuery();

                viewModelSearchQueryJavaLangObjectNull = (viewModelSearchQuery) != (null);
                if (viewModelSearchQueryJavaLangObjectNull) {

                    viewModelSearchQuery.setValue(((CharSequence) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 status board changed, 0x2 search-query LiveData changed, 0x4 view model set, 0x8
     * click listener set, 0x10 full invalidation. The starting value -1 is replaced with 0x10 by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityReferFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityReferFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches onFieldChange: slot 0 is the status board and slot 1 is the
        // search-query LiveData. The contact list binding is null when slot 4 is empty.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[9]
            , (SearchView) bindings[1]
            , (bindings[4] != null) ? LayoutReferFriendContactListBinding.bind((View) bindings[4]) : null
            , (FrameLayout) bindings[10]
            , (LayoutReferFriendStatusBoardBinding) bindings[6]
            , (SmartRefreshLayout) bindings[8]
            , (ToolBarTitleView) bindings[7]
            , (CollapsingToolbarLayout) bindings[3]
            );
        this.searchView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[2];
        this.coordinatorLayout.setTag(null);
        this.collapsingBinding = (LayoutReferFriendCollapsingBinding) bindings[5];
        // Makes this binding the container of both includes, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.collapsingBinding);
        setContainedBinding(this.statusBoardBinding);
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than OR-ing it, since 0x10 is in every apply mask (0x16, 0x10, 0x18,
     * 0x14) and so forces every block to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        collapsingBinding.invalidateAll();
        statusBoardBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in either include also counts, because executeBindings runs the includes too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (collapsingBinding.hasPendingBindings()) {
            return true;
        }
        if (statusBoardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38: viewModel, 26: clickListener
        if (38 == variableId) {
            setViewModel((com.lorvavio.android.vaib.referral.ReferFriendViewModel) variable);
        }
        else if (26 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 matches masks 0x16 and 0x14. The next pass re-reads and re-observes the search query
     * and hands the view model to both includes, but leaves the click listener and the query
     * listener alone.
     */
    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.referral.ReferFriendViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches only mask 0x18, so the next pass just forwards the listener to the
     * collapsing include.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBoard((com.lorvavio.android.vaib.databinding.LayoutReferFriendStatusBoardBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Other field ids leave the flags unchanged and return false, so no rebind follows.
     */
    private boolean onChangeStatusBoard(com.lorvavio.android.vaib.databinding.LayoutReferFriendStatusBoardBinding StatusBoard, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive with field id 0 and set bit 0x2, which the 0x16 block handles.
     */
    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwarding the owner ties LiveData observed inside the includes to the same lifecycle as the
     * search query observed here.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        collapsingBinding.setLifecycleOwner(lifecycleOwner);
        statusBoardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lorvavio.android.vaib.referral.ReferFriendViewModel viewModel = mViewModel;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // viewModel.getSearchQuery().get()
        java.lang.CharSequence viewModelSearchQueryGet = null;
        // viewModel.getSearchQuery()
        androidx.lifecycle.MutableLiveData<CharSequence> viewModelSearchQuery1 = null;

        // Mask 0x16 covers invalidation, a new view model and a changed query. Registering slot 1
        // every time moves the observer to the current view model's LiveData, or drops it when
        // there is none. In that case the query written to the SearchView is null.
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSearchQuery()
                    viewModelSearchQuery1 = viewModel.getSearchQuery();
                }
                updateLiveDataRegistration(1, viewModelSearchQuery1);


                if (viewModelSearchQuery1 != null) {
                    // read viewModel.getSearchQuery().get()
                    viewModelSearchQueryGet = viewModelSearchQuery1.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            BindingUtilsKt.setSearchViewQuery(this.searchView, viewModelSearchQueryGet);
        }
        // The query listener is installed only on full invalidation, that is, from the constructor
        // or a later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingUtilsKt.setSearchViewQueryListener(this.searchView, (androidx.databinding.InverseBindingListener)searchTextListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.collapsingBinding.setClickListener(clickListener);
        }
        // Mask 0x14: both includes receive the same view model on full invalidation or when the
        // model is replaced.
        if ((dirtyFlags & 0x14L) != 0) {

            this.collapsingBinding.setViewModel(viewModel);
            this.statusBoardBinding.setViewModel(viewModel);
        }
        // These run after the variables above are set, so the includes see the new view model in
        // this same pass. Bit 0x1 matches no block above, so a status board change is applied only
        // through this call.
        executeBindingsOn(collapsingBinding);
        executeBindingsOn(statusBoardBinding);
    }
}
