/*
 * Binds the SMS verification screen to a LoginViewModel, whose only bound value is its loading
 * LiveData, which drives an included full-screen loading layout. The constructor maps nine view
 * slots from the inflated tree, passes the typed views to the parent class, registers the included
 * binding as a child and then marks everything dirty. Setting the view model, or a change in its
 * loading value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads loading, observes it in local field slot 0 and pushes its value into
 * the included layout. The flag bits are read and written under the instance lock.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaib.ai.R;

public class ActVerifySmsBindingImpl extends ActVerifySmsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root layout, 1 is the included loading layout (declared under slot
        // 0 below), and 2 to 8 are the views with ids listed next. mapBindings fills an Object
        // array of this size.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_full_screen_loading"},
            new int[] {1},
            new int[] {R.layout.layout_full_screen_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.tvTipTitle, 3);
        sViewsWithIds.put(R.id.tvTipContent, 4);
        sViewsWithIds.put(R.id.blankSpace, 5);
        sViewsWithIds.put(R.id.tvSendOtp, 6);
        sViewsWithIds.put(R.id.etAccount, 7);
        sViewsWithIds.put(R.id.btnContinue, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBinding mboundView01;

    public ActVerifySmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the nine-slot array that the private
        // constructor reads by index, so those indexes must match the static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActVerifySmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, matching the single loading LiveData
        // tracked in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (com.lorvavio.android.vaib.widget.ToolBarTitleView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.mboundView01 = (com.lorvavio.android.vaib.databinding.LayoutFullScreenLoadingBinding) bindings[1];
        // Registers the included loading binding as a child of this one, so it follows this
        // binding rather than standing alone.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings before setRootTag ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 has no source value of its own. On its own it still passes the 0x7 test
                // in executeBindings and forces a full pass. The included binding is invalidated
                // too, so both redraw together.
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
        // A change waiting only in the included loading layout still counts as pending here.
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
            setLoginViewModel((com.lorvavio.android.vaib.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.lorvavio.android.vaib.ui.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model. For example, if it is set while loading already
            // holds true, the flags become 0x2 and pass the 0x7 mask, so the next pass re-reads
            // loading and shows true.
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
        // Slot 0 is the loading LiveData registered in executeBindings. Any other slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelLoading, int fieldId) {
        // Only a field id of 0 sets bit 0x1 and returns true so the value is re-read; any other id
        // is ignored.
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loginViewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> loginViewModelLoading = null;
        com.lorvavio.android.vaib.ui.login.LoginViewModel loginViewModel = mLoginViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.loading
                    loginViewModelLoading = loginViewModel.getLoading();
                }
                // Ties the LiveData to onFieldChange through slot 0. With no view model, null is
                // passed, so no LiveData stays observed in that slot.
                updateLiveDataRegistration(0, loginViewModelLoading);


                if (loginViewModelLoading != null) {
                    // read loginViewModel.loading.getValue()
                    loginViewModelLoadingGetValue = loginViewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model, no LiveData, or no value set yet.
            this.mboundView01.setLoading(loginViewModelLoadingGetValue);
        }
        // Runs the included binding's pending work now, so the loading overlay updates in the same
        // pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.loading
        flag 1 (0x2L): loginViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
