/*
 * Updates the item_contact views from a CoilRequestSrc, an invited flag and a CoilDrawableSrc.
 * Each setter stores its value, sets one bit in mDirtyFlags under the lock, announces its property
 * id and requests a rebind. executeBindings takes a snapshot of the bits, clears them and
 * refreshes the avatar, the invite button or both. Bit 0x1 stands for imageRequest, 0x2 for
 * invited, 0x4 for imageDrawable, and 0x8 means refresh everything.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vaib.ai.R;

public class ItemContactBindingImpl extends ItemContactBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // selectedLayout, name and number are found by id into slots 3 to 5. avatar (1), inviteButton
    // (2) and the root card (0) are found by tag, which is why only those three have their tags
    // cleared.
    sViewsWithIds.put(R.id.selectedContact_layout, 3);
    sViewsWithIds.put(R.id.contact_name, 4);
    sViewsWithIds.put(R.id.contact_number, 5);
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  // pending rebind flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the number of slots in the bindings array that mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    this.avatar.setTag(null);
    this.inviteButton.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the pending bits to 0x8 so the first pass fills every view.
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
    // These ids match the ones each setter passes to notifyPropertyChanged; any other id returns
    // false.
    if (31 == variableId) {
      setImageRequest((com.lorvavio.android.vaib.utils.coil.CoilRequestSrc) variable);
    }
    else if (17 == variableId) {
      setInvited((java.lang.Boolean) variable);
    }
    else if (11 == variableId) {
      setImageDrawable((com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageRequest(@Nullable com.lorvavio.android.vaib.utils.coil.CoilRequestSrc ImageRequest) {
    this.imageRequest = ImageRequest;
    synchronized(this) {
      // Bits 0x1 and 0x4 both feed the avatar block through mask 0xd; bit 0x2 feeds the invite
      // button block through mask 0xa.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setInvited(@Nullable Boolean Invited) {
    this.invited = Invited;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setImageDrawable(@Nullable com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc ImageDrawable) {
    this.imageDrawable = ImageDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the bits under the lock keeps a setter call made during the refresh queued for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String inviteTextViewResourcesGetStringInviteInvitedJavaLangString = null;
    com.lorvavio.android.vaib.utils.coil.CoilRequestSrc imageRequest = this.imageRequest;
    boolean inviteButtonEnabled = false;
    java.lang.Boolean invited = this.invited;
    boolean invitedSafeUnbox = false;
    com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc imageDrawable = this.imageDrawable;
    int invitedSafeUnboxInviteTextViewContextGetColorInviteColor_dark_turquoiseInviteColor_text_mainRes = 0;

    if ((dirtyFlags & 0xaL) != 0) {


        // safeUnbox turns a null invited into false, so a contact with no value set is shown as
        // not invited.
        invitedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(invited);
        if((dirtyFlags & 0xaL) != 0) {
            // Example: invited TRUE gives R.string.invited, color_dark_turquoise and a disabled
            // button; invited null or FALSE gives R.string.invite, color_text_main and an enabled
            // button.
            if(invitedSafeUnbox) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }
        // read invited ? @string/invited : @string/invite
        inviteTextViewResourcesGetStringInviteInvitedJavaLangString = ((invitedSafeUnbox) ? (inviteButton.getResources().getString(R.string.invited)) : (inviteButton.getResources().getString(R.string.invite)));
        // read invited ? @color/color_dark_turquoise : @color/color_text_main
        invitedSafeUnboxInviteTextViewContextGetColorInviteColor_dark_turquoiseInviteColor_text_mainRes = ((invitedSafeUnbox) ? (getColorFromResource(inviteButton, R.color.color_dark_turquoise)) : (getColorFromResource(inviteButton, R.color.color_text_main)));
        // read !invited
        inviteButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(!invitedSafeUnbox);
    }

    if ((dirtyFlags & 0xdL) != 0) {

        // Runs when the request, the drawable or everything changes; the same imageDrawable fills
        // three arguments and the last four are null.
        com.lorvavio.android.vaib.utils.BindingUtilsKt.bindCoil(this.avatar, imageRequest, imageDrawable, imageDrawable, imageDrawable, null, null, null, null);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // The enabled state, label and color all come from the one unboxed flag, so they always
        // change together.
        this.inviteButton.setEnabled(inviteButtonEnabled);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteButton, inviteTextViewResourcesGetStringInviteInvitedJavaLangString);
        this.inviteButton.setTextColor(invitedSafeUnboxInviteTextViewContextGetColorInviteColor_dark_turquoiseInviteColor_text_mainRes);
    }
  }
}
