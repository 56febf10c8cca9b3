/*
 * Holds a view binding for a layout whose root view is itself a PhotoView, so the root and the
 * photoView field refer to the same view. Inflation always goes through bind, which only checks
 * for null and casts.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.vaib.ai.R;

public final class ItemViewSinglePicBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootPhotoView;

  @NonNull
  public final PhotoView photoView;

  private ItemViewSinglePicBinding(@NonNull PhotoView rootPhotoView,
      @NonNull PhotoView photoView) {
    this.rootPhotoView = rootPhotoView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootPhotoView;
  }

  @NonNull
  public static ItemViewSinglePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSinglePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; if attachToParent is true,
    // a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.item_view_single_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSinglePicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a PhotoView.
    PhotoView photoView = (PhotoView) rootView;

    return new ItemViewSinglePicBinding((PhotoView) rootView, photoView);
  }
}
