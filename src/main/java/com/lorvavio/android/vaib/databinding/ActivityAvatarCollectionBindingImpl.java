/*
 * Binds the avatar collection screen to an AvatarCollectionViewModel, whose only bound value is
 * its loading LiveData, which drives an included full-screen loading layout. The constructor maps
 * nine slots from the inflated tree, passes the typed views to the abstract parent, registers the
 * included binding as a child and marks everything dirty. Setting the view model, or a change in
 * loading, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits, re-reads loading, observes it in local slot 0 and passes its value to the loading
 * layout. All flag access happens under the instance lock.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaib.ai.R;

public class ActivityAvatarCollectionBindingImpl extends ActivityAvatarCollectionBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Nine slots: 0 is the root, 1 is the included loading layout (declared under slot 0), and 2
    // to 8 are the views with ids listed next.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"layout_full_screen_loading"},
        new int[] {1},
        new int[] {R.layout.layout_full_screen_loading});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.selectView, 3);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.fragment_content, 6);
    sViewsWithIds.put(R.id.btnShare, 7);
    sViewsWithIds.put(R.id.dim, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  private final com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBinding mboundView01;

  public ActivityAvatarCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the nine-slot array that the private constructor reads by index, so
    // those indexes must match the tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAvatarCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of local observable fields, matching the one loading LiveData in slot 0.
    // The views are passed in the parent constructor's parameter order, not in slot order.
    super(bindingComponent, root, 1
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (android.view.View) bindings[8]
        , (androidx.fragment.app.FragmentContainerView) bindings[6]
        , (com.lorvavio.android.vaib.widget.ToolBarTitleView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (com.lorvavio.android.vaib.widget.ToolBarTitleView) bindings[2]
        );
    this.mboundView01 = (com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBinding) bindings[1];
    // Registers the included loading binding as a child of this one.
    setContainedBinding(this.mboundView01);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that marked the root for mapBindings before setRootTag ties the root to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 has no source value; on its own it passes the 0x7 test in executeBindings and
        // forces a full pass. The included binding is invalidated too, so both redraw.
        mDirtyFlags = 0x4L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A change waiting only in the included layout still counts as pending here.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 38 is the binding id of the view model variable
    if (38 == variableId) {
      setViewModel((com.lorvavio.android.vaib.ui.collection.AvatarCollectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.collection.AvatarCollectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 records a new view model. For example, setting one whose loading holds false
        // gives flags 0x2, which pass the 0x7 mask, so the next pass shows false.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included layout observe LiveData too; without a lifecycle
    // owner, LiveData values are not observed.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the loading LiveData registered in executeBindings; any other slot returns false
    // and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    // Only a field id of 0 sets bit 0x1 and returns true; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that arrives during the pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelLoadingGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
    // Assigning to BaseBillingViewModel compiles only because AvatarCollectionViewModel is
    // assignable to it, and getLoading is called through that type.
    com.lorvavio.android.vaib.base.BaseBillingViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.loading
        viewModelLoading = viewModel.getLoading();
      }
      // Ties the LiveData to onFieldChange through slot 0. With no view model, null is passed, so
      // no LiveData stays observed there.
      updateLiveDataRegistration(0, viewModelLoading);


      if (viewModelLoading != null) {
        // read viewModel.loading.getValue()
        viewModelLoadingGetValue = viewModelLoading.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Receives null when there is no view model, no LiveData, or no value set yet.
      this.mboundView01.setLoading(viewModelLoadingGetValue);
    }
    // Runs the included binding's pending work now, so the overlay updates in the same pass.
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loading
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
