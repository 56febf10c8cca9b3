/*
 * Exposes the views of the act_create_nickname layout as typed fields, and offers static factories
 * that inflate that layout or bind it to an existing view. Each factory passes this layout's
 * resource id to ViewDataBinding, which builds the concrete subclass and fills these fields. The
 * overloads without a component pass DataBindingUtil's default component and delegate to the
 * versions that take one. Callers then attach a NickNameViewModel through the abstract setter.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.ui.login.NickNameViewModel;
import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public abstract class ActCreateNicknameBinding extends ViewDataBinding {
  @NonNull
  public final Space blankSpace;

  @NonNull
  public final MaterialTextView btnContinue;

  /**
   * Holds the binding of an included layout rather than a plain view, so that layout's own views
   * and variables are reached through it.
   */
  @NonNull
  public final LayoutEditNicknameBinding layoutEditNickname;

  @NonNull
  public final ToolBarTitleView titleView;

  @NonNull
  public final MaterialTextView tvTipContent;

  @NonNull
  public final MaterialTextView tvTipTitle;

  @Bindable
  protected NickNameViewModel mNickNameViewModel;

  /**
   * The views arrive already located in the layout and are stored unchanged; _localFieldCount goes
   * to the base class, which uses it to size its table of observed fields.
   */
  protected ActCreateNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space blankSpace, MaterialTextView btnContinue, LayoutEditNicknameBinding layoutEditNickname,
      ToolBarTitleView titleView, MaterialTextView tvTipContent, MaterialTextView tvTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankSpace = blankSpace;
    this.btnContinue = btnContinue;
    this.layoutEditNickname = layoutEditNickname;
    this.titleView = titleView;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
  }

  public abstract void setNickNameViewModel(@Nullable NickNameViewModel nickNameViewModel);

  @Deprecated
  public static ActCreateNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from act_create_nickname, because the lookup is keyed by that
    // layout id.
    return (ActCreateNicknameBinding)bind(component, view, R.layout.act_create_nickname);
  }

  public static ActCreateNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActCreateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCreateNicknameBinding>inflateInternal(inflater, R.layout.act_create_nickname, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActCreateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and takes no layout params from a
    // container.
    return ViewDataBinding.<ActCreateNicknameBinding>inflateInternal(inflater, R.layout.act_create_nickname, null, false, component);
  }

  @NonNull
  public static ActCreateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCreateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
