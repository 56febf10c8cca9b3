/*
 * Drives the visibility of the whole empty-collections container from the nullable showEmpty flag.
 * The three child views are located by id and handed to the superclass. Only the ConstraintLayout
 * root is bound. setShowEmpty and invalidateAll record dirty bits and request a rebind, and
 * executeBindings applies the unboxed flag through setVisibleOrGone on the root.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaib.ai.R;

import app.extension.ViewExtensionsKt;

public class LayoutNoCollectionsBindingImpl extends LayoutNoCollectionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
    }
    /**
     * Kept privately because the superclass exposes only the children; it is the view whose
     * visibility changes.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 is showEmpty and 0x2 is a full invalidate. The value -1 sets all bits until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    public LayoutNoCollectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the root at index 0 plus image, title and message at indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNoCollectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending showEmpty bit, which is harmless because 0x2
                // alone refreshes the view.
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
        // Only variable id 20 in the other layout is its own; here only id 27 is accepted, any
        // other id returns false, and a non-Boolean value fails the cast.
        if (27 == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEmpty(@Nullable Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showEmpty = mShowEmpty;
        boolean showEmptyUnboxed = false;

        // Mask 0x3 is either bit. For example, after setShowEmpty(null), safeUnbox gives false and
        // the root gets setVisibleOrGone(root, false).
        if ((dirtyFlags & 0x3L) != 0) {
            showEmptyUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showEmpty);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.mboundView0, showEmptyUnboxed);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero observable slots were requested.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): showEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
