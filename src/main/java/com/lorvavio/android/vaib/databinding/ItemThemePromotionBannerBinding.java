/*
 * Declares the typed view handles and bindable variables for the theme promotion banner layout,
 * along with static factories that either bind an existing view or inflate the layout. Every
 * factory ends in the data binding library's bind or inflateInternal with the same layout id, so
 * the caller gets the concrete binding the library has registered for that layout. The bindable
 * fields are written only by the subclass setters.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * Subclasses fill the three final view fields through the constructor and keep their own change
 * tracking for scope, imageSource and clickListener.
 */
public abstract class ItemThemePromotionBannerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView actionText;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Typed as CoroutineScope and used only together with clickListener when wiring the action text click.
   */
  @Bindable
  protected CoroutineScope scope;

  /**
   * Source handed to the image loader for bannerImage; the subclass setter accepts null.
   */
  @Bindable
  protected CoilRequestSrc imageSource;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the banner passes 0
   * because none of its variables are observed.
   */
  protected ItemThemePromotionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView actionText, AppCompatImageView bannerImage, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
  }

  @Deprecated
  public static ItemThemePromotionBannerBinding bindWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    // The cast relies on the library returning the binding registered for
    // item_theme_promotion_banner, so the view must come from that layout.
    return (ItemThemePromotionBannerBinding)bind(component, view, R.layout.item_theme_promotion_banner);
  }

  /**
   * Binds an already inflated banner view with the default binding component.
   */
  public static ItemThemePromotionBannerBinding bind(@NonNull final View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThemePromotionBannerBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return inflateInternal(inflater, R.layout.item_theme_promotion_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemThemePromotionBannerBinding inflateWithoutParent(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return inflateWithComponent(inflater, null, false, component);
  }

  @NonNull
  public static ItemThemePromotionBannerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemThemePromotionBannerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout params are not resolved
    // against any parent.
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
