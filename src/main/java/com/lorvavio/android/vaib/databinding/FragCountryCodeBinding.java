/*
 * View-binding holder for the country-code screen: a LinearLayoutCompat root holding a close
 * image, an NcwRecyclerView and a SearchView. inflate inflates without attaching, attaches only on
 * request, and passes the root to bind. bind looks up the three children by ID in a fixed order
 * and throws NullPointerException naming the first one not found.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.ui.NcwRecyclerView;
import com.vaib.ai.R;

public final class FragCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under layout ID ivClose, not under its own field name.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final NcwRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Private, so holders come only from bind after all three views are found.
   */
  private FragCountryCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeButton, @NonNull NcwRecyclerView recyclerView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.frag_country_code, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCountryCodeBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error names the view that was not found.
    int id;
    missingId: {
      // The close button is looked up by the layout ID ivClose.
      id = R.id.ivClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NcwRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat throws ClassCastException if the root is another type.
      return new FragCountryCodeBinding((LinearLayoutCompat) rootView, closeButton, recyclerView,
          searchView);
    }
    // Example: if ivClose is found but recyclerView is not, searchView is never looked up and the
    // message names recyclerView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
