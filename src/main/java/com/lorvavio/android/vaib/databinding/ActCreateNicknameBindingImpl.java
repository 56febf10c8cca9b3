/*
 * Wires a NickNameViewModel into the create-nickname screen by pushing its nickname LiveData and
 * its hint text into the included layoutEditNickname binding. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the lock and re-reads only the view model values whose bits are set. It
 * also re-registers the LiveData observers and then runs the nested binding. invalidateAll sets
 * the invalidate-all bit, so the first pass after construction refreshes everything.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lorvavio.android.vaib.ui.login.NickNameViewModel;
import com.vaib.ai.R;

public class ActCreateNicknameBindingImpl extends ActCreateNicknameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in the bindings array: 0 is the root ConstraintLayout, 1 is the
        // included edit layout, and 2 to 6 are the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_edit_nickname"},
            new int[] {1},
            new int[] {R.layout.layout_edit_nickname});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.tvTipTitle, 3);
        sViewsWithIds.put(R.id.tvTipContent, 4);
        sViewsWithIds.put(R.id.blankSpace, 5);
        sViewsWithIds.put(R.id.btnContinue, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActCreateNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array by tag and id, so the private
        // constructor receives views that are already found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActCreateNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Space) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.lorvavio.android.vaib.databinding.LayoutEditNicknameBinding) bindings[1]
            , (com.lorvavio.android.vaib.widget.ToolBarTitleView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag runs, and setRootTag marks the root with this
        // binding.
        this.mboundView0.setTag(null);
        setContainedBinding(this.layoutEditNickname);
        setRootTag(root);
        // Leaves only the invalidate-all bit set, so the first executeBindings reads every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: any pending bits are replaced by 0x10,
                // and 0x10 is inside both masks in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        layoutEditNickname.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, because executeBindings here is what
        // runs it.
        if (layoutEditNickname.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id is handled; any other id returns false, so the caller
        // can tell the variable was not set.
        if (37 == variableId) {
            setNickNameViewModel((NickNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNickNameViewModel(@Nullable NickNameViewModel NickNameViewModel) {
        // A null view model is accepted; executeBindings then passes null text and a null hint to
        // the edit layout.
        this.mNickNameViewModel = NickNameViewModel;
        synchronized(this) {
            // 0x8 lies in both masks, so a new view model refreshes both the hint and the
            // nickname.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout needs the same owner, or its LiveData expressions would not be
        // observed.
        layoutEditNickname.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the contained binding or to
        // updateLiveDataRegistration: 0 is the edit layout, 1 the hint LiveData, and 2 the
        // nickname LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEditNickname((com.lorvavio.android.vaib.databinding.LayoutEditNicknameBinding) object, fieldId);
            case 1 :
                return onChangeUiTextLiveData((androidx.lifecycle.LiveData<com.lorvavio.android.vaib.utils.UiText>) object, fieldId);
            case 2 :
                return onChangeNickNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEditNickname(com.lorvavio.android.vaib.databinding.LayoutEditNicknameBinding LayoutEditNickname, int fieldId) {
        // Only fieldId 0 sets a flag; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiTextLiveData(androidx.lifecycle.LiveData<com.lorvavio.android.vaib.utils.UiText> UiTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNickNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> NickNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // The flags are read and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickNameViewModelNicknameInputGetValue = null;
        com.lorvavio.android.vaib.utils.UiText nickNameViewModelHintTextGetValue = null;
        com.lorvavio.android.vaib.ui.login.NickNameViewModel nickNameViewModel = mNickNameViewModel;
        androidx.lifecycle.LiveData<com.lorvavio.android.vaib.utils.UiText> nickNameViewModelHintText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> nickNameViewModelNicknameInput = null;

        // 0x1a is the hint bit (0x2) plus the view model bit (0x8) plus invalidate-all (0x10). For
        // example, after only setNickNameViewModel the flags are 0x8, and 0x8 & 0x1a is nonzero,
        // so the hint is re-read.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (nickNameViewModel != null) {
                    // read nickNameViewModel.hintText
                    nickNameViewModelHintText = nickNameViewModel.getHintText();
                }
                // This call is made even when the value is null, so a replaced or removed view
                // model stops the observer on the old LiveData in slot 1.
                updateLiveDataRegistration(1, nickNameViewModelHintText);


                if (nickNameViewModelHintText != null) {
                    // read nickNameViewModel.hintText.getValue()
                    nickNameViewModelHintTextGetValue = nickNameViewModelHintText.getValue();
                }
        }
        // 0x1c is the nickname bit (0x4) plus the view model bit plus invalidate-all; a hint
        // change alone (0x2) skips this block.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (nickNameViewModel != null) {
                    // read nickNameViewModel.nicknameInput
                    nickNameViewModelNicknameInput = nickNameViewModel.getNicknameInput();
                }
                updateLiveDataRegistration(2, nickNameViewModelNicknameInput);


                if (nickNameViewModelNicknameInput != null) {
                    // read nickNameViewModel.nicknameInput.getValue()
                    nickNameViewModelNicknameInputGetValue = nickNameViewModelNicknameInput.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The edit layout receives the MutableLiveData itself, not its current value.
            this.layoutEditNickname.setText(nickNameViewModelNicknameInput);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.layoutEditNickname.setHint(nickNameViewModelHintTextGetValue);
        }
        // The included layout runs its own pending bindings only after its inputs have been set
        // above.
        executeBindingsOn(layoutEditNickname);
    }
    /**
     * All bits start set, so the object counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEditNickname
        flag 1 (0x2L): nickNameViewModel.hintText
        flag 2 (0x4L): nickNameViewModel.nicknameInput
        flag 3 (0x8L): nickNameViewModel
        flag 4 (0x10L): invalidate all
    */
}
