/*
 * Holds typed references to the four views of the item_mini_album_cover layout: cover image,
 * background image, title and caption. It also declares five layout variables: a CoroutineScope, a
 * MiniAlbumDto, a cover CoilDrawableSrc, a BlurTransformation.Config and a click listener. The
 * static bind and inflate methods load or attach R.layout.item_mini_album_cover through
 * ViewDataBinding and cast the result to this type. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is given.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.album.MiniAlbumDto;
import com.lorvavio.android.vaib.utils.coil.BlurTransformation;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.vaib.ai.R;

import kotlinx.coroutines.CoroutineScope;

public abstract class ItemMiniAlbumCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView captionText;

  @Bindable
  protected CoroutineScope scope;

  @Bindable
  protected MiniAlbumDto album;

  @Bindable
  protected CoilDrawableSrc coverDrawable;

  @Bindable
  protected BlurTransformation.Config blurConfig;

  @Bindable
  protected View.OnClickListener clickListener;

  protected ItemMiniAlbumCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView backgroundImage, TextView titleText, TextView captionText) {
    // Passes the binding component, the root and the observed-field count to ViewDataBinding
    // before storing the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.captionText = captionText;
  }

  @Deprecated
  public static ItemMiniAlbumCoverBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of item_mini_album_cover.
    return (ItemMiniAlbumCoverBinding)bind(component, view, R.layout.item_mini_album_cover);
  }

  public static ItemMiniAlbumCoverBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMiniAlbumCoverBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; a null parent inflates it detached.
    return (ItemMiniAlbumCoverBinding)inflateInternal(inflater, R.layout.item_mini_album_cover, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemMiniAlbumCoverBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root comes back detached.
    return (ItemMiniAlbumCoverBinding)inflateInternal(inflater, R.layout.item_mini_album_cover, null, false, component);
  }

  @NonNull
  public static ItemMiniAlbumCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMiniAlbumCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates detached with the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
