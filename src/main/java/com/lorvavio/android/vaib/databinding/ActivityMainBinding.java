/*
 * Declares the data-binding holder for activity_main. It exposes the root ConstraintLayout, the
 * bottom navigation bar, the fragment container and the included toolbar as a nested
 * FnfToolbarBinding. It has no bindable variables. Its static inflate and bind overloads hand the
 * layout id and a binding component to the data-binding library, and the forms without a component
 * use DataBindingUtil's default. ActivityMainBindingImpl supplies the field values.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vaib.ai.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView navHostContainer;

  /**
   * Typed as the included layout's own binding, so toolbar children are reached through it and its
   * bindings run with this one's.
   */
  @NonNull
  public final FnfToolbarBinding toolbar;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, ConstraintLayout rootLayout,
      FragmentContainerView navHostContainer, FnfToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.rootLayout = rootLayout;
    this.navHostContainer = navHostContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate form ends here or in the overload below; they differ only in parent and
    // attachment.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
