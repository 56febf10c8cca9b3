/*
 * Connects a LoginViewModel to the login screen, where the only value used is the loading
 * LiveData, which is passed to the included full-screen loading layout. Setters and change
 * callbacks mark bits in mDirtyFlags and request a rebind. executeBindings copies and clears those
 * bits and re-reads loading when a relevant bit is set. It then re-registers the loading observer
 * and runs both included bindings. The toolbar and loading layouts are contained bindings, so
 * invalidation, pending checks and the lifecycle owner are passed on to them.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lorvavio.android.vaib.ui.login.LoginViewModel;
import com.vaib.ai.R;

public class ActLoginBindingImpl extends ActLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root, 1 the toolbar include, 2 the loading include, and
        // 3 to 11 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"fnf_toolbar", "layout_full_screen_loading"},
            new int[] {1, 2},
            new int[] {R.layout.fnf_toolbar, R.layout.layout_full_screen_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_social_google, 3);
        sViewsWithIds.put(R.id.action_image, 4);
        sViewsWithIds.put(R.id.tvGoogle, 5);
        sViewsWithIds.put(R.id.tvDivider, 6);
        sViewsWithIds.put(R.id.tvTipTitle, 7);
        sViewsWithIds.put(R.id.tvCode, 8);
        sViewsWithIds.put(R.id.etAccount, 9);
        sViewsWithIds.put(R.id.btnContinue, 10);
        sViewsWithIds.put(R.id.flContainer, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The loading include is kept privately here, unlike fnfToolbar, which is a public field of
     * the parent class.
     */
    @Nullable
    private final com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBinding mboundView01;

    public ActLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the toolbar binding and the loading LiveData.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (com.lorvavio.android.vaib.databinding.FnfToolbarBinding) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBinding) bindings[2];
        // Links both included bindings to this one as their container.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.fnfToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xe mask, so a full invalidate refreshes the loading value.
                mDirtyFlags = 0x8L;
        }
        fnfToolbar.invalidateAll();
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
        if (fnfToolbar.hasPendingBindings()) {
            return true;
        }
        // Pending work in either nested binding makes this binding pending.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the LoginViewModel's variable id is handled; any other id returns false.
        if (38 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x4 falls inside the 0xe mask, so a new or null view model causes loading to be
            // re-read on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fnfToolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner so their LiveData expressions stay observed.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar include and slot 1 is the loading LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFnfToolbar((com.lorvavio.android.vaib.databinding.FnfToolbarBinding) object, fieldId);
            case 1 :
                return onChangeBooleanLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFnfToolbar(com.lorvavio.android.vaib.databinding.FnfToolbarBinding FnfToolbar, int fieldId) {
        // Only fieldId 0 sets a flag; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginViewModelLoading = null;
        com.lorvavio.android.vaib.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
        java.lang.Boolean loginViewModelLoadingGetValue = null;

        // 0xe is the loading bit (0x2) plus the view model bit (0x4) plus invalidate-all (0x8). A
        // toolbar change alone (0x1) does not match, since 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xeL) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.loading
                    loginViewModelLoading = loginViewModel.getLoading();
                }
                // When the value is null, the observer on any previous loading LiveData is
                // dropped.
                updateLiveDataRegistration(1, loginViewModelLoading);


                if (loginViewModelLoading != null) {
                    // read loginViewModel.loading.getValue()
                    loginViewModelLoadingGetValue = loginViewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes null when there is no view model or when loading has no value yet.
            this.mboundView01.setLoading(loginViewModelLoadingGetValue);
        }
        executeBindingsOn(fnfToolbar);
        // The nested bindings run only after the loading value has been handed to them.
        executeBindingsOn(mboundView01);
    }
    /**
     * All bits start set, so the object counts as pending until invalidateAll narrows the flags to
     * 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fnfToolbar
        flag 1 (0x2L): loginViewModel.loading
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): invalidate all
    */
}
