/*
 * Applies five bindable values to the avatar layout and defers all view work. Each setter stores
 * its value, sets its own bit in mDirtyFlags under a lock and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. Bit 0x20 is
 * the full-refresh bit set by invalidateAll, and every update mask includes it, so the
 * invalidateAll call at construction applies all values once. The visibility flag drives the
 * avatar view, the click action goes to the root layout, and the request source, drawable source
 * and blur config feed a single image load into mboundView1.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.extension.ViewExtensionsKt;

import com.lorvavio.android.vaib.utils.BindingUtilsKt;
import com.vaib.ai.R;

public class ViewSimpleAvatarBindingImpl extends ViewSimpleAvatarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With sViewsWithIds null, mapBindings gets no ID-to-slot table, and all three views are
        // read from array positions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ViewSimpleAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots hold the root layout (0), the inner image view (1) and the avatar passed
        // up to the superclass (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSimpleAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the lone 0x20 bit requests a full refresh, since every mask tested in
                // executeBindings contains 0x20.
                mDirtyFlags = 0x20L;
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
        // Each ID matches the one its setter passes to notifyPropertyChanged: 30 request source, 5
        // blur config, 21 visible, 29 click action and 13 drawable source. An unknown ID changes
        // no field and returns false.
        if (30 == variableId) {
            setRequestSrc((com.lorvavio.android.vaib.utils.coil.CoilRequestSrc) variable);
        }
        else if (5 == variableId) {
            setBlurConfig((com.lorvavio.android.vaib.utils.coil.BlurTransformation.Config) variable);
        }
        else if (21 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (29 == variableId) {
            setAvatarStyle((com.lorvavio.android.vaib.widget.ClickAction) variable);
        }
        else if (13 == variableId) {
            setDrawableSrc((com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five setters follow the same order: store the field, OR its bit into mDirtyFlags under
     * the lock so other pending bits survive, notify observers of the property, and request a
     * rebind.
     */
    public void setRequestSrc(@Nullable com.lorvavio.android.vaib.utils.coil.CoilRequestSrc RequestSrc) {
        this.mRequestSrc = RequestSrc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setBlurConfig(@Nullable com.lorvavio.android.vaib.utils.coil.BlurTransformation.Config BlurConfig) {
        this.mBlurConfig = BlurConfig;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setAvatarStyle(@Nullable com.lorvavio.android.vaib.widget.ClickAction AvatarStyle) {
        this.mAvatarStyle = AvatarStyle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setDrawableSrc(@Nullable com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc DrawableSrc) {
        this.mDrawableSrc = DrawableSrc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so an external field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a setter running mid-pass
        // sets its bit in the cleared field and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        com.lorvavio.android.vaib.utils.coil.CoilRequestSrc requestSrc = mRequestSrc;
        com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc drawableSrc = mDrawableSrc;
        boolean visible1 = false;
        com.lorvavio.android.vaib.widget.ClickAction avatarStyle = mAvatarStyle;
        com.lorvavio.android.vaib.utils.coil.BlurTransformation.Config blurConfig = mBlurConfig;

        // Mask 0x21 is the visible bit plus full refresh. For example, setVisible(null) sets 0x1,
        // safeUnbox turns null into false, and setVisibleOrGone receives false.
        if ((dirtyFlags & 0x21L) != 0) {
                // read safeUnbox(visible)
                visible1 = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.avatar, visible1);
        }
        // Mask 0x28 reapplies the click action only when it changed or on a full refresh.
        if ((dirtyFlags & 0x28L) != 0) {
            com.lorvavio.android.vaib.widget.NCWDataBindingAdapter.singleClick(this.mboundView0, avatarStyle);
        }
        // Mask 0x36 combines request source 0x2, drawable source 0x4, blur config 0x10 and full
        // refresh 0x20. For example, setBlurConfig alone sets 0x10, which passes the mask, so the
        // image is rebound with the current request and drawable sources as well. The same
        // drawableSrc fills three parameters, and the corner radius is read from the
        // avatar_rounded_corner_radius dimension on every such pass.
        if ((dirtyFlags & 0x36L) != 0) {
            BindingUtilsKt.bindCoil(this.mboundView1, requestSrc, drawableSrc, drawableSrc, drawableSrc, null, null, mboundView1.getResources().getDimension(R.dimen.avatar_rounded_corner_radius), blurConfig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): requestSrc
        flag 2 (0x4L): drawableSrc
        flag 3 (0x8L): avatarStyle
        flag 4 (0x10L): blurConfig
        flag 5 (0x20L): null
    flag mapping end*/
}
