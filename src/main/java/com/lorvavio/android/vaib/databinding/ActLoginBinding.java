/*
 * Holds the views of the act_login layout, including the included toolbar binding, and provides
 * the static bind and inflate entry points for that layout. Each entry point hands
 * R.layout.act_login to ViewDataBinding, which builds the concrete subclass and maps the views
 * into these fields. Overloads that lack a component fill in DataBindingUtil's default. A
 * LoginViewModel is then supplied through the abstract setter, and the subclass decides which of
 * its values feed the layout.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.ui.login.LoginViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public abstract class ActLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final MaterialCardView actionSocialGoogle;

  @NonNull
  public final MaterialTextView btnContinue;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * This is an included layout's binding rather than a view, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final FnfToolbarBinding fnfToolbar;

  @NonNull
  public final MaterialTextView tvCode;

  @NonNull
  public final MaterialTextView tvDivider;

  @NonNull
  public final MaterialTextView tvGoogle;

  @NonNull
  public final MaterialTextView tvTipTitle;

  /**
   * setLoginViewModel in the subclass assigns this field, and the bindings read it when they run.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The views come in already located in the layout and the constructor only stores them;
   * _localFieldCount sizes the base class's observer table.
   */
  protected ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionImage, MaterialCardView actionSocialGoogle,
      MaterialTextView btnContinue, AppCompatEditText etAccount, FrameLayout flContainer,
      FnfToolbarBinding fnfToolbar, MaterialTextView tvCode, MaterialTextView tvDivider,
      MaterialTextView tvGoogle, MaterialTextView tvTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.actionSocialGoogle = actionSocialGoogle;
    this.btnContinue = btnContinue;
    this.etAccount = etAccount;
    this.flContainer = flContainer;
    this.fnfToolbar = fnfToolbar;
    this.tvCode = tvCode;
    this.tvDivider = tvDivider;
    this.tvGoogle = tvGoogle;
    this.tvTipTitle = tvTipTitle;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Deprecated
  public static ActLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from act_login, because the lookup is keyed by that layout
    // id.
    return (ActLoginBinding)bind(component, view, R.layout.act_login);
  }

  public static ActLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, null, false, component);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
