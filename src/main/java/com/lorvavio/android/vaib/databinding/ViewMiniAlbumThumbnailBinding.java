/*
 * Binds the view_mini_album_thumbnail layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by ID and returns a binding only when
 * all six are found. The root must be a MaterialCardView. It is cast and stored both as rootView
 * and as the public card field, so both refer to the same view. If a child is absent, the lookup
 * stops at the first missing ID and throws a NullPointerException naming that ID's resource name.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public final class ViewMiniAlbumThumbnailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View mask;

  @NonNull
  public final MaterialTextView textMajor;

  @NonNull
  public final MaterialTextView textMinor;

  @NonNull
  public final FrameLayout thumbnail;

  private ViewMiniAlbumThumbnailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView image, @NonNull View mask, @NonNull MaterialTextView textMajor,
      @NonNull MaterialTextView textMinor, @NonNull FrameLayout thumbnail) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.image = image;
    this.mask = mask;
    this.textMajor = textMajor;
    this.textMinor = textMinor;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniAlbumThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniAlbumThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters while
    // the returned view is still this layout's root, not the parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.view_mini_album_thumbnail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The one-argument overload passes null with false, so it never reaches
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniAlbumThumbnailBinding bind(@NonNull View rootView) {
    // The cast assumes the layout's top-level view is a MaterialCardView. Any other root type
    // throws ClassCastException before any child is looked up.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    // Each step stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id holding the first child not found, and later children are not searched.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.text_major;
      MaterialTextView textMajor = ViewBindings.findChildViewById(rootView, id);
      if (textMajor == null) {
        break missingId;
      }

      id = R.id.text_minor;
      MaterialTextView textMinor = ViewBindings.findChildViewById(rootView, id);
      if (textMinor == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      FrameLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ViewMiniAlbumThumbnailBinding((MaterialCardView) rootView, card, icon, image, mask,
          textMajor, textMinor, thumbnail);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
