/*
 * Holds typed references to the nine views of the item_album_overview layout, plus the four layout
 * variables that feed them: album, scope, clickListener and item. The static bind and inflate
 * methods are the entry points. Each one passes R.layout.item_album_overview to
 * ViewDataBinding.bind or inflateInternal and casts the result to this type. The non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent() as the binding component. The protected
 * constructor only stores the views it is handed, so the subclass that calls it decides which view
 * ends up in which field.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.album.AlbumOverview;
import com.lorvavio.android.vaib.widget.CarouselNoSnap;
import com.vaib.ai.R;

import carousel.CarouselCallbacks;

import kotlinx.coroutines.CoroutineScope;

public abstract class ItemAlbumOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final CarouselNoSnap carousel;

  @NonNull
  public final Guideline guideBegin;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final View divider;

  @Bindable
  protected AlbumOverview album;

  @Bindable
  protected CoroutineScope scope;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected CarouselCallbacks item;

  protected ItemAlbumOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandIcon, CarouselNoSnap carousel, Guideline guideBegin, Guideline guideEnd,
      TextView title, TextView subtitle, TextView description, TextView albumTitle, View divider) {
    // The base constructor takes the binding component, the root view and the count of observed
    // local fields before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIcon = expandIcon;
    this.carousel = carousel;
    this.guideBegin = guideBegin;
    this.guideEnd = guideEnd;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.albumTitle = albumTitle;
    this.divider = divider;
  }

  @Deprecated
  public static ItemAlbumOverviewBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast to this type relies on the view being the
    // root of item_album_overview.
    return (ItemAlbumOverviewBinding)bind(component, view, R.layout.item_album_overview);
  }

  public static ItemAlbumOverviewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumOverviewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemAlbumOverviewBinding)inflateInternal(inflater, R.layout.item_album_overview, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemAlbumOverviewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is inflated detached and is not added
    // to any view group.
    return (ItemAlbumOverviewBinding)inflateInternal(inflater, R.layout.item_album_overview, null, false, component);
  }

  @NonNull
  public static ItemAlbumOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Convenience form of inflateWithParent that fills in the default binding component.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates with no parent and the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
