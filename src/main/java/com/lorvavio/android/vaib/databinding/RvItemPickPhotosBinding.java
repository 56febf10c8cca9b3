/*
 * Binds the pick-photos item, with a check_icon image and an image view under a ConstraintLayout
 * root. Both inflate overloads inflate that item layout and finish in bind. bind looks up
 * check_icon before image and throws with the resource name of whichever is missing first. The
 * result holds non-null references to both image views and to the root.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vaib.ai.R;

public final class RvItemPickPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView image;

  private RvItemPickPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkIcon, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPickPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPickPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_pick_photos, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because the attach goes through parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPickPhotosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.check_icon;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // If check_icon were missing, the method would already have left the block. So when this
      // lookup fails, the error can only name image.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after both children are found.
      return new RvItemPickPhotosBinding((ConstraintLayout) rootView, checkIcon, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
