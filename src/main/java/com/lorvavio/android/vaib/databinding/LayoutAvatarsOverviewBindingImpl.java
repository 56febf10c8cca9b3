/*
 * Binds the avatars-overview layout from four plain variables with no observable sources, so
 * onFieldChange has nothing to report. Each setter stores its value, sets one dirty bit and
 * schedules a rebind. executeBindings then takes the bits under the lock and updates only the
 * views whose masks match. Bit 0x10 from invalidateAll matches every mask.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extension.ViewExtensionsKt;

public class LayoutAvatarsOverviewBindingImpl extends LayoutAvatarsOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits are 0x1 visible, 0x2 text, 0x4 alpha, 0x8 click listener and 0x10 full invalidation.
     */
    private long dirtyFlags = -1L;

    public LayoutAvatarsOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[4] with the root at 0, titleView at 1, actionView at 2 and
        // recyclerView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutAvatarsOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because no variable here is LiveData.
        super(bindingComponent, root, 0
                , (com.lorvavio.android.vaib.ui.NcwRecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing; a value of the wrong type fails at the
        // cast.
        if (19 == variableId) {
            setVisible((Boolean) variable);
        } else if (34 == variableId) {
            setText((java.lang.String) variable);
        } else if (2 == variableId) {
            setAlpha((Float) variable);
        } else if (35 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlpha(@Nullable Float Alpha) {
        this.mAlpha = Alpha;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because, with zero local fields, no observer is ever registered to call
        // it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are never applied, because each view update below uses the same mask as
        // the read that fills its value.
        boolean mVisibleBooleanValueForId = false;
        java.lang.Boolean mVisibleBoolean = this.mVisible;
        java.lang.String mTextJavaLangString = this.mText;
        java.lang.Float mAlphaFloat = this.mAlpha;
        android.view.View.OnClickListener mOnClickListener = this.mOnClickListener;
        float alphaFloatUnboxalphaFloatAlphaFloatValue = 0;

        // A null mVisible unboxes to false, which is passed to setVisibleOrGone for actionView.
        if ((dirtyFlags & 0x11L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(mVisible)
            mVisibleBooleanValueForId = androidx.databinding.ViewDataBinding.safeUnbox(mVisibleBoolean);
        }
        // safeUnbox turns a null mAlpha into 0f.
        if ((dirtyFlags & 0x14L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(mAlpha)
            alphaFloatUnboxalphaFloatAlphaFloatValue = androidx.databinding.ViewDataBinding.safeUnbox(mAlphaFloat);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // For example, setAlpha(0.5f) sets 0x4, so only this call runs, with 0.5f as the third
            // argument; the second argument is always 0f.
            com.lorvavio.android.vaib.utils.BindingUtilsKt.setBindingSize(this.recyclerView, 0f, alphaFloatUnboxalphaFloatAlphaFloatValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mTextJavaLangString);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.actionView, mVisibleBooleanValueForId);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // This replaces any earlier handler on actionView, including with null.
            this.actionView.setOnClickListener(mOnClickListener);
        }
    }
}
