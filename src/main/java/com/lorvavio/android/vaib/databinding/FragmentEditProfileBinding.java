package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.ui.profile.EditProfileViewModel;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

/**
 * Data binding for the edit-profile layout. Subclasses supply the variable setters, and the view
 * fields are fixed once in the constructor.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnDeleteAccount;

  @NonNull
  public final MaterialTextView btnSave;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LayoutEditNicknameBinding layoutNickname;

  @NonNull
  public final MaterialTextView tvChangeAvatar;

  @NonNull
  public final TextView tvLabelAccount;

  @NonNull
  public final TextView tvLabelNickname;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSocialAccount;

  /**
   * Stored by setAvatarSrc and read on the next binding pass. Null is allowed.
   */
  @Bindable
  protected CoilDrawableSrc mAvatarSrc;

  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * The view arguments come in a different order from the fields, and several share a type. A
   * subclass that passes them out of order compiles but wires the wrong views. _localFieldCount
   * must cover every observed slot the subclass registers.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnDeleteAccount, MaterialTextView btnSave, View divider0, View divider1,
      Guideline guidelineEnd, Guideline guidelineStart, ShapeableImageView ivAvatar,
      LayoutEditNicknameBinding layoutNickname, MaterialTextView tvChangeAvatar,
      TextView tvLabelAccount, TextView tvLabelNickname, TextView tvNickname,
      TextView tvSocialAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnSave = btnSave;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivAvatar = ivAvatar;
    this.layoutNickname = layoutNickname;
    this.tvChangeAvatar = tvChangeAvatar;
    this.tvLabelAccount = tvLabelAccount;
    this.tvLabelNickname = tvLabelNickname;
    this.tvNickname = tvNickname;
    this.tvSocialAccount = tvSocialAccount;
  }

  /**
   * Null is accepted. The value takes effect on the next binding pass, not immediately.
   */
  public abstract void setAvatarSrc(@Nullable CoilDrawableSrc avatarSrc);

  /**
   * Null is accepted. With no view model, none of its LiveData values are read or observed.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel vm);

  /**
   * Binds an already inflated layout with the given binding component, passed as Object.
   *
   * @param view The root View of the inflated binding layout
   * @param component The binding component to which this binding instance belongs
   * @return The instantiated binding.
   *
   * @deprecated Use {@link #bind(View view)} directly
   */
  @Deprecated
  public static FragmentEditProfileBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class. The cast holds only while fragment_edit_profile maps
    // to this binding.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param root The parent to which the inflated layout binding instance is
   *     added or null for no parent
   * @param attachToRoot true if the inflated binding should be added to the
   *     parent or false if no parent is provided.
   * @param component The binding component to which this binding instance
   *     belongs
   * @return The instantiated binding.
   *
   * @deprecated Use {@link #inflate(LayoutInflater inflater, ViewGroup root,
   *     boolean attachToRoot)} directly
   */
  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Called with attachToRoot true and a null root, this fails the same way a plain inflate
    // would.
    return (FragmentEditProfileBinding)inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent, with the given binding component, passed as Object.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The binding component to which this binding instance
   *     belongs
   * @return The instantiated binding.
   *
   * @deprecated Use {@link #inflate(LayoutInflater inflater)} directly
   */
  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentEditProfileBinding)inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * The default DataBindingComponent is used.
   *
   * @param root The parent to which the inflated layout binding instance is
   *     added or null for no parent of the binding instance.
   * @param attachToRoot true if the inflated binding should be added to the
   *     parent or false if no parent is provided.
   * @return The instantiated binding.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // All non-deprecated entry points end up in the component-taking variants with the default
    // component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The default DataBindingComponent is used.
   *
   * @return The instantiated binding.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated layout; the default DataBindingComponent is used.
   *
   * @param view The root View of the inflated binding layout
   * @return The instantiated binding.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_edit_profile, or the cast in
    // bindWithComponent fails.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
