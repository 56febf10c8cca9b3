/*
 * Binds the avatar card item: it inflates or accepts a ConstraintLayout root and looks up the one
 * required avatar image inside it. The lookup happens once in bind and the field is final, so
 * holders reuse it without searching again.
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

import com.vaib.ai.R;

public final class RvItemAvatarCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  private RvItemAvatarCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAvatarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return RvItemAvatarCardBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAvatarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it is a separate step, so a null
    // parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.rv_item_avatar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RvItemAvatarCardBinding.bind(root);
  }

  @NonNull
  public static RvItemAvatarCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to a single error path, with id still holding
    // the id that was being sought.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root cast comes after the child lookup, so a missing avatar is reported before a wrong
      // root type.
      return new RvItemAvatarCardBinding((ConstraintLayout) rootView, avatar);
    }
    // Turns the numeric id into its resource name so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
