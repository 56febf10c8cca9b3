/*
 * Declares the typed binding for the collapsing refer-a-friend layout. It exposes its button,
 * divider, image, imported label, description and title views and holds two bindable inputs, a
 * ReferFriendViewModel and a click listener. Concrete subclasses implement the abstract setters
 * for those inputs. Each static bind and inflate factory calls ViewDataBinding's bind or
 * inflateInternal with the same layout resource and casts the result.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.referral.ReferFriendViewModel;
import com.vaib.ai.R;

public abstract class LayoutReferFriendCollapsingBinding extends ViewDataBinding {
  /**
   * The subclass reads a LiveData from this view model and observes it, so replacing the model
   * changes which value feeds the title.
   */
  @Bindable
  protected ReferFriendViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * These final view fields are set once in the constructor from the array that the subclass
   * builds.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView importedLabel;

  @NonNull
  public final TextView mainDescription;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected LayoutReferFriendCollapsingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, View divider, ImageView image, AppCompatTextView importedLabel, TextView mainDescription,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.divider = divider;
    this.image = image;
    this.importedLabel = importedLabel;
    this.mainDescription = mainDescription;
    this.title = title;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable ReferFriendViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Deprecated
  public static LayoutReferFriendCollapsingBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for this view is of this type.
    return (LayoutReferFriendCollapsingBinding)bind(component, view, R.layout.layout_refer_friend__collapsing);
  }

  public static LayoutReferFriendCollapsingBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReferFriendCollapsingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to parent; the same binding is returned either
    // way.
    return (LayoutReferFriendCollapsingBinding)inflateInternal(inflater, R.layout.layout_refer_friend__collapsing, parent, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutReferFriendCollapsingBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot return a detached root that the caller must add.
    return (LayoutReferFriendCollapsingBinding)inflateInternal(inflater, R.layout.layout_refer_friend__collapsing, null, false, component);
  }

  @NonNull
  public static LayoutReferFriendCollapsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReferFriendCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
