/*
 * Binds the country-code row, a tvCode text and a tvName text inside a ConstraintLayout root. The
 * inflate overloads inflate the row layout and delegate to bind, which finds tvCode and then
 * tvName and throws naming the first one missing. The container field is not a separate child but
 * the root itself, so container and getRoot() return the same view. The constructor takes
 * container last, after the two texts, which differs from the field order.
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

import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public final class RvItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView codeText;

  /**
   * Same object as rootView; it is set from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView nameText;

  private RvItemCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView codeText, @NonNull MaterialTextView nameText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCountryCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.tvCode;
      MaterialTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root doubles as the container, so no ID lookup is needed and this step cannot reach
      // the missing-view path. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new RvItemCountryCodeBinding((ConstraintLayout) rootView, codeText, nameText,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
