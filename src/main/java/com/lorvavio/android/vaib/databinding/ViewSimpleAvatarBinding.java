/*
 * Declares the typed handle for the view_simple_avatar layout. It exposes the avatar image view
 * and five bindable values that a concrete subclass applies to the views: a click action, a blur
 * configuration, drawable and request sources, and a visibility flag. No setters are declared
 * here, so values reach the views through the subclass's setters or through setVariable. The
 * overloads without a component use DataBindingUtil's default one and delegate to deprecated
 * overloads, which let ViewDataBinding build the binding for the layout ID.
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

import com.lorvavio.android.vaib.utils.coil.BlurTransformation;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc;
import com.lorvavio.android.vaib.widget.ClickAction;
import com.vaib.ai.R;

public abstract class ViewSimpleAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * ViewSimpleAvatarBindingImpl passes this value to NCWDataBindingAdapter.singleClick together
   * with the root layout.
   */
  @Bindable
  protected ClickAction mAvatarStyle;

  @Bindable
  protected BlurTransformation.Config mBlurConfig;

  @Bindable
  protected CoilDrawableSrc mDrawableSrc;

  @Bindable
  protected CoilRequestSrc mRequestSrc;

  /**
   * Null is allowed. ViewSimpleAvatarBindingImpl unboxes it with safeUnbox, so null is applied
   * exactly as false would be.
   */
  @Bindable
  protected Boolean mVisible;

  protected ViewSimpleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  @NonNull
  public static ViewSimpleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSimpleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSimpleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSimpleAvatarBinding>inflateInternal(inflater, R.layout.view_simple_avatar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewSimpleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSimpleAvatarBinding>inflateInternal(inflater, R.layout.view_simple_avatar, null, false, component);
  }

  public static ViewSimpleAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSimpleAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSimpleAvatarBinding)bind(component, view, R.layout.view_simple_avatar);
  }
}
