/*
 * Declares the typed view references for the social feed layout and the ways to obtain a binding
 * for it. Each inflate or bind variant ends in a ViewDataBinding call with
 * R.layout.fragment_social_feed, which produces the concrete binding whose constructor fills these
 * fields. The overloads without a component argument pass DataBindingUtil's default component. No
 * variables or observed fields are declared here.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.Carousel;
import com.lorvavio.android.vaib.ui.NcwRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public abstract class FragmentSocialFeedBinding extends ViewDataBinding {
  @NonNull
  public final Carousel avatars;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final NcwRecyclerView feedsRecycler;

  @NonNull
  public final SwipeRefreshLayout feedsRefresher;

  @NonNull
  public final ConstraintLayout generatingProgress;

  @NonNull
  public final Guideline guideLeftMargin;

  @NonNull
  public final Guideline guideRightMargin;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout notificationCard;

  @NonNull
  public final MaterialButton notificationEnable;

  @NonNull
  public final MaterialTextView notificationHint;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final MaterialTextView progressDesc;

  @NonNull
  public final MaterialTextView progressHint;

  @NonNull
  public final MaterialTextView progressText;

  /**
   * Passes the local field count on to ViewDataBinding and stores each view once. The fields are
   * final and public, so callers reach the views directly and never reassign them.
   */
  protected FragmentSocialFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Carousel avatars, MaterialButton btnCreate, NcwRecyclerView feedsRecycler,
      SwipeRefreshLayout feedsRefresher, ConstraintLayout generatingProgress,
      Guideline guideLeftMargin, Guideline guideRightMargin, MotionLayout motionLayout,
      ConstraintLayout notificationCard, MaterialButton notificationEnable,
      MaterialTextView notificationHint, ContentLoadingProgressBar progress,
      MaterialTextView progressDesc, MaterialTextView progressHint,
      MaterialTextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatars = avatars;
    this.btnCreate = btnCreate;
    this.feedsRecycler = feedsRecycler;
    this.feedsRefresher = feedsRefresher;
    this.generatingProgress = generatingProgress;
    this.guideLeftMargin = guideLeftMargin;
    this.guideRightMargin = guideRightMargin;
    this.motionLayout = motionLayout;
    this.notificationCard = notificationCard;
    this.notificationEnable = notificationEnable;
    this.notificationHint = notificationHint;
    this.progress = progress;
    this.progressDesc = progressDesc;
    this.progressHint = progressHint;
    this.progressText = progressText;
  }

  /**
   * Delegates to the component-taking overload with the default component. root and attachToRoot
   * are handed to the layout inflater unchanged.
   */
  @NonNull
  public static FragmentSocialFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSocialFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_social_feed and builds the binding for it with the given
    // component; the type argument fixes the returned type.
    return ViewDataBinding.<FragmentSocialFeedBinding>inflateInternal(inflater, R.layout.fragment_social_feed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSocialFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSocialFeedBinding>inflateInternal(inflater, R.layout.fragment_social_feed, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_social_feed, using the default component.
   */
  public static FragmentSocialFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view comes from fragment_social_feed, since bind selects the binding
    // by that layout id.
    return (FragmentSocialFeedBinding)bind(component, view, R.layout.fragment_social_feed);
  }
}
