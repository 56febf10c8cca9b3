/*
 * Supplies the concrete data binding for the edit-avatar screen, where the one live expression is
 * the caption's enabled state, driven by the view model's submitEnabled LiveData. A 64-bit dirty
 * mask, guarded by synchronizing on this, records what changed. Setting the view model, a LiveData
 * update or a full invalidation each sets a bit and requests a rebind. executeBindings later takes
 * and clears the mask in one step, re-reads submitEnabled, re-registers the observer on whichever
 * LiveData the current model returns, and applies the value to the caption.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vaib.ai.R;

public class ActivityEditProfileAvatarBindingImpl extends ActivityEditProfileAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.imageview, 6);
        sViewsWithIds.put(R.id.edit_image, 7);
        sViewsWithIds.put(R.id.pick_button, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityEditProfileAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 9 slots, indices 0 to 8, so the pick button's slot 8 is the last
        // that fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData registered as
        // field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.lorvavio.android.vaib.widget.EditImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.lorvavio.android.vaib.widget.ToolBarTitleView) bindings[2]
            );
        // Clears the marker tags on the caption and root, then sets the root's binding tag and
        // invalidates so the first pass binds everything.
        this.caption.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x4 alone is enough to make executeBindings
                // evaluate every expression.
                mDirtyFlags = 0x4L;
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
        // Only variable id 38, the same id setViewModel passes to notifyPropertyChanged, is
        // accepted; any other id returns false so the caller knows nothing was set.
        if (38 == variableId) {
            setViewModel((com.lorvavio.android.vaib.ui.profile.EditProfileAvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.profile.EditProfileAvatarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock before the rebind request, so a concurrent
            // executeBindings cannot clear it unseen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        // Only a field id of 0 marks the LiveData as changed; returning true tells the library to
        // rebind, false ignores the notice.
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
        synchronized(this) {
            // Copying and resetting under one lock means a flag set while the bindings below run
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvavio.android.vaib.ui.profile.EditProfileAvatarViewModel viewModel = mViewModel;
        boolean viewModelSubmitEnabled = false;
        java.lang.Boolean viewModelSubmitEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitEnabled1 = null;

        // Mask 0x7 covers all three bits. For example, when only the view model is replaced (0x2),
        // the LiveData is still re-read and re-registered.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled1 = viewModel.getSubmitEnabled();
                }
                // Registers the current LiveData as local field 0, which routes its updates to
                // onFieldChange. With a null model, null is passed, which drops the observer on
                // any earlier model's LiveData.
                updateLiveDataRegistration(0, viewModelSubmitEnabled1);


                if (viewModelSubmitEnabled1 != null) {
                    // read viewModel.submitEnabled.getValue()
                    viewModelSubmitEnabledGetValue = viewModelSubmitEnabled1.getValue();
                }


                // read ViewModel.submitEnabled.getValue()
                viewModelSubmitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabledGetValue);
        }
        // safeUnbox turns a null Boolean into false, so a null model, null LiveData or unset value
        // all leave the caption disabled.
        if ((dirtyFlags & 0x7L) != 0) {

            this.caption.setEnabled(viewModelSubmitEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
