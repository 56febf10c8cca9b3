/*
 * Binds an avatar section row: a LinearLayoutCompat root holding two required FrameLayout children
 * with ids column_1 and column_2. bind finds them in that order and throws an exception naming the
 * first one that is absent. The inflate overloads route the new view through bind.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vaib.ai.R;

public final class RvItemAvatarSectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout column1;

  @NonNull
  public final FrameLayout column2;

  private RvItemAvatarSectionRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout column1, @NonNull FrameLayout column2) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAvatarSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return RvItemAvatarSectionRowBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAvatarSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout params; attachToParent true then adds
    // it, and requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_avatar_section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RvItemAvatarSectionRowBinding.bind(root);
  }

  @NonNull
  public static RvItemAvatarSectionRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit, with id naming the view being
    // looked for.
    missingId: {
      id = R.id.column_1;
      FrameLayout column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      // Checked only after column_1 was found, so a layout lacking both reports column_1.
      id = R.id.column_2;
      FrameLayout column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      // The root cast comes last, so a missing column is reported before a root of the wrong type.
      return new RvItemAvatarSectionRowBinding((LinearLayoutCompat) rootView, column1, column2);
    }
    // Converts the numeric id to its resource name so the message identifies the absent column.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
