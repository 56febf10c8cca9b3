/*
 * Keeps the create-album text view in step with three inputs: an enabled flag held in a LiveData,
 * a click listener and a coroutine scope. Setters record dirty bits and request a rebind. The
 * LiveData is also registered in observable slot 0, so changes to its value come back through
 * onFieldChange and mark bit 0x1. executeBindings takes the accumulated bits once, then updates
 * only the view properties whose inputs changed.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.utils.BindingUtilsKt;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.CoroutineScope;

public class LayoutMenuCreateAlbumBindingImpl extends LayoutMenuCreateAlbumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 is enabledState, 0x2 is clickListener, 0x4 is scope and 0x8 is a full invalidate.
     * The starting value -1 sets all bits until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    public LayoutMenuCreateAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The text view is the layout root, so one binding slot is enough.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMenuCreateAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here reserves the single observable slot that setEnabledState fills.
        super(bindingComponent, root, 1
            , (MaterialTextView) bindings[0]
            );
        this.createAlbumText.setTag(null);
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
        // The ids 6, 8 and 15 select the three setters. Any other id returns false, and a value of
        // the wrong type fails its cast.
        if (6 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setScope((CoroutineScope) variable);
        }
        else if (15 == variableId) {
            setEnabledState((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScope(@Nullable CoroutineScope Scope) {
        this.mScope = Scope;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(@Nullable LiveData<Boolean> EnabledState) {
        // Registration comes before the field update. Reusing slot 0 means a new LiveData replaces
        // the one registered before, and passing null only unregisters.
        updateLiveDataRegistration(0, (LiveData<?>) EnabledState);

        this.mEnabledState = EnabledState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        CoroutineScope scope = mScope;
        androidx.lifecycle.LiveData<java.lang.Boolean> enabledState = mEnabledState;
        java.lang.Boolean enabledStateGetValue = null;
        boolean enabledStateUnboxed = false;

        // 0x9 is enabledState or a full invalidate. A null LiveData, or one with no value yet,
        // leaves the Boolean null, and safeUnbox turns that into false, so the text view is
        // disabled.
        if ((dirtyFlags & 0x9L) != 0) {

                if (enabledState != null) {
                    // read enabledState.getValue()
                    enabledStateGetValue = enabledState.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(enabledState.getValue())
                enabledStateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(enabledStateGetValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // This runs under the same mask as the read above, so setEnabled never sees a stale
            // value from an earlier pass.
            this.createAlbumText.setEnabled(enabledStateUnboxed);
        }
        // 0xe is 0x2, 0x4 and 0x8, so bindOnClick reruns when either the listener or the scope
        // changes, or on a full invalidate; it is not rerun for changes in enabledState alone.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingUtilsKt.bindOnClick(this.createAlbumText, scope, null, null, clickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the enabledState LiveData, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onEnabledStateChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledStateChanged(LiveData<Boolean> EnabledState, int fieldId) {
        switch (fieldId) {
            // Only field id 0 dirties the binding. Returning true tells the base class a rebind is
            // needed, and other ids return false.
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
        flag 0 (0x1L): enabledState
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): scope
        flag 3 (0x8L): null
    flag mapping end*/
}
