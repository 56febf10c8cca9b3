/*
 * Binds the onboarding item row: a description text, a samplePic image and a tvState text under a
 * ConstraintLayout root. Inflation goes through the layout resource and then bind, which resolves
 * the three children in the order description, samplePic, tvState. The first null result stops the
 * search, and its ID's resource name goes into the thrown NullPointerException. The ID description
 * maps to the descriptionText field and tvState maps to stateText.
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

public final class RvItemOnboardingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final AppCompatImageView samplePic;

  @NonNull
  public final MaterialTextView stateText;

  private RvItemOnboardingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionText, @NonNull AppCompatImageView samplePic,
      @NonNull MaterialTextView stateText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.samplePic = samplePic;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemOnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's own layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemOnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemOnboardingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.description;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.samplePic;
      AppCompatImageView samplePic = ViewBindings.findChildViewById(rootView, id);
      if (samplePic == null) {
        break missingId;
      }

      // This is reached only when description and samplePic were both found. If only tvState is
      // absent, the exception names tvState.
      id = R.id.tvState;
      MaterialTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is the last check, made only after all three
      // lookups succeed.
      return new RvItemOnboardingItemBinding((ConstraintLayout) rootView, descriptionText,
          samplePic, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
