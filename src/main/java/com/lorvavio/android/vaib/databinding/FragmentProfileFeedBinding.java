/*
 * Declares the typed view fields and the bindable ProfileFeedViewModel for the
 * fragment_profile_feed layout, with static helpers that inflate or bind that layout and return
 * the binding. A concrete subclass fills the fields through the protected constructor and
 * implements setViewModel. Callers either inflate a new view tree or bind one that already exists,
 * then set the view model.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavio.android.vaib.ui.NcwRecyclerView;
import com.lorvavio.android.vaib.ui.profile.ProfileFeedViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.vaib.ai.R;

public abstract class FragmentProfileFeedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final NcwRecyclerView feedsRecycler;

  @NonNull
  public final SwipeRefreshLayout feedsRefresher;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final AppCompatImageView editorBadge;

  @NonNull
  public final ConstraintLayout profileHeader;

  @NonNull
  public final AppCompatTextView editorNameText;

  /**
   * Written through setViewModel in the subclass, which reads it while binding the nickname text.
   */
  @Bindable
  protected ProfileFeedViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the views
   * arrive already cast and are stored in final fields, so they never change after construction.
   */
  protected FragmentProfileFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat emptyLayout, NcwRecyclerView feedsRecycler,
      SwipeRefreshLayout feedsRefresher, ShapeableImageView profileImage,
      AppCompatImageView editorBadge, ConstraintLayout profileHeader,
      AppCompatTextView editorNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.feedsRecycler = feedsRecycler;
    this.feedsRefresher = feedsRefresher;
    this.profileImage = profileImage;
    this.editorBadge = editorBadge;
    this.profileHeader = profileHeader;
    this.editorNameText = editorNameText;
  }

  public abstract void setViewModel(@Nullable ProfileFeedViewModel viewModel);

  /**
   * The non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones,
   * so every inflate path ends in inflateInternal with R.layout.fragment_profile_feed.
   */
  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileFeedBinding>inflateInternal(inflater, R.layout.fragment_profile_feed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentProfileFeedBinding>inflateInternal(inflater, R.layout.fragment_profile_feed, null, false, component);
  }

  public static FragmentProfileFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fragment_profile_feed; the cast assumes the base
    // lookup returns a binding for that layout.
    return (FragmentProfileFeedBinding)bind(component, view, R.layout.fragment_profile_feed);
  }
}
