/*
 * Abstract binding for the referral light item layout. It holds the avatar ImageView and the
 * referral variable. Its static bind and inflate overloads all end in ViewDataBinding's bind or
 * inflateInternal for R.layout.item_referral_light and cast the result to this type.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.referral.ReferralLight;
import com.vaib.ai.R;

public abstract class ItemReferralLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * The implementation's setReferral writes this field and schedules a rebind; assigning the field
   * directly does not update the avatar.
   */
  @Bindable
  protected ReferralLight mReferral;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected ItemReferralLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  /**
   * Returns a binding for a view already inflated from item_referral_light. The component argument
   * chooses the DataBindingComponent, and the overload below uses the default one.
   */
  @Deprecated
  public static ItemReferralLightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReferralLightBinding)bind(component, view, R.layout.item_referral_light);
  }

  public static ItemReferralLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReferralLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
    return (ItemReferralLightBinding)inflateInternal(inflater, R.layout.item_referral_light, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemReferralLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemReferralLightBinding)inflateInternal(inflater, R.layout.item_referral_light, null, false, component);
  }

  /**
   * When attachToRoot is false, the root is used only for layout params and the new view is not
   * added to it.
   */
  @NonNull
  public static ItemReferralLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root carries no layout params from a parent.
   */
  @NonNull
  public static ItemReferralLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
