/*
 * Holds typed references to the five views of the item_contact layout and the three variables that
 * drive them: imageRequest, invited and imageDrawable. The setters are declared abstract, so any
 * concrete subclass must store each value and schedule a refresh. The static bind and inflate
 * methods load or attach R.layout.item_contact through ViewDataBinding and cast the result to this
 * type. The non-deprecated overloads use DataBindingUtil.getDefaultComponent().
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc;
import com.vaib.ai.R;

public abstract class ItemContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final ConstraintLayout selectedLayout;

  @Bindable
  protected CoilRequestSrc imageRequest;

  /**
   * Boxed so it can be null; ItemContactBindingImpl treats null the same as false.
   */
  @Bindable
  protected Boolean invited;

  @Bindable
  protected CoilDrawableSrc imageDrawable;

  protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView name, TextView number, TextView inviteButton,
      ConstraintLayout selectedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
    this.number = number;
    this.inviteButton = inviteButton;
    this.selectedLayout = selectedLayout;
  }

  /**
   * Declared here so callers can assign values through this type without knowing the concrete
   * subclass.
   */
  public abstract void setImageRequest(@Nullable CoilRequestSrc imageRequest);

  public abstract void setInvited(@Nullable Boolean invited);

  public abstract void setImageDrawable(@Nullable CoilDrawableSrc imageDrawable);

  @Deprecated
  public static ItemContactBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of item_contact.
    return (ItemContactBinding)bind(component, view, R.layout.item_contact);
  }

  public static ItemContactBinding bind(@NonNull View view) {
    // Binds an already inflated item_contact view with the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemContactBinding)inflateInternal(inflater, R.layout.item_contact, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemContactBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToParent false.
    return (ItemContactBinding)inflateInternal(inflater, R.layout.item_contact, null, false, component);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; when attachToParent is true the root is added to parent.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
