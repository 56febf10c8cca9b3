/*
 * Binds the video banner layout: an instructions button, a description text and a VideoView under
 * a ConstraintLayout root that also serves as the container field. Inflation goes through the
 * video_banner layout and then bind. bind looks up btnInstructions, description and viOpeningVideo
 * in that order and throws naming the first ID not found. Because container comes from the root
 * cast, getRoot and container return the same view.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public final class VideoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Mapped from the btnInstructions ID.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Mapped from the viOpeningVideo ID.
   */
  @NonNull
  public final VideoView video;

  private VideoBannerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull MaterialTextView description, @NonNull ConstraintLayout container,
      @NonNull VideoView video) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.container = container;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is a
    // separate step, so the view passed to bind stays the banner root.
    View root = inflater.inflate(R.layout.video_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btnInstructions;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This step needs no lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, before the video lookup, so a wrong root type is reported ahead of a missing
      // viOpeningVideo.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.viOpeningVideo;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new VideoBannerBinding((ConstraintLayout) rootView, button, description, container,
          video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
