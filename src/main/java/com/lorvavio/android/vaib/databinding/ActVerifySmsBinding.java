/*
 * Exposes the views of the act_verify_sms layout, including the verify-code field, together with
 * the bind and inflate entry points for that layout. Every entry point passes
 * R.layout.act_verify_sms to ViewDataBinding, which creates the concrete subclass and fills these
 * fields. Overloads without a component use DataBindingUtil's default. Like the login layout, this
 * one takes a LoginViewModel, which is supplied through the abstract setter.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.ui.login.LoginViewModel;
import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public abstract class ActVerifySmsBinding extends ViewDataBinding {
  @NonNull
  public final Space blankSpace;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final ToolBarTitleView titleView;

  @NonNull
  public final MaterialTextView tvTipTitle;

  @NonNull
  public final MaterialTextView tvTipContent;

  @NonNull
  public final MaterialTextView btnContinue;

  /**
   * The subclass assigns this field in setLoginViewModel.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Only stores the views handed in; _localFieldCount goes to the base class to size its observer
   * table.
   */
  protected ActVerifySmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space blankSpace, MaterialTextView tvTitle, AppCompatEditText etVerifyCode,
      ToolBarTitleView titleView, MaterialTextView tvTipTitle, MaterialTextView tvTipContent,
      MaterialTextView btnContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankSpace = blankSpace;
    this.tvTitle = tvTitle;
    this.etVerifyCode = etVerifyCode;
    this.titleView = titleView;
    this.tvTipTitle = tvTipTitle;
    this.tvTipContent = tvTipContent;
    this.btnContinue = btnContinue;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Deprecated
  public static ActVerifySmsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from act_verify_sms, because the lookup is keyed by that
    // layout id.
    return (ActVerifySmsBinding)bind(component, view, R.layout.act_verify_sms);
  }

  public static ActVerifySmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActVerifySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActVerifySmsBinding>inflateInternal(inflater, R.layout.act_verify_sms, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActVerifySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the view.
    return ViewDataBinding.<ActVerifySmsBinding>inflateInternal(inflater, R.layout.act_verify_sms, null, false, component);
  }

  @NonNull
  public static ActVerifySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActVerifySmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and ends in the detached inflate above.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
