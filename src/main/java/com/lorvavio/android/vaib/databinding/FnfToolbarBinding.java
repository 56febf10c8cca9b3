/*
 * Abstract data-binding holder for the fnf_toolbar layout, exposing the MaterialToolbar and the
 * app-name ImageView with no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.fnf_toolbar, and fills in
 * DataBindingUtil's default component when the caller gives none.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.vaib.ai.R;

public abstract class FnfToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAppName;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores views that were already found; _localFieldCount is the number of observed fields
   * the base class sets aside.
   */
  protected FnfToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAppName, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAppName = imgAppName;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FnfToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so inflateInternal decides whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FnfToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FnfToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fnf_toolbar and returns the binding typed as this class.
    return ViewDataBinding.<FnfToolbarBinding>inflateInternal(inflater, R.layout.fnf_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FnfToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FnfToolbarBinding>inflateInternal(inflater, R.layout.fnf_toolbar, null, false, component);
  }

  public static FnfToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FnfToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.fnf_toolbar and casts the base class's result to
    // this type.
    return (FnfToolbarBinding)bind(component, view, R.layout.fnf_toolbar);
  }
}
