/*
 * Wraps the inflated activity_avatar_processing layout and gives typed, non-null access to its
 * root ConstraintLayout and the child views below it. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order, then either builds the holder from all of them or
 * throws for the first id it cannot find. Callers take the view tree from getRoot and reach the
 * children through public final fields, which are set once in the constructor and not changed
 * afterwards.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.vaib.ai.R;

public final class ActivityAvatarProcessingBinding implements ViewBinding {
  /**
   * Kept private so the root is read only through getRoot, whose return type narrows the
   * ViewBinding contract to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton enableNotificationButton;

  @NonNull
  public final AppCompatImageView ivProcessing;

  @NonNull
  public final MaterialCardView notificationCard;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView progressCard;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatTextView tvProcessing;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityAvatarProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull MaterialButton enableNotificationButton,
      @NonNull AppCompatImageView ivProcessing, @NonNull MaterialCardView notificationCard,
      @NonNull ProgressBar progress, @NonNull CardView progressCard,
      @NonNull AppCompatTextView progressText, @NonNull AppCompatTextView tvProcessing) {
    this.rootView = rootView;
    this.description = description;
    this.enableNotificationButton = enableNotificationButton;
    this.ivProcessing = ivProcessing;
    this.notificationCard = notificationCard;
    this.progress = progress;
    this.progressCard = progressCard;
    this.progressText = progressText;
    this.tvProcessing = tvProcessing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent is only used to build layout params for the
    // root, and the explicit addView below does the attaching, so the root is added at most once.
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_avatar_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarProcessingBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the code after the block knows which one to report. The return inside runs only if
    // every lookup succeeds.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enableNotification;
      MaterialButton enableNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationButton == null) {
        break missingId;
      }

      id = R.id.ivProcessing;
      AppCompatImageView ivProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessing == null) {
        break missingId;
      }

      id = R.id.notificationCard;
      MaterialCardView notificationCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_card;
      CardView progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tvProcessing;
      AppCompatTextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new ActivityAvatarProcessingBinding((ConstraintLayout) rootView, description,
          enableNotificationButton, ivProcessing, notificationCard, progress, progressCard,
          progressText, tvProcessing);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, a
    // missing progress bar is reported as the name of R.id.progress rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
