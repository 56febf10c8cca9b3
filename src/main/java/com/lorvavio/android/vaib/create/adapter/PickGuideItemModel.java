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
import com.vaib.ai.R;

/**
 * Epoxy model for one pick-guide row. Setters return this so calls can be chained.
 */
@SuppressLint("NonConstantResourceId")
public class PickGuideItemModel extends PickGuideModel
    implements com.airbnb.epoxy.t_2<PickGuideModel.Holder>, PickGuideItemModelBuilder {
  private f0_2<PickGuideItemModel, PickGuideModel.Holder> bindListener;

  private h0_2<PickGuideItemModel, PickGuideModel.Holder> visibilityStateListener;

  private j0_2<PickGuideItemModel, PickGuideModel.Holder> visibilityChangedListener;

  private i0_2<PickGuideItemModel, PickGuideModel.Holder> detachListener;

  @Override
  protected PickGuideModel.Holder w0(ViewParent parent) {
    return new PickGuideModel.Holder();
  }

  @Override
  public void n(PickGuideModel.Holder object, int position) {
    // bindListener runs first, and then s0 is called with this message and the position.
    String errorMessage = "The model was changed during the bind call.";
    if (bindListener != null) {
      bindListener.a(this, object, position);
    }
    s0(
        errorMessage, position);
  }

  @Override
  public void J(EpoxyViewHolder holder, PickGuideModel.Holder object,
      int position) {
    s0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PickGuideItemModel e0(long id) {
    super.e0(id);
    return this;
  }

  /**
   * The varargs ids reach g0 as a single array, and null is accepted.
   */
  @Override
  public PickGuideItemModel setIds(@Nullable Number... key) {
    super.g0(key);
    return this;
  }

  /**
   * k0() is called before item is replaced.
   */
  @Override
  public PickGuideItemModel setItem(PickGuideItem item) {
    k0();
    this.item = item;
    return this;
  }

  @Override
  public void r0(PickGuideModel.Holder object) {
    super.r0(object);
    if (visibilityStateListener != null) {
      visibilityStateListener.a(this, object);
    }
  }

  @Override
  public void R(n_2 controller) {
    super.R(controller);
    S(controller);
  }

  /**
   * Only item is compared by value. Each listener counts just as present or absent, so replacing
   * one non-null listener with another keeps two models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PickGuideItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PickGuideItemModel that = (PickGuideItemModel) o;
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
    return true;
  }

  /**
   * Matches equals, so equal models produce equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PickGuideItemModel_{"
        + "item=" + item
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int X() {
    return R.layout.rv_item_pick_guide;
  }
}
