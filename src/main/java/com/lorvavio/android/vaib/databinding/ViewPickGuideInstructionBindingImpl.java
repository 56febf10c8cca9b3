/*
 * Applies the correct flag to the pick guide row. setCorrect stores the value, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears the dirty bits under a lock and
 * picks the icon for mboundView1. mDirtyFlags is the state shared by the setter, invalidateAll and
 * executeBindings: bit 0x1 marks correct as changed and bit 0x2 forces a full refresh. A true
 * value yields the check-in-circle drawable, while false or null yields the cross-in-circle
 * drawable, and either is passed to BindingUtilsKt.bindSrcCompat.
 */
package com.lorvavio.android.vaib.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.lorvavio.android.vaib.utils.BindingUtilsKt;
import com.vaib.ai.R;

public class ViewPickGuideInstructionBindingImpl extends ViewPickGuideInstructionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the title's ID to slot 2 of the bindings array, so mapBindings stores the title
        // there for the superclass constructor. Slots 0 and 1 are read below as the root layout
        // and the image view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ViewPickGuideInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the size of the bindings array, covering slots 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPickGuideInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first executeBindings so the icon is set even if setCorrect is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed. 0x2 alone is enough to refresh the icon
                // because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets mDirtyFlags to zero, and again
            // after any setter or invalidateAll call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the same ID the setter passes to notifyPropertyChanged. Any other ID leaves
        // mCorrect unchanged and is reported by returning false.
        if (18 == variableId) {
            // The cast throws ClassCastException if a non-Boolean value is passed for this ID.
            setCorrect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCorrect(@Nullable java.lang.Boolean Correct) {
        this.mCorrect = Correct;
        synchronized(this) {
            // OR-ing keeps any other pending bit, such as the full-refresh bit from invalidateAll,
            // until the next executeBindings consumes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so an external field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during the rest of this method
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean correct = mCorrect;
        Drawable mboundView1AndroidDrawableAttrAppCompatImageViewSrcCompatBackgroundDrawableX = null;
        boolean safeUnboxCorrect = false;

        // Mask 0x3 covers the correct bit and the full-refresh bit. For example, after
        // setCorrect(true) the copy is 0x1, 0x1 & 0x3 is nonzero, safeUnbox gives true, and the
        // check drawable is loaded.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(correct)
                safeUnboxCorrect = safeUnbox(correct);
            if ((dirtyFlags & 0x3L) != 0) {
                if (safeUnboxCorrect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read safeUnbox(correct) ? @drawable/ic_check_in_circle_24 : @drawable/ic_cross_in_circle_24
                mboundView1AndroidDrawableAttrAppCompatImageViewSrcCompatBackgroundDrawableX = (safeUnboxCorrect) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_check_in_circle_24)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_cross_in_circle_24));
        }
        // The view is updated only when a relevant bit was set, so a pass with no change leaves
        // the current drawable in place.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsKt.bindSrcCompat(this.mboundView1, mboundView1AndroidDrawableAttrAppCompatImageViewSrcCompatBackgroundDrawableX);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): correct
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(correct) ? @drawable/ic_check_in_circle_24 : @drawable/ic_cross_in_circle_24 == false
        flag 3 (0x8L): safeUnbox(correct) ? @drawable/ic_check_in_circle_24 : @drawable/ic_cross_in_circle_24 == true
    flag mapping end*/
}
