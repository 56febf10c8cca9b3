/*
 * Declares the data-binding holder for activity_edit_profile_avatar: typed child views plus a
 * bindable view model. The expression logic is left to ActivityEditProfileAvatarBindingImpl
 * through the abstract setViewModel. The static inflate and bind methods pass this layout id and a
 * binding component to the data-binding library, which returns an instance of this type. The
 * overloads without a component use DataBindingUtil's default one.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.ui.profile.EditProfileAvatarViewModel;
import com.lorvavio.android.vaib.widget.EditImageView;
import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public abstract class ActivityEditProfileAvatarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final EditImageView editImage;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView pickButton;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ToolBarTitleView titleView;

  /**
   * Protected and bindable so the subclass can read it while binding; it is assigned through
   * setViewModel and may be null.
   */
  @Bindable
  protected EditProfileAvatarViewModel mViewModel;

  protected ActivityEditProfileAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView caption, FrameLayout container,
      MaterialTextView description, EditImageView editImage, ShapeableImageView imageView,
      MaterialTextView pickButton, MaterialTextView title, ToolBarTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.container = container;
    this.description = description;
    this.editImage = editImage;
    this.imageView = imageView;
    this.pickButton = pickButton;
    this.title = title;
    this.titleView = titleView;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable EditProfileAvatarViewModel viewModel);

  @NonNull
  public static ActivityEditProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so every inflate path
    // reaches inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to this layout
    // id, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityEditProfileAvatarBinding>inflateInternal(inflater, R.layout.activity_edit_profile_avatar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<ActivityEditProfileAvatarBinding>inflateInternal(inflater, R.layout.activity_edit_profile_avatar, null, false, component);
  }

  public static ActivityEditProfileAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileAvatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id, so the
    // view must be the root of an inflated activity_edit_profile_avatar.
    return (ActivityEditProfileAvatarBinding)bind(component, view, R.layout.activity_edit_profile_avatar);
  }
}
