/*
 * View-binding holder for the upgrade dialog layout: a FrameLayout root with a title, a message
 * and an upgrade text view. inflate inflates without attaching, adds the view to the parent only
 * on request, and passes the root to bind. bind looks up btnUpgrade, tvMessage and tvTitle in that
 * order and throws NullPointerException naming the first one not found.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public final class DialogUpgradeAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView btnUpgrade;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogUpgradeAppBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView btnUpgrade, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvTitle) {
    // A private constructor, so a holder exists only after bind has found all three views.
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so LayoutInflater can build layout params for it, though
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_upgrade_app, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeAppBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error message names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnUpgrade;
      MaterialTextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout's root is some other view
      // type.
      return new DialogUpgradeAppBinding((FrameLayout) rootView, btnUpgrade, tvMessage, tvTitle);
    }
    // Example: if btnUpgrade is absent, lookups stop at once and the message names btnUpgrade's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
