/*
 * Wraps the activity_pick_guide layout, whose root is a LinearLayoutCompat, and gives typed,
 * non-null access to the views under it. Both inflate overloads end in bind. bind resolves each
 * child by id in a fixed order and either builds the holder or throws naming the first id not
 * found. The public fields are final and set once in the private constructor.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.widget.CarouselNoSnap;
import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.vaib.ai.R;

public final class ActivityPickGuideBinding implements ViewBinding {
  /**
   * Private so the root is read through getRoot, typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actionButton;

  @NonNull
  public final CarouselNoSnap carousel;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final ToolBarTitleView titleView;

  private ActivityPickGuideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actionButton, @NonNull CarouselNoSnap carousel,
      @NonNull LinearLayoutCompat container, @NonNull NestedScrollView contentContainer,
      @NonNull ToolBarTitleView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.carousel = carousel;
    this.container = container;
    this.contentContainer = contentContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens through addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pick_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickGuideBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one that is missing.
    int id;
    // Any null lookup breaks out here with id still set to that view's id for the error after the
    // block.
    missingId: {
      id = R.id.action_button;
      AppCompatTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.carousel;
      CarouselNoSnap carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      ToolBarTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat, otherwise ClassCastException is
      // thrown.
      return new ActivityPickGuideBinding((LinearLayoutCompat) rootView, actionButton, carousel,
          container, contentContainer, titleView);
    }
    // Reports the missing view by resource name, so the message names the exact layout entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
