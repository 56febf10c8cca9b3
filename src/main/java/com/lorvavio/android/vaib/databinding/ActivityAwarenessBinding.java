/*
 * Holds typed references for the activity_awareness layout: its ConstraintLayout root, several
 * controls, and a nested binding for an included video banner layout. Inflation funnels into bind.
 * bind looks up the children in a fixed order, wraps the included layout's root in its own
 * binding, and throws naming the first id it cannot find. The fields are fixed once construction
 * finishes.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;
import com.youth.banner.Banner;

public final class ActivityAwarenessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatImageButton btnBannerBack;

  @NonNull
  public final MaterialTextView signUpOrLogin;

  @NonNull
  public final MaterialButton uploadNow;

  /**
   * Exposed as a nested binding rather than a plain View, so callers reach the included layout's
   * children through it.
   */
  @NonNull
  public final VideoBannerBinding videoBannerContainer;

  private ActivityAwarenessBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout bannerContainer, @NonNull AppCompatImageButton btnBannerBack,
      @NonNull MaterialTextView signUpOrLogin, @NonNull MaterialButton uploadNow,
      @NonNull VideoBannerBinding videoBannerContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.btnBannerBack = btnBannerBack;
    this.signUpOrLogin = signUpOrLogin;
    this.uploadNow = uploadNow;
    this.videoBannerContainer = videoBannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwarenessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwarenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so the root
    // is added at most once. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_awareness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwarenessBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one that is missing.
    int id;
    // A lookup that returns null breaks out of this block, leaving id set to that view's id for
    // the error after it.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnBannerBack;
      AppCompatImageButton btnBannerBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerBack == null) {
        break missingId;
      }

      id = R.id.signUpOrLogin;
      MaterialTextView signUpOrLogin = ViewBindings.findChildViewById(rootView, id);
      if (signUpOrLogin == null) {
        break missingId;
      }

      id = R.id.uploadNow;
      MaterialButton uploadNow = ViewBindings.findChildViewById(rootView, id);
      if (uploadNow == null) {
        break missingId;
      }

      id = R.id.videoBannerContainer;
      // Looked up as a plain View because it is the root of an included layout. It is then handed
      // to VideoBannerBinding.bind, and the resulting binding, not the view, is stored.
      View videoBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoBannerContainer == null) {
        break missingId;
      }
      VideoBannerBinding binding_videoBannerContainer = VideoBannerBinding.bind(videoBannerContainer);

      // The cast requires rootView to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityAwarenessBinding((ConstraintLayout) rootView, banner, bannerContainer,
          btnBannerBack, signUpOrLogin, uploadNow, binding_videoBannerContainer);
    }
    // Reports the failing lookup by resource name rather than by number, so the message points at
    // the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
