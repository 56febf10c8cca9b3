/*
 * Gives typed access to the avatar-class bottom sheet layout: a RelativeLayout root with a close
 * button, a recycler view, a title and an info message text. Both inflate variants end in bind. It
 * resolves the four views in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.ui.NcwRecyclerView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

/**
 * A view binding class for the layout file: res/layout/dialog_avatar_class_bottom_sheet.xml.
 */
@SuppressWarnings("unused")
public final class DialogAvatarClassBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final NcwRecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView infoMessageText;

  private DialogAvatarClassBottomSheetBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView closeButton, @NonNull NcwRecyclerView recyclerView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView infoMessageText) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.infoMessageText = infoMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAvatarClassBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent itself when attachToParent is true, so that
   * case needs a non-null parent.
   */
  @NonNull
  public static DialogAvatarClassBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_avatar_class_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarClassBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the ID under test, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Example: if close_button is found but recycler_view is not, id stays R.id.recycler_view.
      // The title and info message are never looked up, and the error names recycler_view.
      id = R.id.recycler_view;
      NcwRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The title text view is looked up under the ID title, which differs from its field name.
      id = R.id.title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvInfoMessage;
      MaterialTextView infoMessageText = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageText == null) {
        break missingId;
      }

      return new DialogAvatarClassBottomSheetBinding((RelativeLayout) rootView, closeButton,
          recyclerView, titleText, infoMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
