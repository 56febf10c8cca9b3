/*
 * Binds an avatar class card whose root is a MaterialCardView, exposing that root twice (as
 * rootView and cardView) along with a required image and a required name text. bind checks each
 * child id in turn and stops at the first missing one, reporting it by resource name. Every
 * inflate overload ends in bind.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public final class RvItemAvatarClassBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView nameView;

  private RvItemAvatarClassBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView image,
      @NonNull MaterialTextView nameView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAvatarClassBinding inflate(@NonNull LayoutInflater inflater) {
    return RvItemAvatarClassBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAvatarClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself; attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.rv_item_avatar_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RvItemAvatarClassBinding.bind(root);
  }

  @NonNull
  public static RvItemAvatarClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as cardView; this cast throws ClassCastException before any child lookup
      // if the root is another type.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // id is updated before each lookup so the error path reports whichever view was missing;
      // image is checked before tvName.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The view with id tvName is exposed as nameView.
      id = R.id.tvName;
      MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new RvItemAvatarClassBinding((MaterialCardView) rootView, cardView, image, nameView);
    }
    // Reached only by a break, with id holding the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
