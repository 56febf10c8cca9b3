/*
 * Declares the typed binding for the create-album menu layout. It exposes one MaterialTextView and
 * holds three bindable inputs whose abstract setters a subclass implements: a coroutine scope, a
 * LiveData<Boolean> enabled flag and a click listener. Every static bind and inflate factory ends
 * in ViewDataBinding's bind or inflateInternal with the same layout resource and casts the result
 * to this type. The non-deprecated factories supply DataBindingUtil's default component.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

import kotlinx.coroutines.CoroutineScope;

public abstract class LayoutMenuCreateAlbumBinding extends ViewDataBinding {
  @Bindable
  protected CoroutineScope mScope;

  @Bindable
  protected LiveData<Boolean> mEnabledState;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final MaterialTextView createAlbumText;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * here that is one, for the LiveData.
   */
  protected LayoutMenuCreateAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView createAlbumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAlbumText = createAlbumText;
  }

  public abstract void setScope(@Nullable CoroutineScope scope);

  public abstract void setEnabledState(@Nullable LiveData<Boolean> enabledState);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Deprecated
  public static LayoutMenuCreateAlbumBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding created for this view is of this type.
    return (LayoutMenuCreateAlbumBinding)bind(component, view, R.layout.layout_menu_create_album);
  }

  public static LayoutMenuCreateAlbumBinding bind(@NonNull View view) {
    // Entry point for a view that is already inflated; it fills in the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMenuCreateAlbumBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to parent; the binding returned is the
    // same in either case.
    return (LayoutMenuCreateAlbumBinding)inflateInternal(inflater, R.layout.layout_menu_create_album, parent, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMenuCreateAlbumBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy.
    return (LayoutMenuCreateAlbumBinding)inflateInternal(inflater, R.layout.layout_menu_create_album, null, false, component);
  }

  @NonNull
  public static LayoutMenuCreateAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMenuCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and the default component.
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
