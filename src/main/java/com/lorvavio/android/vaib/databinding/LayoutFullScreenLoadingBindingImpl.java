/*
 * Ties one nullable Boolean to the visibility of the full-screen RelativeLayout root. setLoading
 * and invalidateAll set dirty bits in mDirtyFlags under the object lock, then request a rebind.
 * executeBindings later takes and clears those bits and passes the unboxed value to
 * setVisibleOrGone. Nothing changes on screen until that rebind runs, and the class tracks no
 * observable fields.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.extension.ViewExtensionsKt;

public class LayoutFullScreenLoadingBindingImpl extends LayoutFullScreenLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means loading changed and bit 0x2 means rebind everything. The starting value -1
     * sets every bit; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public LayoutFullScreenLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is the only bound view, so mapBindings builds a one-slot array whose index 0
        // holds the RelativeLayout passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutFullScreenLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            );
        // Clears the tag that let mapBindings find this view, so the view no longer carries it
        // once bindings exist.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending loading bit is dropped. That costs
                // nothing, because 0x2 alone makes executeBindings refresh the view.
                mDirtyFlags = 0x2L;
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
        // Only variable id 20 is accepted. Any other id returns false so the caller knows the
        // variable is not for this layout, and a non-Boolean value fails the cast.
        if (20 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        boolean loadingUnboxed = false;

        // Mask 0x3 covers both bits, so the view updates after setLoading or a full invalidate. A
        // null loading unboxes to false; for example, setLoading(null) leads to
        // setVisibleOrGone(root, false).
        if ((dirtyFlags & 0x3L) != 0) {
            loadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.rootLayout, loadingUnboxed);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given zero local fields, so no registered
        // observable can dirty this binding.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/
}
