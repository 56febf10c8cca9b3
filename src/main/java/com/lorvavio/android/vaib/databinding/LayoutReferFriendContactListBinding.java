/*
 * Gives typed access to the refer-a-friend contact list layout, a LinearLayout holding one
 * RecyclerView. Both inflate overloads create the root and hand it to bind. bind looks up the
 * RecyclerView by id among the root's children and either builds the binding or throws when the
 * view is absent.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vaib.ai.R;

public final class LayoutReferFriendContactListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactList;

  private LayoutReferFriendContactListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactList) {
    this.rootView = rootView;
    this.contactList = contactList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferFriendContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferFriendContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root itself rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_refer_friend__contact_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferFriendContactListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to the error path below. When the view is
    // found, the return leaves the method first.
    missingId: {
      id = R.id.contact_recycler_view;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new LayoutReferFriendContactListBinding((LinearLayout) rootView, contactList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its resource name, for example the
    // contact_recycler_view entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
