/*
 * Declares handles for the album set screen's recycler view and swipe refresh layout, the bindable
 * view model and refresh listener, and static factories that bind or inflate layout_album_set.
 * Both setters are abstract, so a concrete subclass stores the values and decides how they reach
 * the views. Every factory resolves through the data binding library with this one layout id.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavio.android.vaib.album.AlbumSetViewModel;
import com.lorvavio.android.vaib.ui.NcwRecyclerView;
import com.vaib.ai.R;

public abstract class LayoutAlbumSetBinding extends ViewDataBinding {
  @NonNull
  public final NcwRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected AlbumSetViewModel viewModel;

  /**
   * Written through setRefreshListener; the field is protected, so only subclasses read it when
   * binding.
   */
  @Bindable
  protected SwipeRefreshLayout.OnRefreshListener refreshListener;

  /**
   * The subclass passes both views already cast from its mapped bindings array, along with the
   * number of observed slots it tracks.
   */
  protected LayoutAlbumSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NcwRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable AlbumSetViewModel viewModel);

  public abstract void setRefreshListener(
      @Nullable SwipeRefreshLayout.OnRefreshListener refreshListener);

  @Deprecated
  public static LayoutAlbumSetBinding bindWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    // The cast relies on the library returning the binding registered for layout_album_set, so the
    // view must come from that layout.
    return (LayoutAlbumSetBinding)bind(component, view, R.layout.layout_album_set);
  }

  public static LayoutAlbumSetBinding bind(@NonNull final View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAlbumSetBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return inflateInternal(inflater, R.layout.layout_album_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAlbumSetBinding inflateWithoutParent(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent and without attaching, using the component the caller supplies.
    return inflateWithComponent(inflater, null, false, component);
  }

  @NonNull
  public static LayoutAlbumSetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAlbumSetBinding inflate(@NonNull final LayoutInflater inflater) {
    // The returned binding's root has no parent until the caller adds it to one.
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
