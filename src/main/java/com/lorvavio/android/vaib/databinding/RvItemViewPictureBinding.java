/*
 * Binds the view-picture item, an ivPicture image and an ivSelected icon inside a ConstraintLayout
 * root. Both inflate overloads inflate the item layout and hand its root to bind. bind resolves
 * ivPicture and then ivSelected and throws naming the first missing ID. The picture and
 * selectedIcon fields map from those two IDs.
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

public final class RvItemViewPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView picture;

  @NonNull
  public final AppCompatImageView selectedIcon;

  private RvItemViewPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView picture, @NonNull AppCompatImageView selectedIcon) {
    this.rootView = rootView;
    this.picture = picture;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemViewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemViewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_view_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemViewPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.ivPicture;
      AppCompatImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // id is overwritten only after ivPicture was found. A message naming ivSelected therefore
      // means ivPicture was present.
      id = R.id.ivSelected;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new RvItemViewPictureBinding((ConstraintLayout) rootView, picture, selectedIcon);
    }
    // getResourceName returns the full package:type/entry name of the ID that failed. That name is
    // appended after the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
