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
import com.airbnb.epoxy.t_2;
import com.lorvavio.android.vaib.http.response.AvatarClass;
import com.vaib.ai.R;

import d7.l_2;
import t6.b0_2;

@SuppressLint("NonConstantResourceId")
public class AvatarClassModel2 extends AvatarClassModel implements t_2<AvatarClassModel.AvatarClassHolder>, AvatarClassModelBuilder {
    /**
     * Equality and hashing use only whether these listeners are null, never their identity.
     */
    private f0_2<AvatarClassModel2, AvatarClassHolder> boundListener;
    private h0_2<AvatarClassModel2, AvatarClassHolder> unbindListener;
    private j0_2<AvatarClassModel2, AvatarClassHolder> visibilityChangedListener;
    private i0_2<AvatarClassModel2, AvatarClassHolder> visibilityStateChangedListener;

    @Override
    protected AvatarClassHolder w0(ViewParent viewParent) {
        // Each call returns a new holder.
        return new AvatarClassHolder();
    }

    @Override
    public void n(AvatarClassHolder avatarClassHolder, int position) {
        // The field is read once into a local so the null check and the call agree.
        f0_2<AvatarClassModel2, AvatarClassHolder> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, avatarClassHolder, position);
        }
        // s0 runs only after the bound listener has been given this position.
        s0("The model was changed during the bind call.", position);
    }

    @Override
    public void J(EpoxyViewHolder epoxyViewHolder, AvatarClassHolder avatarClassHolder, int position) {
        s0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvatarClassModel2 e0(long id) {
        super.e0(id);
        return this;
    }

    @Override
    public AvatarClassModel2 id(@Nullable CharSequence charSequence) {
        super.f0(charSequence);
        return this;
    }

    @Override
    public AvatarClassModel2 item(AvatarClass item) {
        // k0() runs before the item field changes.
        k0();
        this.item = item;
        return this;
    }

    @Override
    public AvatarClassModel2 clickListener(l_2<? super AvatarClass, b0_2> clickListener) {
        k0();
        // The listener is stored through the parent setter rather than a field here; k0() still
        // runs first.
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public AvatarClassModel2 selected(boolean classSelected) {
        k0();
        // Selection is also stored through the parent setter, after k0().
        super.setSelected(classSelected);
        return this;
    }

    @Override
    public void r0(AvatarClassHolder avatarClassHolder) {
        // The parent's r0 runs before the unbind listener is told.
        super.r0(avatarClassHolder);
        h0_2<AvatarClassModel2, AvatarClassHolder> listener = this.unbindListener;
        if (listener != null) {
            listener.a(this, avatarClassHolder);
        }
    }

    @Override
    public void R(n_2 modelCollector) {
        // super.R runs before S with the same collector.
        super.R(modelCollector);
        S(modelCollector);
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
        // Two null items are equal; otherwise AvatarClass.equals decides.
        if (this.item != null) {
            if (!this.item.equals(that.item)) {
                return false;
            }
        } else {
            if (that.item != null) {
                return false;
            }
        }
        // Selection takes part in equality, so toggling it makes the model unequal to its previous
        // state.
        if (isSelected() != that.isSelected()) {
            return false;
        }
        // Only the listener's presence matters, so replacing one non-null listener with another
        // does not change equality.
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
        // A selected row adds 1 at this step and an unselected row adds 0, matching the boolean
        // check in equals.
        result = 31 * result + (this.isSelected() ? 1 : 0);
        result = 31 * result + (this.getClickListener() == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // The click listener is left out of the printed text.
        return "AvatarClassItemModel_{" +
                "item=" + this.item +
                ", classSelected=" + this.isSelected() +
                "}" +
                super.toString();
    }

    @Override
    @LayoutRes
    protected int X() {
        return R.layout.rv_item_avatar_class;
    }
}
