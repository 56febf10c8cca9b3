/*
 * Implementation of the referral light binding, where the layout's only view is an ImageView that
 * is also the root. setReferral marks bit 0x1 and schedules a rebind, and 0x2 stands for a full
 * rebind. executeBindings then sets the green contact drawable when the referral's lightOn is true
 * and the light-off drawable otherwise.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemReferralLightBindingImpl extends ItemReferralLightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemReferralLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, so bindings[0] is both the layout root and the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemReferralLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.avatar.setTag(null);
        setRootTag(root);
        // Forces a full rebind so the avatar gets a drawable even if setReferral is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the full rebind; the executeBindings mask 0x3 accepts it as well as
                // the referral bit 0x1.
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
        // Only the referral id is accepted. Any other id returns false and leaves all state
        // unchanged.
        if (14 == variableId) {
            setReferral((com.lorvavio.android.vaib.referral.ReferralLight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReferral(@Nullable com.lorvavio.android.vaib.referral.ReferralLight Referral) {
        this.mReferral = Referral;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setReferral that runs during this pass
        // schedules its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvavio.android.vaib.referral.ReferralLight referral = mReferral;
        boolean androidxDatabindingViewDataBindingSafeUnboxReferralLightOn = false;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableAvatarContextReferralLightOnDrawableIcDefaultContactGreenDrawableIcReferralLightOff = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null referral leaves lightOn false, so the avatar shows the light-off
                // drawable.
                if (referral != null) {
                    // read referral.lightOn
                    androidxDatabindingViewDataBindingSafeUnboxReferralLightOn = referral.getLightOn();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxReferralLightOn) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // The drawable is looked up again with the avatar's context on every pass that has
                // the referral or full bit, so toggling lightOn swaps the image.
                androidxAppcompatResourcesGetDrawableAvatarContextReferralLightOnDrawableIcDefaultContactGreenDrawableIcReferralLightOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), androidxDatabindingViewDataBindingSafeUnboxReferralLightOn ? com.vaib.ai.R.drawable.ic_default_contact_green : com.vaib.ai.R.drawable.ic_referral_light_off);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a referral with lightOn true sets ic_default_contact_green; setting one
            // with lightOn false then swaps in ic_referral_light_off on the next pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatar, androidxAppcompatResourcesGetDrawableAvatarContextReferralLightOnDrawableIcDefaultContactGreenDrawableIcReferralLightOff);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
