/*
 * Keeps the pick-photos screen's views in step with an UploadPhotosViewModel, using four of its
 * LiveData values to drive the text and visibility of the header, counter, empty-state and unnamed
 * views. setViewModel or a LiveData change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes the bits, re-reads only the values whose bits are set, re-registers
 * those LiveData observers and writes the results to the views. Bits 0x1 to 0x8 stand for
 * canContinue, selectedCount, photoCount and submitEnabled, 0x10 for the view model itself and
 * 0x20 for a full invalidate, so each mask below names what a view depends on.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaib.ai.R;

public class FragmentPickPhotosBindingImpl extends FragmentPickPhotosBinding  {

    /**
     * No included layouts are mapped, so only the id table below feeds mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to slots 7 to 14 of the bindings array;
        // slots 0 to 6 are not listed here, and the constructor asks mapBindings for 15 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.toolbarLayout, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.guide_button, 12);
        sViewsWithIds.put(R.id.selected_label, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }
    /**
     * Root layout and three views without ids that carry binding expressions, kept privately so
     * executeBindings can reach them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;

    /**
     * mapBindings walks root once and returns the 15-slot view array, which the private
     * constructor casts into typed fields.
     */
    public FragmentPickPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPickPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots that updateLiveDataRegistration and onFieldChange
        // use, one each for canContinue, selectedCount, photoCount and submitEnabled; each cast
        // must match the view class at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.lorvavio.android.vaib.widget.ToolBarTitleView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            );
        // Tags on the views that carry expressions are cleared after mapping, so those views keep
        // no tag from the lookup.
        this.tvHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCounter.setTag(null);
        this.tvEmpty.setTag(null);
        // Links root to this binding, then invalidateAll replaces the all-ones start value of
        // mDirtyFlags and schedules the first pass of executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so only 0x20 is set; every mask tested in executeBindings includes
     * 0x20, so the next pass recomputes every value and view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which zeroes them; the read uses the
     * same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 36 is the only one accepted; any other id leaves the binding untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setViewModel((com.lorvavio.android.vaib.create.UploadPhotosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of every value mask (0x31, 0x32, 0x34, 0x38), so setting a new or null
     * model re-reads all four LiveData values and moves each observer onto the new model's
     * LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.create.UploadPhotosViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Routes a change from LiveData slot 0 to 3, as registered in executeBindings, to the handler
     * that sets that slot's dirty bit; an unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanContinue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPhotoCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers reacts only when fieldId is 0, marks its one bit (0x1, 0x2, 0x4 or
     * 0x8) and returns true to report the change; the LiveData argument is not read, because
     * executeBindings fetches the value again.
     */
    private boolean onChangeViewModelCanContinue(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanContinue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPhotoCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block runs only when its value's bit, the model bit 0x10 or the invalidate bit 0x20 is
     * set; after a photoCount change only 0x4 is set, so only 0x34 matches, mboundView1's text and
     * mboundView3 are updated and the other three groups are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while the views are being
        // updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String viewModelSelectedSelectedRemovePhotosCount = null;
        boolean viewModelSubmitEnabled = false;
        int viewModelSubmitEnabledViewGONEViewVISIBLE = 0;
        // The model is read once into a local so every block uses the same instance; when it is
        // null every LiveData stays null and the views get the default values.
        com.lorvavio.android.vaib.create.UploadPhotosViewModel viewModel = mViewModel;
        int viewModelSubmitEnabledViewINVISIBLEViewVISIBLE = 0;
        java.lang.Integer viewModelPhotoCountGetValue = null;
        java.lang.String viewModelPhotoCountMboundView1SelectedPortraitsCountFormat = null;
        java.lang.Integer viewModelPhotoCountGetValueInt10 = null;
        android.content.res.Resources viewModelPhotoCountMboundView1Resources = null;
        boolean viewModelPhotoCountInt10 = false;
        int viewModelSubmitEnabledViewVISIBLEViewINVISIBLE = 0;
        java.lang.Integer viewModelSelectedCountGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelSubmitEnabledViewModel = null;
        boolean viewModelCanContinue = false;
        java.lang.Boolean viewModelSubmitEnabledGetValue = null;
        int viewModelSubmitEnabledViewVISIBLEViewGONE = 0;
        android.content.res.Resources viewModelSelectedCountTvEmptyResources = null;
        java.lang.Boolean viewModelCanContinueGetValue = null;
        int viewModelCanContinueViewVISIBLEViewGONE = 0;
        int viewModelPhotoCountInt0ViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanContinue1 = null;
        boolean viewModelPhotoCountInt0 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPhotoCount1 = null;

        // 0x3f is the union of all six bits, so with nothing dirty no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the canContinue bit 0x1 plus the model bit 0x10 plus the invalidate bit
            // 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canContinue
                        viewModelCanContinue1 = viewModel.getCanContinue();
                    }
                    // Points slot 0 at the current model's canContinue LiveData, or clears it when
                    // that is null; this registration is what brings later canContinue changes to
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelCanContinue1);


                    if (viewModelCanContinue1 != null) {
                        // read viewModel.canContinue.getValue()
                        viewModelCanContinueGetValue = viewModelCanContinue1.getValue();
                    }


                    // safeUnbox turns a null value into false, so a model without a canContinue
                    // value hides tvEmpty with GONE.
                    viewModelCanContinue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanContinueGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelCanContinue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.canContinue ? View.VISIBLE : View.GONE
                    viewModelCanContinueViewVISIBLEViewGONE = ((viewModelCanContinue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

            // 0x32 covers selectedCount, the model and a full invalidate; the count is formatted
            // into pick_photos_remove_selected_photos with tvEmpty's resources.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCount
                        viewModelSelectedCount = viewModel.getSelectedCount();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedCount);


                    if (viewModelSelectedCount != null) {
                        // read viewModel.selectedCount.getValue()
                        viewModelSelectedCountGetValue = viewModelSelectedCount.getValue();
                    }


                        // read @string/pick_photos_remove_selected_photos
                        viewModelSelectedCountTvEmptyResources = tvEmpty.getResources();
                        // The Integer is passed as it is, without safeUnbox, so a null count
                        // reaches the format as null rather than 0.
                        viewModelSelectedSelectedRemovePhotosCount = viewModelSelectedCountTvEmptyResources.getString(R.string.pick_photos_remove_selected_photos, viewModelSelectedCountGetValue);
                    }

            // 0x34 covers photoCount, the model and a full invalidate.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.photoCount
                        viewModelPhotoCount1 = viewModel.getPhotoCount();
                    }
                    updateLiveDataRegistration(2, viewModelPhotoCount1);


                    if (viewModelPhotoCount1 != null) {
                        // read viewModel.photoCount.getValue()
                        viewModelPhotoCountGetValue = viewModelPhotoCount1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.photoCount.getValue()) > 0
                    viewModelPhotoCountInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhotoCountGetValue)) > (0);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.photoCount.getValue()) > 10
                    viewModelPhotoCountInt10 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhotoCountGetValue)) > (10);
                // Both comparisons go through safeUnbox, so a null count counts as 0; then
                // mboundView3 is VISIBLE, and any positive count makes it INVISIBLE.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelPhotoCountInt0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelPhotoCountInt10) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.photoCount.getValue()) > 0 ? View.INVISIBLE : View.VISIBLE
                    viewModelPhotoCountInt0ViewINVISIBLEViewVISIBLE = ((viewModelPhotoCountInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));


                    // The second format argument is the larger of the count and 10: a count of 3
                    // gives (3, 10), 14 gives (14, 14) and null gives (null, 10). intValue() runs
                    // only when the count is above 10, so it is never reached with a null value.
                    if (viewModelPhotoCountInt10) {
                        viewModelPhotoCountGetValueInt10 = viewModelPhotoCountGetValue.intValue();
                    }
                    else {
                        viewModelPhotoCountGetValueInt10 = 10;

                    }
                    // read @string/selected_portraits_count_format
                        viewModelPhotoCountMboundView1Resources = mboundView1.getResources();
                        // The string is resolved with the resources of mboundView1, the view that
                        // shows it.
                        viewModelPhotoCountMboundView1SelectedPortraitsCountFormat = viewModelPhotoCountMboundView1Resources.getString(R.string.selected_portraits_count_format, viewModelPhotoCountGetValue, viewModelPhotoCountGetValueInt10);
                }

            // 0x38 covers submitEnabled, the model and a full invalidate; this one boolean yields
            // four visibility values for four views.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabledViewModel = viewModel.getSubmitEnabled();
                    }
                    // Slot 3 holds a MediatorLiveData, which matches the cast in onFieldChange
                    // case 3.
                    updateLiveDataRegistration(3, viewModelSubmitEnabledViewModel);


                    if (viewModelSubmitEnabledViewModel != null) {
                        // read viewModel.submitEnabled.getValue()
                        viewModelSubmitEnabledGetValue = viewModelSubmitEnabledViewModel.getValue();
                    }


                    // A null submitEnabled unboxes to false, which shows tvHeader and mboundView1
                    // and hides mboundView2 (INVISIBLE) and tvCounter (GONE).
                    viewModelSubmitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabledGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelSubmitEnabled) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelSubmitEnabled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.submitEnabled ? View.INVISIBLE : View.VISIBLE
                    viewModelSubmitEnabledViewINVISIBLEViewVISIBLE = ((viewModelSubmitEnabled) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.submitEnabled ? View.GONE : View.VISIBLE
                    viewModelSubmitEnabledViewGONEViewVISIBLE = ((viewModelSubmitEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.submitEnabled ? View.VISIBLE : View.INVISIBLE
                    viewModelSubmitEnabledViewVISIBLEViewINVISIBLE = ((viewModelSubmitEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.submitEnabled ? View.VISIBLE : View.GONE
                    viewModelSubmitEnabledViewVISIBLEViewGONE = ((viewModelSubmitEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view is written under the same mask that computed its value above, so no view
        // receives a value left at its default by a skipped block.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhotoCountMboundView1SelectedPortraitsCountFormat);
            this.mboundView3.setVisibility(viewModelPhotoCountInt0ViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmpty, viewModelSelectedSelectedRemovePhotosCount);
        }
        // When submitEnabled is true, tvHeader goes GONE and mboundView1 INVISIBLE while
        // mboundView2 and tvCounter become VISIBLE; false reverses each one. INVISIBLE keeps
        // mboundView1's space in the layout, while GONE removes tvHeader's.
        if ((dirtyFlags & 0x38L) != 0) {

            this.tvHeader.setVisibility(viewModelSubmitEnabledViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelSubmitEnabledViewINVISIBLEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelSubmitEnabledViewVISIBLEViewINVISIBLE);
            this.tvCounter.setVisibility(viewModelSubmitEnabledViewVISIBLEViewGONE);
        }
        // tvEmpty takes its text from selectedCount but its visibility from canContinue, so the
        // two are refreshed under separate masks.
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvEmpty.setVisibility(viewModelCanContinueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
