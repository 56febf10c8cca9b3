/*
 * Declares the album landing screen's view handles, three included avatar overview bindings and
 * the bindable view model, with static factories that bind or inflate layout_album_landing. The
 * overview fields are child bindings rather than views, so callers reach the included views
 * through them. setViewModel is left to the subclass, which records the change and schedules a
 * rebind.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.album.AlbumLandingViewModel;
import com.vaib.ai.R;

public abstract class LayoutAlbumLandingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  /**
   * Child binding for an included overview row; the parent binding drives its invalidation,
   * lifecycle owner and pending work.
   */
  @NonNull
  public final LayoutAvatarsOverviewBinding todayOverview;

  @NonNull
  public final LayoutAvatarsOverviewBinding unlockedOverview;

  @NonNull
  public final LayoutAvatarsOverviewBinding upcomingOverview;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  protected AlbumLandingViewModel viewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the landing binding
   * passes 5, and the views and child bindings arrive already cast from its mapped bindings array.
   */
  protected LayoutAlbumLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, LayoutAvatarsOverviewBinding todayOverview,
      LayoutAvatarsOverviewBinding unlockedOverview, LayoutAvatarsOverviewBinding upcomingOverview,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.todayOverview = todayOverview;
    this.unlockedOverview = unlockedOverview;
    this.upcomingOverview = upcomingOverview;
    this.scrollView = scrollView;
  }

  /**
   * A concrete subclass stores the model and marks the bindings that read from it as dirty.
   */
  public abstract void setViewModel(@Nullable AlbumLandingViewModel viewModel);

  @Deprecated
  public static LayoutAlbumLandingBinding bindWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    return (LayoutAlbumLandingBinding)bind(component, view, R.layout.layout_album_landing);
  }

  /**
   * Binds an already inflated layout_album_landing view with the default binding component.
   */
  public static LayoutAlbumLandingBinding bind(@NonNull final View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAlbumLandingBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Every inflate variant ends here with this layout id; the returned binding is the one the
    // library registered for it.
    return inflateInternal(inflater, R.layout.layout_album_landing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAlbumLandingBinding inflateWithoutParent(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return inflateWithComponent(inflater, null, false, component);
  }

  @NonNull
  public static LayoutAlbumLandingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // When attachToRoot is true and a root is given, the inflated view is added to that root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAlbumLandingBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
