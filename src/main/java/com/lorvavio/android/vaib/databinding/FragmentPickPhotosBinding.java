package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavio.android.vaib.create.UploadPhotosViewModel;
import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.vaib.ai.R;

/**
 * Data binding for the pick-photos layout. Its only variable is the view model, and every view
 * field is set once in the constructor.
 */
public abstract class FragmentPickPhotosBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapsing;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final ToolBarTitleView toolBarTitle;

  @NonNull
  public final AppCompatTextView tvCounter;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  /**
   * Set through setViewModel and read on the next binding pass. Null is allowed.
   */
  @Bindable
  protected UploadPhotosViewModel mViewModel;

  /**
   * The constructor takes the views in a different order from the fields, and six of them are
   * AppCompatTextView. A subclass that mixes up positions compiles but binds the wrong text views.
   */
  protected FragmentPickPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCounter, AppBarLayout appBar, AppCompatTextView tvEmpty,
      MaterialButton btnConfirm, AppCompatImageView ivBack, AppCompatTextView tvHeader,
      RecyclerView rvPhotos, AppCompatTextView tvNext, AppCompatTextView tvSelectedCount,
      ToolBarTitleView toolBarTitle, CollapsingToolbarLayout layoutCollapsing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.layoutCollapsing = layoutCollapsing;
    this.rvPhotos = rvPhotos;
    this.toolBarTitle = toolBarTitle;
    this.tvCounter = tvCounter;
    this.tvEmpty = tvEmpty;
    this.tvHeader = tvHeader;
    this.tvNext = tvNext;
    this.tvSelectedCount = tvSelectedCount;
  }

  /**
   * Null is accepted. The value takes effect on the next binding pass.
   */
  public abstract void setViewModel(@Nullable UploadPhotosViewModel vm);

  /**
   * Binds an already inflated layout with the given binding component, passed as Object.
   *
   * @param view The root View of the inflated binding layout
   * @param component The binding component to which this binding instance belongs
   * @return The instantiated binding.
   *
   * @deprecated Use {@link #bind(View view)} directly
   */
  @Deprecated
  public static FragmentPickPhotosBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only while fragment_pick_photos maps to this binding class.
    return (FragmentPickPhotosBinding)bind(component, view, R.layout.fragment_pick_photos);
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param root The parent to which the inflated layout binding instance is
   *     added or null for no parent
   * @param attachToRoot true if the inflated binding should be added to the
   *     parent or false if no parent is provided.
   * @param component The binding component to which this binding instance
   *     belongs
   * @return The instantiated binding.
   *
   * @deprecated Use {@link #inflate(LayoutInflater inflater, ViewGroup root,
   *     boolean attachToRoot)} directly
   */
  @Deprecated
  @NonNull
  public static FragmentPickPhotosBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing attachToRoot true with a null root fails the same way a plain inflate would.
    return (FragmentPickPhotosBinding)inflateInternal(inflater, R.layout.fragment_pick_photos, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent, with the given binding component, passed as Object.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The binding component to which this binding instance
   *     belongs
   * @return The instantiated binding.
   *
   * @deprecated Use {@link #inflate(LayoutInflater inflater)} directly
   */
  @Deprecated
  @NonNull
  public static FragmentPickPhotosBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout params are not resolved against any container.
    return (FragmentPickPhotosBinding)inflateInternal(inflater, R.layout.fragment_pick_photos, null, false, component);
  }

  /**
   * The default DataBindingComponent is used.
   *
   * @param root The parent to which the inflated layout binding instance is
   *     added or null for no parent of the binding instance.
   * @param attachToRoot true if the inflated binding should be added to the
   *     parent or false if no parent is provided.
   * @return The instantiated binding.
   */
  @NonNull
  public static FragmentPickPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry points route here with the default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The default DataBindingComponent is used.
   *
   * @return The instantiated binding.
   */
  @NonNull
  public static FragmentPickPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the deprecated no-parent variant with the default component.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated layout; the default DataBindingComponent is used.
   *
   * @param view The root View of the inflated binding layout
   * @return The instantiated binding.
   */
  public static FragmentPickPhotosBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_pick_photos, or the cast in
    // bindWithComponent fails.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
