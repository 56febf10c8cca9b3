package com.lorvavio.android.vaib.create.adapter;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.i0_2;
import com.airbnb.epoxy.j0_2;
import com.airbnb.epoxy.n_2;
import com.lorvavio.android.vaib.http.response.AvatarTheme;
import com.vaib.ai.R;

import t6.b0_2;

/**
 * Epoxy model for one avatar theme row. Every builder setter returns this, so calls can be
 * chained.
 */
@SuppressLint("NonConstantResourceId")
public class AvatarThemeModel2 extends AvatarThemeModel
    implements com.airbnb.epoxy.t_2<AvatarThemeModel.AvatarThemeHolder>, AvatarThemeModelBuilder {
  private f0_2<AvatarThemeModel2, AvatarThemeModel.AvatarThemeHolder> bindListener;

  private h0_2<AvatarThemeModel2, AvatarThemeModel.AvatarThemeHolder> visibilityStateListener;

  private j0_2<AvatarThemeModel2, AvatarThemeModel.AvatarThemeHolder> visibilityChangedListener;

  private i0_2<AvatarThemeModel2, AvatarThemeModel.AvatarThemeHolder> detachListener;

  /**
   * Returns a new, empty holder on each call. Its views are filled in later.
   */
  @Override
  protected AvatarThemeModel.AvatarThemeHolder w0(ViewParent parent) {
    return new AvatarThemeModel.AvatarThemeHolder();
  }

  @Override
  public void n(AvatarThemeModel.AvatarThemeHolder object, int position) {
    // bindListener runs first, and then s0 is called with this message and the position.
    String errorMessage = "The model was changed during the bind call.";
    if (bindListener != null) {
      bindListener.a(this, object, position);
    }
    s0(
        errorMessage,
        position);
  }

  @Override
  public void J(EpoxyViewHolder holder,
      AvatarThemeModel.AvatarThemeHolder object, int position) {
    s0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AvatarThemeModel2 e0(long id) {
    super.e0(id);
    return this;
  }

  @Override
  public AvatarThemeModel2 id(@Nullable CharSequence key) {
    super.f0(key);
    return this;
  }

  /**
   * In every setter here, k0() is called before any field changes.
   */
  @Override
  public AvatarThemeModel2 item(AvatarTheme item) {
    k0();
    this.item = item;
    return this;
  }

  @Override
  public AvatarThemeModel2 clickListener(d7.l_2<? super AvatarTheme, b0_2> listener) {
    k0();
    super.setClickListener(listener);
    return this;
  }

  @Override
  public AvatarThemeModel2 themeSelected(boolean themeSelected) {
    k0();
    super.setSelected(themeSelected);
    return this;
  }

  @Override
  public void R(n_2 controller) {
    super.R(controller);
    S(controller);
  }

  @Override
  public void r0(AvatarThemeModel.AvatarThemeHolder object) {
    super.r0(object);
    if (visibilityStateListener != null) {
      visibilityStateListener.a(this, object);
    }
  }

  /**
   * Listeners, including the click listener, count only as present or absent. Two models with
   * different non-null listeners still compare equal. item is compared by value and selection by
   * its flag.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AvatarThemeModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AvatarThemeModel2 that = (AvatarThemeModel2) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((detachListener == null) != (that.detachListener == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (isSelected() != that.isSelected()) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals field for field, so models that compare equal hash equally. Each listener adds
   * 1 if present and 0 if absent.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (isSelected() ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AvatarThemeItemModel_{"
        + "item=" + item
        + ", themeSelected=" + isSelected()
        + "}"
        + super.toString();
  }

  /**
   * Layout inflated for this model.
   */
  @Override
  @LayoutRes
  protected int X() {
    return R.layout.rv_item_avatar_theme;
  }
}
