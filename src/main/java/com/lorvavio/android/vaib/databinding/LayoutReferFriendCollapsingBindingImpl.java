/*
 * Fills the collapsing refer-a-friend title with a formatted count and wires its button to a click
 * listener. setViewModel and setClickListener record dirty bits and request a rebind. On each
 * rebind caused by the view model, executeBindings fetches the model's total-lights LiveData,
 * registers it in observable slot 0, reads its value and formats it into the title string. Later
 * changes to that LiveData come back through onFieldChange as bit 0x1 and trigger the same path.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.referral.ReferFriendViewModel;
import com.vaib.ai.R;

public class LayoutReferFriendCollapsingBindingImpl extends LayoutReferFriendCollapsingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that are reached only by id fill slots 3 to 6. The root, title and button hold
        // tagged slots 0, 2 and 1.
        sViewsWithIds.put(R.id.imgMain, 3);
        sViewsWithIds.put(R.id.tvMainDescription, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tvImported, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 is the total-lights LiveData, 0x2 is viewModel, 0x4 is clickListener and 0x8 is a
     * full invalidate. The value -1 sets all bits until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    public LayoutReferFriendCollapsingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReferFriendCollapsingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the observable slot for the total-lights LiveData. The array indexes line
        // up with the ids placed in sViewsWithIds.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that let mapBindings find these three views.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 38 sets the view model and id 26 the click listener; any other id returns false.
        if (38 == variableId) {
            setViewModel((ReferFriendViewModel) variable);
        }
        else if (26 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReferFriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvavio.android.vaib.referral.ReferFriendViewModel viewModel = mViewModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTotalLightsLive = null;
        java.lang.Integer viewModelTotalLightsLiveGetValue = null;
        java.lang.String totalLightsText = null;
        java.lang.String subDescription = null;

        // 0xb is 0x1, 0x2 or 0x8. A LiveData change, a new view model or a full invalidate all
        // recompute the text.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTotalLightsLive()
                    viewModelTotalLightsLive = viewModel.getTotalLightsLive();
                }
                // Runs even when the model is null: registering null drops any earlier LiveData,
                // so an old model can no longer dirty this binding.
                updateLiveDataRegistration(0, viewModelTotalLightsLive);

                if (viewModelTotalLightsLive != null) {
                    // read viewModel.getTotalLightsLive().getValue()
                    viewModelTotalLightsLiveGetValue = viewModelTotalLightsLive.getValue();
                }

                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getTotalLightsLive().getValue()))
                totalLightsText = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalLightsLiveGetValue));

                // The string comes from the title view's resources, with the count text as its
                // format argument.
                subDescription = this.title.getResources().getString(R.string.refer_friend_sub_description, totalLightsText);
        }
        // 0xc is 0x4 or 0x8, so the listener is reapplied only when it changes or on a full
        // invalidate. A null listener clears the click handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        // The text is set with the same 0xb mask that computed subDescription, so it is never
        // applied while still null from an earlier step.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, subDescription);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and returns true, which makes the base class schedule a
     * rebind; other ids return false.
     */
    private boolean onCountChanged(LiveData<Integer> Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.totalLightsLive
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
