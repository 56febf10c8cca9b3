/*
 * Gives typed access to the upload-photos layout, a FrameLayout root holding one
 * FragmentContainerView. Both inflate variants end in bind, which looks up the container by ID and
 * throws with the ID's resource name if it is absent.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vaib.ai.R;

/**
 * A view binding class for the layout file: res/layout/activity_upload_photos.xml.
 */
@SuppressWarnings("unused")
public final class ActivityUploadPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContent;

  private ActivityUploadPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContent) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, using parent only for layout parameters, then adds the root itself when
   * attachToParent is true; that case therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityUploadPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPhotosBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labeled block by break, so the code after it runs only for a
    // missing view. The root must be a FrameLayout, or the cast throws.
    missingId: {
      id = R.id.fragment_content;
      FragmentContainerView fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      return new ActivityUploadPhotosBinding((FrameLayout) rootView, fragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
