/*
 * Abstract binding for the social feed item layout. It exposes ten views as public fields and five
 * bindable variables (mood value, feed item, vote handler, image source and show-user flag) that
 * the implementation's setters fill. The static bind and inflate overloads go through
 * ViewDataBinding for R.layout.item_social_feed and cast the result. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.feed.model.FeedDto;
import com.lorvavio.android.vaib.feed.model.VoteType;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.vaib.ai.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public abstract class ItemSocialFeedBinding extends ViewDataBinding {
  /**
   * executeBindings in the implementation never touches the barrier, the bottom toolbar or the
   * placeholder; they are held here for other code.
   */
  @NonNull
  public final Barrier headerBarrier;

  /**
   * The checked state follows whether the feed item has a Like vote marked voted. Clicks go to the
   * vote handler with VoteType.Like.
   */
  @NonNull
  public final ToggleButton likeButton;

  @NonNull
  public final MaterialToolbar bottomToolbar;

  @NonNull
  public final AppCompatImageView postImage;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final TextView postPlaceholder;

  @NonNull
  public final TextView votesText;

  @NonNull
  public final TextView moodText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  /**
   * Passed, together with the feed item's mood, to that mood's display call; a null value unboxes
   * to 0.
   */
  @Bindable
  protected Integer mMoodValue;

  @Bindable
  protected FeedDto mFeedItem;

  /**
   * Called on a like click with the current feed item and VoteType.Like; when it is null, the
   * click does nothing.
   */
  @Bindable
  protected Function2<FeedDto, VoteType, Unit> mVoteHandler;

  /**
   * Passed to the user avatar's image load together with that avatar's source; the post image load
   * does not use it.
   */
  @Bindable
  protected CoilDrawableSrc mImageSrc;

  /**
   * The showUser variable (BR id 28). Null is treated as false, which hides the author avatar and name.
   */
  @Bindable
  protected Boolean mShowUser;

  /**
   * The view order here must match the casts in the implementation's constructor, which takes each
   * view from its binding index.
   */
  protected ItemSocialFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier headerBarrier, ToggleButton likeButton, MaterialToolbar bottomToolbar,
      AppCompatImageView postImage, ShapeableImageView userAvatar, TextView postPlaceholder,
      TextView votesText, TextView moodText, TextView authorText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBarrier = headerBarrier;
    this.likeButton = likeButton;
    this.bottomToolbar = bottomToolbar;
    this.postImage = postImage;
    this.userAvatar = userAvatar;
    this.postPlaceholder = postPlaceholder;
    this.votesText = votesText;
    this.moodText = moodText;
    this.authorText = authorText;
    this.timeText = timeText;
  }

  /**
   * Returns the last value given to setFeedItem, or null before any has been set.
   */
  @Nullable
  public FeedDto getFeedItem() {
    return mFeedItem;
  }

  /**
   * Binds a view already inflated from item_social_feed; the component argument chooses the
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemSocialFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSocialFeedBinding)bind(component, view, R.layout.item_social_feed);
  }

  public static ItemSocialFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSocialFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSocialFeedBinding)inflateInternal(inflater, R.layout.item_social_feed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSocialFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSocialFeedBinding)inflateInternal(inflater, R.layout.item_social_feed, null, false, component);
  }

  /**
   * When attachToRoot is false, the root only supplies layout params.
   */
  @NonNull
  public static ItemSocialFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSocialFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
