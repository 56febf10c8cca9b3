/*
 * Binds an avatar collection item: a ConstraintLayout root holding two required image views with
 * ids ivPicture and ivSelected. bind looks them up in that order and throws on the first one
 * absent, naming it. The inflate overloads create the view and then hand it to bind.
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

public final class RvItemAvatarCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView picture;

  @NonNull
  public final AppCompatImageView selected;

  private RvItemAvatarCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView picture, @NonNull AppCompatImageView selected) {
    this.rootView = rootView;
    this.picture = picture;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return RvItemAvatarCollectionBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached at inflation; the explicit addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_avatar_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RvItemAvatarCollectionBinding.bind(root);
  }

  @NonNull
  public static RvItemAvatarCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, carrying the current id to the shared error
    // path.
    missingId: {
      id = R.id.ivPicture;
      AppCompatImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // Reached only when ivPicture was found; if both are absent, the error names ivPicture.
      id = R.id.ivSelected;
      AppCompatImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Both children exist at this point; the root cast can still throw ClassCastException if the
      // root is not a ConstraintLayout.
      return new RvItemAvatarCollectionBinding((ConstraintLayout) rootView, picture, selected);
    }
    // Reached only through a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
