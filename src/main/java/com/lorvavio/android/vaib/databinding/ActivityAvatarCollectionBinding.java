/*
 * Abstract data-binding type for activity_avatar_collection. It keeps public, final references to
 * seven views and the bindable AvatarCollectionViewModel, while the concrete subclass does the
 * view mapping and value updates. The static bind and inflate methods pass the layout id to the
 * ViewDataBinding helpers and cast the result, so the returned object is whatever binding those
 * helpers build for that layout. The methods without a component argument pass DataBindingUtil's
 * default component.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavio.android.vaib.ui.collection.AvatarCollectionViewModel;
import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public abstract class ActivityAvatarCollectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView btnShare;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * dim is held as a plain View, so only the base View API is reachable through this field.
   */
  @NonNull
  public final View dim;

  @NonNull
  public final FragmentContainerView fragmentContent;

  /**
   * selectView and titleView share the ToolBarTitleView type and differ only in the ids they were
   * found under.
   */
  @NonNull
  public final ToolBarTitleView selectView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolBarTitleView titleView;

  /**
   * Written by the subclass's setViewModel and read when bindings run; it stays null until a view
   * model is set.
   */
  @Bindable
  protected AvatarCollectionViewModel mViewModel;

  /**
   * _localFieldCount tells the parent how many observable values the subclass may register.
   */
  protected ActivityAvatarCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView btnShare, LinearLayoutCompat container, View dim,
      FragmentContainerView fragmentContent, ToolBarTitleView selectView,
      SwipeRefreshLayout swipeRefreshLayout, ToolBarTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.container = container;
    this.dim = dim;
    this.fragmentContent = fragmentContent;
    this.selectView = selectView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable AvatarCollectionViewModel viewModel);

  @Deprecated
  public static ActivityAvatarCollectionBinding bindWithComponent(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // The cast assumes the binding built for this layout id is of this type.
    return (ActivityAvatarCollectionBinding)bind(_bindingComponent, root, R.layout.activity_avatar_collection);
  }

  public static ActivityAvatarCollectionBinding bind(@NonNull View root) {
    // Uses the default component; the deprecated overload exists only to pass a component
    // explicitly.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAvatarCollectionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityAvatarCollectionBinding)inflateInternal(inflater, R.layout.activity_avatar_collection, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAvatarCollectionBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes a null root and false, so the inflated binding is detached.
    return (ActivityAvatarCollectionBinding)inflateInternal(inflater, R.layout.activity_avatar_collection, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as inflateWithComponent, with the default component filled in.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }
}
