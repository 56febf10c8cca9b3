/*
 * Binds the pick-guide card layout: an image, a label text and a separate label_container card,
 * all inside a MaterialCardView root. The inflate overloads inflate that layout and defer to bind.
 * bind finds image, label and label_container in that order and throws naming the first one
 * missing. Here labelContainer is a real child looked up by ID, not the root reused.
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

public final class RvItemPickGuideBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialCardView labelContainer;

  private RvItemPickGuideBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView label,
      @NonNull MaterialCardView labelContainer) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.labelContainer = labelContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPickGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPickGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument passed to the inflater is always false. The inflater therefore returns
    // the item root rather than the parent, and that root is what bind casts.
    View root = inflater.inflate(R.layout.rv_item_pick_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPickGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The underscore ID maps to the camel-case labelContainer field. The lookup searches the
      // root's children, so it returns a nested card, never the root card itself.
      id = R.id.label_container;
      MaterialCardView labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. It is cast only after all three children are found.
      return new RvItemPickGuideBinding((MaterialCardView) rootView, image, label, labelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
