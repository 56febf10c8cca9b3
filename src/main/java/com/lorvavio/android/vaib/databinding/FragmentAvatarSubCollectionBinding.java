/*
 * View-binding holder for an avatar sub-collection screen: a ConstraintLayout root with an
 * NcwRecyclerView, a tag card, a date text and a title text. inflate inflates without attaching,
 * attaches only on request, and passes the root to bind. bind looks up recycler_view, tag,
 * text_date and title in that order, and builds the holder only when all four exist; otherwise it
 * throws NullPointerException naming the first absent ID.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.ui.NcwRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public final class FragmentAvatarSubCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NcwRecyclerView recyclerView;

  /**
   * Bound from layout ID tag, so searches by that ID find this card.
   */
  @NonNull
  public final MaterialCardView tagCard;

  @NonNull
  public final MaterialTextView textDate;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so only bind creates holders, and only with every view present.
   */
  private FragmentAvatarSubCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NcwRecyclerView recyclerView, @NonNull MaterialCardView tagCard,
      @NonNull MaterialTextView textDate, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tagCard = tagCard;
    this.textDate = textDate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarSubCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarSubCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater size the root for it without attaching yet.
    View root = inflater.inflate(R.layout.fragment_avatar_sub_collection, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarSubCollectionBinding bind(@NonNull View rootView) {
    // id always holds the current lookup, so the error after a break names the view that was not
    // found.
    int id;
    missingId: {
      // Layout IDs here use underscores (recycler_view, text_date), unlike the camel-case field
      // names.
      id = R.id.recycler_view;
      NcwRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag;
      MaterialCardView tagCard = ViewBindings.findChildViewById(rootView, id);
      if (tagCard == null) {
        break missingId;
      }

      id = R.id.text_date;
      MaterialTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is some other
      // type.
      return new FragmentAvatarSubCollectionBinding((ConstraintLayout) rootView, recyclerView,
          tagCard, textDate, title);
    }
    // Example: if recycler_view and tag are found but text_date is not, title is never looked up
    // and the message names text_date's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
