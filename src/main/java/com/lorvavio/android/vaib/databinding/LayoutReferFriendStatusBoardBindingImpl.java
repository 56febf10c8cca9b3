/*
 * Implements the referral status board binding by watching three LiveData values from
 * ReferFriendViewModel and pushing them into the views. Observer callbacks and setViewModel only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits and reruns only the updates whose inputs changed. The count text comes from two integer
 * LiveData values, the button's enabled state from a boolean one, and the list divider is applied
 * only on a full invalidation. All flag reads and writes happen under the instance lock.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vaib.ai.R;

public class LayoutReferFriendStatusBoardBindingImpl extends LayoutReferFriendStatusBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 4 of the mapped view array is filled by looking up this id, and the constructor
        // passes that view on as statusLabel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStatusLabel, 4);
    }

    public LayoutReferFriendStatusBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from the inflated tree into an array whose indexes the
        // private constructor casts to concrete types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutReferFriendStatusBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots handled in onFieldChange: total count, referred count
        // and the enabled flag.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.lorvavio.android.vaib.ui.NcwRecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate these views during mapping; statusLabel was found by id,
        // so it is left untouched.
        this.actionButton.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views show values before any LiveData emits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 lies inside every mask tested
                // in executeBindings, so each view update runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a view update is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38: binding variable id of the view model
        if (38 == variableId) {
            setViewModel((com.lorvavio.android.vaib.referral.ReferFriendViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.referral.ReferFriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both the 0x1b and 0x1c masks, so a new view model makes the next pass
            // re-read and re-register all three LiveData sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // returning true marks the binding dirty and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onTotalCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onReferredCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTotalCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> MViewModelTotalCount, int fieldId) {
        // A LiveData value change arrives with field id 0; any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onReferredCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> MViewModelReferredCount, int fieldId) {
        // Sets 0x2, which reruns only the count text and leaves the button state alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> MViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x4; among the view updates only the button's enabled state depends on
                    // it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and is handled by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTotalCountGet = null;
        java.lang.String javaLangStringOfViewModelTotalCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTotalCount = null;
        java.lang.Integer viewModelReferredCountGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelReferredCount = null;
        com.lorvavio.android.vaib.referral.ReferFriendViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledValue = null;
        boolean viewModelEnabledGet = false;
        int viewModelReferredCountGetInt = 0;
        java.lang.String stringUtilsReferredCount = null;
        int viewModelTotalCountGetInt = 0;

        // 0x1f is the union of all five flags, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b covers both counts, the view model and full invalidation. Example: a change to
            // only the enabled LiveData gives 0x4, and 0x4 & 0x1b is 0, so the text is not
            // rebuilt.
            if ((dirtyFlags & 0x1bL) != 0) {

                    // read viewModel.totalCount
                    viewModelTotalCount = null;
                    // read viewModel.referredCount
                    viewModelReferredCount = null;
                // With a null view model both sources stay null, so slots 0 and 1 observe nothing
                // and both counts end up 0.
                if (viewModel != null) {
                    // read viewModel.totalCount
                    viewModelTotalCount = viewModel.getTotalLightsLive();
                    // read viewModel.referredCount
                    viewModelReferredCount = viewModel.getLightsOnCountLive();
                }

                // Slot numbers must match the cases in onFieldChange: 0 is getTotalLightsLive and
                // 1 is getLightsOnCountLive.
                updateLiveDataRegistration(0, viewModelTotalCount);
                updateLiveDataRegistration(1, viewModelReferredCount);


                if (viewModelTotalCount != null) {
                    // read viewModel.totalCount.getValue()
                    viewModelTotalCountGet = viewModelTotalCount.getValue();
                }
                if (viewModelReferredCount != null) {
                    // read viewModel.referredCount.getValue()
                    viewModelReferredCountGet = viewModelReferredCount.getValue();
                }


                // read safeUnbox(viewModel.totalCount.getValue())
                viewModelTotalCountGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalCountGet);
                // read safeUnbox(viewModel.referredCount.getValue())
                viewModelReferredCountGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReferredCountGet);


                    // safeUnbox has already turned a null value into 0, so an unset LiveData shows
                    // as 0 instead of throwing.
                    stringUtilsReferredCount = java.lang.String.valueOf(viewModelReferredCountGetInt);


                    // Example: referred 3 and total 10 pass the strings "3" and "10" to the
                    // referred_count format, referred first.
                    javaLangStringOfViewModelTotalCount = java.lang.String.valueOf(viewModelTotalCountGetInt);


                // read @string/referred_count with the referred and the total count
                stringUtilsReferredCount = this.tvCount.getResources().getString(R.string.referred_count, stringUtilsReferredCount, javaLangStringOfViewModelTotalCount);
            }

            // 0x1c covers enabled, the view model and full invalidation; a change to a count alone
            // (0x1 or 0x2) skips this block.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.enabled
                    viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getLiveGenerateAvatarsEnabled();
                }

                updateLiveDataRegistration(2, viewModelEnabled);


                // A null LiveData or an unset value unboxes to false, which leaves the button
                // disabled.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledValue = viewModelEnabled.getValue();
                }


                // read safeUnbox(viewModel.enabled.getValue())
                viewModelEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledValue);
            }
        }
        // Uses the same 0x1c mask as the read above, so viewModelEnabledGet has always been
        // computed before it is applied.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.actionButton.setEnabled(viewModelEnabledGet);
        }
        // Only invalidateAll and the all-ones initial value set 0x10, so the divider is applied on
        // full invalidation and not on view model or LiveData changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.lorvavio.android.vaib.utils.BindingUtilsKt.setListDivider(this.recyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.divider_referral_light));
        }
        // Same 0x1b mask as the text computation, so stringUtilsReferredCount always holds the
        // formatted string here.
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, stringUtilsReferredCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalCount
        flag 1 (0x2L): viewModel.referredCount
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
