/*
 * Epoxy model for one avatar theme row, adding fluent setters, bind hooks and value equality to
 * AvatarThemeModel. Each setter calls onMutation before it writes. handlePreBind and
 * handlePostBind compare the model's state against what was recorded when addTo ran, so a change
 * made after the model joined an EpoxyController is reported with the matching message. equals and
 * hashCode cover the item, the selection flag and whether each listener is set, and Epoxy diffs
 * models on these. Rows inflate rv_item_avatar_theme.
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
import com.lorvavio.android.vaib.http.response.AvatarTheme;
import com.vaib.ai.R;

import kotlin.Unit;

@SuppressLint("NonConstantResourceId")
public class AvatarThemeModel2 extends AvatarThemeModel
    implements com.airbnb.epoxy.GeneratedModel<AvatarThemeModel.AvatarThemeHolder>, AvatarThemeModelBuilder {
  /**
   * Called from handlePostBind after each bind, with this model, the holder and the adapter
   * position.
   */
  private OnModelBoundListener<AvatarThemeModel2, AvatarThemeModel.AvatarThemeHolder> bindListener;

  /**
   * Holds the unbound listener despite its name; unbind invokes it only after the superclass has
   * finished unbinding the holder.
   */
  private OnModelUnboundListener<AvatarThemeModel2, AvatarThemeModel.AvatarThemeHolder> visibilityStateListener;

  private OnModelVisibilityStateChangedListener<AvatarThemeModel2, AvatarThemeModel.AvatarThemeHolder> visibilityChangedListener;

  private OnModelVisibilityChangedListener<AvatarThemeModel2, AvatarThemeModel.AvatarThemeHolder> detachListener;

  @Override
  protected AvatarThemeModel.AvatarThemeHolder createNewHolder(ViewParent parent) {
    return new AvatarThemeModel.AvatarThemeHolder();
  }

  @Override
  public void handlePostBind(AvatarThemeModel.AvatarThemeHolder object, int position) {
    // bindListener runs first, and then the state check is called with this message and the
    // position.
    String errorMessage = "The model was changed during the bind call.";
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded(
        errorMessage,
        position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      AvatarThemeModel.AvatarThemeHolder object, int position) {
    // Runs before the holder is bound, so a mutation made after addTo is reported here rather than
    // during binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AvatarThemeModel2 id(long id) {
    // The id overloads only delegate and narrow the return type, so chained calls keep
    // AvatarThemeModel2.
    super.id(id);
    return this;
  }

  @Override
  public AvatarThemeModel2 id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * In every setter here, onMutation() is called before any field changes.
   */
  @Override
  public AvatarThemeModel2 item(AvatarTheme item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public AvatarThemeModel2 clickListener(kotlin.jvm.functions.Function1<? super AvatarTheme, Unit> listener) {
    onMutation();
    super.setClickListener(listener);
    return this;
  }

  @Override
  public AvatarThemeModel2 selected(boolean themeSelected) {
    onMutation();
    super.setSelected(themeSelected);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller first, then records it for debug validation, which gives
    // handlePreBind and handlePostBind a baseline to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(AvatarThemeModel.AvatarThemeHolder object) {
    super.unbind(object);
    if (visibilityStateListener != null) {
      visibilityStateListener.onModelUnbound(this, object);
    }
  }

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
    // Listeners are compared only by whether they are set, so swapping one non-null listener for
    // another keeps two models equal.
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
    // Items are compared with their own equals; two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term mirrors a check in equals: listeners add 1 or 0, the item adds its own hash or 0,
    // and selected adds 1 or 0, so equal models hash alike.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the item and the selection flag, then appends the superclass string; the listeners are
    // left out.
    return "AvatarThemeItemModel_{"
        + "item=" + item
        + ", themeSelected=" + getSelected()
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.rv_item_avatar_theme;
  }
}
