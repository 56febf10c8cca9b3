/*
 * Epoxy model for one pick-guide row, wrapping PickGuideModel with fluent setters, bind hooks and
 * value equality over its PickGuideItem. The item setter calls onMutation. handlePreBind and
 * handlePostBind check that the state recorded by addTo is unchanged, so a model edited after
 * being added to an EpoxyController is reported. Rows inflate rv_item_pick_guide.
 */
package com.lorvavio.android.vaib.create.adapter;

import android.annotation.SuppressLint;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.vaib.ai.R;

@SuppressLint("NonConstantResourceId")
public class PickGuideItemModel extends PickGuideModel
    implements com.airbnb.epoxy.GeneratedModel<PickGuideModel.Holder>, PickGuideItemModelBuilder {
  private OnModelBoundListener<PickGuideItemModel, PickGuideModel.Holder> bindListener;

  /**
   * Holds the unbound listener despite its name; unbind calls it after the superclass unbinds the
   * holder.
   */
  private OnModelUnboundListener<PickGuideItemModel, PickGuideModel.Holder> visibilityStateListener;

  private OnModelVisibilityStateChangedListener<PickGuideItemModel, PickGuideModel.Holder> visibilityChangedListener;

  private OnModelVisibilityChangedListener<PickGuideItemModel, PickGuideModel.Holder> detachListener;

  @Override
  protected PickGuideModel.Holder createNewHolder(ViewParent parent) {
    return new PickGuideModel.Holder();
  }

  @Override
  public void handlePostBind(PickGuideModel.Holder object, int position) {
    // bindListener runs first, and then the state check is called with this message and the
    // position.
    String errorMessage = "The model was changed during the bind call.";
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded(
        errorMessage, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PickGuideModel.Holder object,
      int position) {
    // Checked before binding, so a change made after addTo is caught ahead of the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PickGuideItemModel id(long id) {
    // Delegates and returns this, keeping the PickGuideItemModel type for chaining.
    super.id(id);
    return this;
  }

  /**
   * The varargs ids reach id as a single array, and null is accepted.
   */
  @Override
  public PickGuideItemModel setIds(@Nullable Number... key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation() is called before item is replaced.
   */
  @Override
  public PickGuideItemModel item(PickGuideItem item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public void unbind(PickGuideModel.Holder object) {
    super.unbind(object);
    if (visibilityStateListener != null) {
      visibilityStateListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Order matters: the model joins the controller first and is then recorded for the pre-bind
    // and post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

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
    // Listeners count only by presence, so two models that differ just in which listener instance
    // they hold are equal.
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
    // Beyond the superclass and the listeners, the item decides equality; two null items are
    // equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals term by term: each listener adds 1 or 0, and the item adds its hash, or 0
    // when it is null.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the item is printed before the superclass text.
    return "PickGuideItemModel_{"
        + "item=" + item
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.rv_item_pick_guide;
  }
}
