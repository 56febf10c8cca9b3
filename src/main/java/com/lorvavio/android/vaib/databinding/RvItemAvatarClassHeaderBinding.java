/*
 * Binds the header item of the avatar class list, a FrameLayout root holding one required
 * MaterialTextView found by the tvName id. A missing child ends bind with an exception naming the
 * absent id.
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

public final class RvItemAvatarClassHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView nameView;

  private RvItemAvatarClassHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAvatarClassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return RvItemAvatarClassHeaderBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAvatarClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the parent's layout params while letting
    // attachToParent decide placement; a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.rv_item_avatar_class_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RvItemAvatarClassHeaderBinding.bind(root);
  }

  @NonNull
  public static RvItemAvatarClassHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so the error path below can only ever report tvName.
      id = R.id.tvName;
      MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the child is found, so a missing child is reported before
      // a wrong root type.
      return new RvItemAvatarClassHeaderBinding((FrameLayout) rootView, nameView);
    }
    // getResourceName yields the full resource name, which makes the message point to the layout
    // entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
