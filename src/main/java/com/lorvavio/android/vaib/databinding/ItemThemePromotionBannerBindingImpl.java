/*
 * Tracks which bindable variables changed in a bit mask and pushes only the affected values to the
 * views when the library runs executeBindings. Each setter stores its value, sets its bit,
 * notifies property observers and schedules a rebind. executeBindings snapshots and clears the
 * mask under the lock, then rewires the action text click if the listener or scope changed, and
 * reloads the banner image if the image source changed. Bit 0x8 marks a full invalidation and
 * selects both updates.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaib.ai.R;

public class ItemThemePromotionBannerBindingImpl extends ItemThemePromotionBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title view is looked up by id, and it lands in slot 3 of the mapped bindings
        // array; the other views are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemThemePromotionBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's four views into an array: 0 root, 1 banner image, 2 action text, 3
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemThemePromotionBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // The tags used to locate these views during mapping are cleared once the views are held
        // in fields.
        this.actionText.setTag(null);
        this.bannerImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-invalidation bit, so the first
        // executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors, since 0x8 alone already selects both update branches.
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
        // Ids 3, 6 and 8 route to the image source, click listener and scope setters. Any other id
        // returns false so the caller knows this layout has no such variable, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setImageSource((com.lorvavio.android.vaib.utils.coil.CoilRequestSrc) variable);
        }
        else if (6 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setScope((kotlinx.coroutines.CoroutineScope) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageSource(@Nullable com.lorvavio.android.vaib.utils.coil.CoilRequestSrc ImageSource) {
        this.imageSource = ImageSource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets observers of this binding see the change, while requestRebind
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setScope(@Nullable kotlinx.coroutines.CoroutineScope Scope) {
        this.scope = Scope;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback ever marks anything dirty
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets its bit
            // again and triggers another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lorvavio.android.vaib.utils.coil.CoilRequestSrc imageSource = this.imageSource;
        android.view.View.OnClickListener clickListener = this.clickListener;
        kotlinx.coroutines.CoroutineScope scope = this.scope;

        // 0xe covers clickListener, scope and full invalidation. For example, setScope alone
        // leaves the mask at 0x4; 0x4 & 0xe is nonzero so the click is rewired, while 0x4 & 0x9 is
        // zero so the image is not reloaded.
        if ((dirtyFlags & 0xeL) != 0) {
            com.lorvavio.android.vaib.utils.BindingUtilsKt.bindOnClick(this.actionText, scope, null, null, clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 covers imageSource and full invalidation; only the source is passed, and every
            // other loader option goes in as null.
            com.lorvavio.android.vaib.utils.BindingUtilsKt.bindCoil(this.bannerImage, imageSource, null, null, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageSource
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): scope
        flag 3 (0x8L): null
    flag mapping end*/
}
