/*
 * Declares the typed binding for the empty-collections layout. It exposes its image, title and
 * message views and holds one bindable Boolean, showEmpty, whose abstract setter a subclass
 * implements. The static bind and inflate factories all call ViewDataBinding's bind or
 * inflateInternal with the same layout resource and cast the result. The non-deprecated overloads
 * supply the default component.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vaib.ai.R;

public abstract class LayoutNoCollectionsBinding extends ViewDataBinding {
  /**
   * Nullable; the subclass unboxes it so that null counts as false.
   */
  @Bindable
  protected Boolean mShowEmpty;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  /**
   * The three child views are passed in once here and stay final, so they cannot be swapped after
   * construction.
   */
  protected LayoutNoCollectionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
      TextView title, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.message = message;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  @Deprecated
  public static LayoutNoCollectionsBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for this view is of this type.
    return (LayoutNoCollectionsBinding)bind(component, view, R.layout.layout_no_collections);
  }

  public static LayoutNoCollectionsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoCollectionsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to parent; either way the same binding comes
    // back.
    return (LayoutNoCollectionsBinding)inflateInternal(inflater, R.layout.layout_no_collections, parent, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNoCollectionsBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that the caller must place.
    return (LayoutNoCollectionsBinding)inflateInternal(inflater, R.layout.layout_no_collections, null, false, component);
  }

  @NonNull
  public static LayoutNoCollectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNoCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and the default component.
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
