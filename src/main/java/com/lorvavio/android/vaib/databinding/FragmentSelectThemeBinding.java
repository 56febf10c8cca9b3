/*
 * Declares the typed view fields and the bindable UploadPhotosViewModel for the
 * fragment_select_theme layout, with static helpers that inflate or bind that layout. A concrete
 * subclass supplies the views through the protected constructor and implements setViewModel.
 * Callers inflate or bind, then set the view model.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.create.UploadPhotosViewModel;
import com.lorvavio.android.vaib.ui.NcwRecyclerView;
import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

public abstract class FragmentSelectThemeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final MaterialTextView themeLabel;

  @NonNull
  public final NcwRecyclerView themeRecycler;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final ToolBarTitleView toolbarTitle;

  /**
   * It has the same view model type as the pick-photos binding, so one UploadPhotosViewModel
   * instance can be set on both bindings.
   */
  @Bindable
  protected UploadPhotosViewModel viewModel;

  /**
   * The subclass passes the views already cast, and they are stored in final fields that are never
   * reassigned.
   */
  protected FragmentSelectThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView descriptionText,
      AppCompatTextView actionText, MaterialTextView themeLabel, NcwRecyclerView themeRecycler,
      MaterialTextView footerText, ToolBarTitleView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
    this.themeLabel = themeLabel;
    this.themeRecycler = themeRecycler;
    this.footerText = footerText;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable UploadPhotosViewModel viewModel);

  /**
   * These two overloads supply DataBindingUtil's default component and delegate to the deprecated
   * forms, which call inflateInternal with R.layout.fragment_select_theme.
   */
  @NonNull
  public static FragmentSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectThemeBinding>inflateInternal(inflater, R.layout.fragment_select_theme, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentSelectThemeBinding>inflateInternal(inflater, R.layout.fragment_select_theme, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_select_theme instead of inflating a new one.
   */
  public static FragmentSelectThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning a binding created for this layout.
    return (FragmentSelectThemeBinding)bind(component, view, R.layout.fragment_select_theme);
  }
}
