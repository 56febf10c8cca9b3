/*
 * Wraps the delete-account menu item layout, whose root is a single TextView, so binding just
 * casts the root and performs no child lookups.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vaib.ai.R;

public final class MenuItemDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MenuItemDeleteAccountBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return MenuItemDeleteAccountBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params; the view is
    // added below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuItemDeleteAccountBinding.bind(root);
  }

  @NonNull
  public static MenuItemDeleteAccountBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null argument
    // fail here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new MenuItemDeleteAccountBinding((TextView) rootView);
  }
}
