/*
 * Declares the typed views of the upload-photos layout and a bindable slot for its
 * UploadPhotosViewModel. The static inflate and bind variants resolve
 * R.layout.fragment_upload_photos to the concrete binding, passing either DataBindingUtil's
 * default component or a given one. Setting the view model through setViewModel is what triggers
 * the progress text to update.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.create.UploadPhotosViewModel;
import com.google.android.material.card.MaterialCardView;
import com.vaib.ai.R;

public abstract class FragmentUploadPhotosBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialCardView hintCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView progressCard;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written by setViewModel in the implementation and read at the start of its executeBindings
   * pass. It may be null, and the bound text is then built from no progress value.
   */
  @Bindable
  protected UploadPhotosViewModel mViewModel;

  /**
   * Stores each view once, and the fields are final. The local field count is passed on to
   * ViewDataBinding for the observed LiveData slots.
   */
  protected FragmentUploadPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, MaterialCardView hintCard, AppCompatImageView image,
      ProgressBar progressBar, CardView progressCard, AppCompatTextView progressText,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.hintCard = hintCard;
    this.image = image;
    this.progressBar = progressBar;
    this.progressCard = progressCard;
    this.progressText = progressText;
    this.title = title;
  }

  /**
   * The implementation stores the model, marks flag 0x2 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable UploadPhotosViewModel viewModel);

  @NonNull
  public static FragmentUploadPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUploadPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding with the given component through inflateInternal.
    return ViewDataBinding.<FragmentUploadPhotosBinding>inflateInternal(inflater, R.layout.fragment_upload_photos, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUploadPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadPhotosBinding>inflateInternal(inflater, R.layout.fragment_upload_photos, null, false, component);
  }

  public static FragmentUploadPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_upload_photos.
    return (FragmentUploadPhotosBinding)bind(component, view, R.layout.fragment_upload_photos);
  }
}
