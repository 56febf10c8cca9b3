/*
 * Binds the mood item layout, a MaterialCardView root holding one tvMood text view. Both inflate
 * overloads inflate that layout and call bind, which casts the root, looks up tvMood and throws
 * with its resource name when it is missing. cardView and the private root are the same instance,
 * exposed both as a public field and through getRoot.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public final class RvItemMoodBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView moodText;

  private RvItemMoodBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView moodText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.moodText = moodText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_mood, parent, false);
    if (attachToParent) {
      // The view is added after inflation rather than through the inflater's attach flag. That way
      // bind always receives the item's own root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMoodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before the
      // tvMood lookup.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.tvMood;
      MaterialTextView moodText = ViewBindings.findChildViewById(rootView, id);
      if (moodText == null) {
        break missingId;
      }

      return new RvItemMoodBinding((MaterialCardView) rootView, cardView, moodText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
