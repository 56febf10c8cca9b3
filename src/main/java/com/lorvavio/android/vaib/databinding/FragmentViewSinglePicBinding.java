/*
 * Holds direct references to the single-picture layout's two share buttons and its ViewPager2,
 * without data binding variables or dirty flags. inflate builds the view and hands it to bind.
 * bind looks up each required child by id and throws if any is missing.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public final class FragmentViewSinglePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnShareToSocial;

  @NonNull
  public final MaterialTextView btnShareToVAIB;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentViewSinglePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnShareToSocial, @NonNull MaterialTextView btnShareToVAIB,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnShareToSocial = btnShareToSocial;
    this.btnShareToVAIB = btnShareToVAIB;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewSinglePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewSinglePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand only when asked. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_view_single_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewSinglePicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and the code breaks out of the block,
    // id still names that view for the exception message.
    missingId: {
      id = R.id.btnShareToSocial;
      MaterialTextView btnShareToSocial = ViewBindings.findChildViewById(rootView, id);
      if (btnShareToSocial == null) {
        break missingId;
      }

      id = R.id.btnShareToVAIB;
      MaterialTextView btnShareToVAIB = ViewBindings.findChildViewById(rootView, id);
      if (btnShareToVAIB == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every required child was found. The root itself must be the layout's ConstraintLayout, or
      // this cast fails.
      return new FragmentViewSinglePicBinding((ConstraintLayout) rootView, btnShareToSocial,
          btnShareToVAIB, viewPager);
    }
    // Turns the failing id into its resource name, so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
