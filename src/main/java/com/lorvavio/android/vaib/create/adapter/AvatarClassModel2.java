/*
 * Builds an Epoxy list row for one AvatarClass, holding the item, a click callback and a selected
 * flag, and inflating rv_item_avatar_class. Callers set these through the AvatarClassModelBuilder
 * methods and add the model to a controller; Epoxy then runs handlePreBind, the bind,
 * handlePostBind and unbind. The item and the selected flag feed equals and hashCode directly, and
 * the bind-time checks compare that hash with the one captured when the model was added.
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
import com.airbnb.epoxy.GeneratedModel;
import com.lorvavio.android.vaib.http.response.AvatarClass;
import com.vaib.ai.R;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

@SuppressLint("NonConstantResourceId")
public class AvatarClassModel2 extends AvatarClassModel implements GeneratedModel<AvatarClassModel.AvatarClassHolder>, AvatarClassModelBuilder {
    /**
     * Listener fields count in equals and hashCode only through whether each one is null.
     */
    private OnModelBoundListener<AvatarClassModel2, AvatarClassHolder> boundListener;
    private OnModelUnboundListener<AvatarClassModel2, AvatarClassHolder> unbindListener;
    private OnModelVisibilityStateChangedListener<AvatarClassModel2, AvatarClassHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<AvatarClassModel2, AvatarClassHolder> visibilityStateChangedListener;

    @Override
    protected AvatarClassHolder createNewHolder(ViewParent viewParent) {
        return new AvatarClassHolder();
    }

    @Override
    public void handlePostBind(AvatarClassHolder avatarClassHolder, int position) {
        OnModelBoundListener<AvatarClassModel2, AvatarClassHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, avatarClassHolder, position);
        }
        // The state check runs only after the bound listener has been given this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, AvatarClassHolder avatarClassHolder, int position) {
        // Fails the bind when the hashCode no longer matches the value recorded in addTo, which is
        // how a setter call made after adding is caught.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvatarClassModel2 id(long id) {
        // Both id overloads delegate to the parent and return this typed as AvatarClassModel2 for
        // chaining.
        super.id(id);
        return this;
    }

    @Override
    public AvatarClassModel2 id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public AvatarClassModel2 item(AvatarClass item) {
        // onMutation() runs before the item field changes.
        onMutation();
        // The reference is stored as given; a null item is allowed and compares equal only to
        // another null item.
        this.item = item;
        return this;
    }

    @Override
    public AvatarClassModel2 clickListener(Function1<? super AvatarClass, Unit> clickListener) {
        onMutation();
        // The listener is stored through the parent setter rather than a field here;
        // onMutation() still runs first.
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public AvatarClassModel2 selected(boolean classSelected) {
        onMutation();
        // Selection is also stored through the parent setter, after onMutation().
        super.setSelected(classSelected);
        return this;
    }

    @Override
    public void unbind(AvatarClassHolder avatarClassHolder) {
        // The parent's unbind runs before the unbind listener is told.
        super.unbind(avatarClassHolder);
        // The field is read into a local before the null check and the call.
        OnModelUnboundListener<AvatarClassModel2, AvatarClassHolder> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, avatarClassHolder);
        }
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        // super.addTo runs before addWithDebugValidation, with the same controller.
        super.addTo(modelCollector);
        // addWithDebugValidation records the state that handlePreBind and handlePostBind later
        // compare against.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AvatarClassModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AvatarClassModel2 that = (AvatarClassModel2) o;
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (this.item != null) {
            if (!this.item.equals(that.item)) {
                return false;
            }
        } else {
            if (that.item != null) {
                return false;
            }
        }
        // getSelected and getClickListener come from the parent, so equality reads the values the
        // parent setters stored.
        if (getSelected() != that.getSelected()) {
            return false;
        }
        // Only the presence of a click listener is compared; two models with different non-null
        // listeners are equal here.
        return (this.getClickListener() == null) == (that.getClickListener() == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
        // Example: a selected model with a click listener adds 1 at each of the last two steps, so
        // from a running value r the tail is (31*r + 1)*31 + 1.
        result = 31 * result + (this.getSelected() ? 1 : 0);
        result = 31 * result + (this.getClickListener() == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // The label shows item and classSelected but not the click listener, then appends the
        // parent's string.
        return "AvatarClassItemModel_{" +
                "item=" + this.item +
                ", classSelected=" + this.getSelected() +
                "}" +
                super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.rv_item_avatar_class;
    }
}
