/*
 * Abstract data-binding class for the act_almost_there screen. It keeps references to the views
 * with ids as final fields, declares two bindable variables, and offers static factories that
 * inflate the layout or bind an existing view. The implementation class passes the views to the
 * constructor and implements the two setters. Factories that take no component pass
 * DataBindingUtil's default component. Callers set the view model and the payment-method set, and
 * the implementation then updates the cards, texts and button from them.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.http.response.PaymentMethod;
import com.lorvavio.android.vaib.ui.options.OptionsViewModel;
import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

import java.util.Set;

public abstract class ActAlmostThereBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final MaterialCardView creditCard;

  @NonNull
  public final MaterialCardView iapCard;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final AppCompatImageView tickImage;

  @NonNull
  public final ToolBarTitleView titleView;

  @NonNull
  public final TextView iapDescText;

  @NonNull
  public final TextView inviteDescText;

  @NonNull
  public final TextView tipTitleExtraText;

  @NonNull
  public final TextView buyAmountText;

  @NonNull
  public final TextView cardContentExtraText;

  @NonNull
  public final TextView cardSubjectText;

  @NonNull
  public final MaterialTextView tipTitleText;

  /**
   * Supplies the loading state, the selected method, the counts and the price text; the
   * implementation observes LiveData read from it, not the object itself.
   */
  @Bindable
  protected OptionsViewModel viewModel;

  /**
   * Set of offered payment methods; whether the credit and IAP cards show depends on whether the
   * set contains CREDIT or IAP.
   */
  @Bindable
  protected LiveData<Set<PaymentMethod>> paymentMethods;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views arrive
   * already looked up from the inflated layout.
   */
  protected ActAlmostThereBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton continueButton, MaterialCardView creditCard, MaterialCardView iapCard,
      ImageView imgIcon, ImageView imgIcon2, AppCompatImageView tickImage,
      ToolBarTitleView titleView, TextView iapDescText, TextView inviteDescText,
      TextView tipTitleExtraText, TextView buyAmountText, TextView cardContentExtraText,
      TextView cardSubjectText, MaterialTextView tipTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.creditCard = creditCard;
    this.iapCard = iapCard;
    this.imgIcon = imgIcon;
    this.imgIcon2 = imgIcon2;
    this.tickImage = tickImage;
    this.titleView = titleView;
    this.iapDescText = iapDescText;
    this.inviteDescText = inviteDescText;
    this.tipTitleExtraText = tipTitleExtraText;
    this.buyAmountText = buyAmountText;
    this.cardContentExtraText = cardContentExtraText;
    this.cardSubjectText = cardSubjectText;
    this.tipTitleText = tipTitleText;
  }

  public abstract void setViewModel(@Nullable OptionsViewModel viewModel);

  public abstract void setPaymentMethods(@Nullable LiveData<Set<PaymentMethod>> paymentMethods);

  @NonNull
  public static ActAlmostThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and attaches the view to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActAlmostThereBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAlmostThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates act_almost_there and returns its binding cast to this type.
    return ViewDataBinding.<ActAlmostThereBinding>inflateInternal(inflater, R.layout.act_almost_there, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActAlmostThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActAlmostThereBinding>inflateInternal(inflater, R.layout.act_almost_there, null, false, component);
  }

  public static ActAlmostThereBinding bind(@NonNull View view) {
    // Binds an already inflated act_almost_there root view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAlmostThereBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActAlmostThereBinding)bind(component, view, R.layout.act_almost_there);
  }
}
