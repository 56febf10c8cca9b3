/*
 * Binds the view_toolbar_title_view layout, rooted at a ConstraintLayout, to six child views:
 * back, end and second-end images, and left, end and title text views. inflate creates the tree
 * unattached, optionally adds the root to the parent, and hands it to bind, which requires every
 * child to exist. Field names differ from the layout IDs they are read from; for example, back
 * comes from ivBack and endText from tvEndText.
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

import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public final class ViewToolbarTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView end;

  @NonNull
  public final AppCompatImageView secondEnd;

  @NonNull
  public final MaterialTextView endText;

  @NonNull
  public final MaterialTextView leftText;

  @NonNull
  public final MaterialTextView title;

  private ViewToolbarTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView end,
      @NonNull AppCompatImageView secondEnd, @NonNull MaterialTextView endText,
      @NonNull MaterialTextView leftText, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.end = end;
    this.secondEnd = secondEnd;
    this.endText = endText;
    this.leftText = leftText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout parameters while the
    // returned view is still this layout's root.
    View root = inflater.inflate(R.layout.view_toolbar_title_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument overload passes null with
      // false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break exits with the ID of the first absent child
    // in this order, and later children are not searched.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      AppCompatImageView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.ivSecondEnd;
      AppCompatImageView secondEnd = ViewBindings.findChildViewById(rootView, id);
      if (secondEnd == null) {
        break missingId;
      }

      id = R.id.tvEndText;
      MaterialTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tvLeftText;
      MaterialTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found, so a wrong root type throws
      // ClassCastException rather than the missing-ID error.
      return new ViewToolbarTitleViewBinding((ConstraintLayout) rootView, back, end, secondEnd,
          endText, leftText, title);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
