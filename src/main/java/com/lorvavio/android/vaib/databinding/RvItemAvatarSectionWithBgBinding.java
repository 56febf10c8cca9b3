/*
 * Binds an avatar section with a background: a ConstraintLayout root holding a required
 * LinearLayoutCompat with id container and a required MaterialTextView with id header. bind looks
 * up container first, then header, and throws naming the first one missing. The inflate overloads
 * create the view and pass it to bind.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public final class RvItemAvatarSectionWithBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final MaterialTextView header;

  private RvItemAvatarSectionWithBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull MaterialTextView header) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAvatarSectionWithBgBinding inflate(@NonNull LayoutInflater inflater) {
    return RvItemAvatarSectionWithBgBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAvatarSectionWithBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so attaching stays under attachToParent; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rv_item_avatar_section_with_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RvItemAvatarSectionWithBgBinding.bind(root);
  }

  @NonNull
  public static RvItemAvatarSectionWithBgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and lands on the shared error path with id set to
    // the sought view.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Checked only once container exists, so a layout lacking both reports container.
      id = R.id.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Both views exist here; the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new RvItemAvatarSectionWithBgBinding((ConstraintLayout) rootView, container, header);
    }
    // Only reached through a break, so id always names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
