/*
 * Holds typed references to the create-post layout's views: the continue button, the feeling text,
 * the zoomable post image and the tip title. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required child by id and builds the holder, or throws naming
 * the first view it could not find.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public final class FragmentCreatePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnContinue;

  @NonNull
  public final MaterialTextView etFeeling;

  @NonNull
  public final PhotoView ivPostImg;

  @NonNull
  public final MaterialTextView tvTipTitle;

  private FragmentCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnContinue, @NonNull MaterialTextView etFeeling,
      @NonNull PhotoView ivPostImg, @NonNull MaterialTextView tvTipTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etFeeling = etFeeling;
    this.ivPostImg = ivPostImg;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only supplies layout params; attaching happens
    // below, which needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePostBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left on the first missing child, and id still holds that child's id; if
    // etFeeling is absent, the message names the etFeeling resource rather than a later one.
    missingId: {
      id = R.id.btnContinue;
      MaterialTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etFeeling;
      MaterialTextView etFeeling = ViewBindings.findChildViewById(rootView, id);
      if (etFeeling == null) {
        break missingId;
      }

      id = R.id.ivPostImg;
      PhotoView ivPostImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImg == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      MaterialTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new FragmentCreatePostBinding((ConstraintLayout) rootView, btnContinue, etFeeling,
          ivPostImg, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
