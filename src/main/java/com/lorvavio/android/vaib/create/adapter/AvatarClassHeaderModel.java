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
import com.airbnb.epoxy.p_2.b_2;
import com.airbnb.epoxy.t_2;
import com.vaib.ai.R;

/**
 * Header row that binds a String content to a ContentTextHolder and uses
 * rv_item_avatar_class_header as its layout.
 */
@SuppressLint("NonConstantResourceId")
public class AvatarClassHeaderModel extends ContentTextModel implements t_2<ContentTextModel.ContentTextHolder>, AvatarClassHeaderModelBuilder {
    /**
     * Listener objects are never compared by value; equals and hashCode look only at whether each
     * one is null.
     */
    private f0_2<AvatarClassHeaderModel, ContentTextHolder> boundListener;
    private h0_2<AvatarClassHeaderModel, ContentTextHolder> unbindListener;
    private j0_2<AvatarClassHeaderModel, ContentTextHolder> visibilityChangedListener;
    private i0_2<AvatarClassHeaderModel, ContentTextHolder> visibilityStateChangedListener;

    @Override
    protected ContentTextHolder w0(ViewParent viewParent) {
        return new ContentTextHolder();
    }

    @Override
    public void n(ContentTextHolder contentTextHolder, int position) {
        // The field is read once into a local, so the null check and the call see the same
        // listener.
        f0_2<AvatarClassHeaderModel, ContentTextHolder> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, contentTextHolder, position);
        }
        // s0 runs only after the bound listener, if any, has been invoked for this position.
        s0("The model was changed during the bind call.", position);
    }

    @Override
    public void J(EpoxyViewHolder epoxyViewHolder, ContentTextHolder contentTextHolder, int position) {
        s0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvatarClassHeaderModel e0(long id) {
        super.e0(id);
        return this;
    }

    @Override
    public AvatarClassHeaderModel id(@Nullable CharSequence charSequence) {
        super.f0(charSequence);
        return this;
    }

    @Override
    public AvatarClassHeaderModel spanSizeOverride(@Nullable b_2 spanSizeCallback) {
        super.q0(spanSizeCallback);
        return this;
    }

    @Override
    public AvatarClassHeaderModel content(String content) {
        // k0() runs before the field is assigned, as in every data setter on these models.
        k0();
        this.content = content;
        return this;
    }

    @Override
    public void r0(ContentTextHolder contentTextHolder) {
        // The parent's r0 finishes before the unbind listener is notified.
        super.r0(contentTextHolder);
        h0_2<AvatarClassHeaderModel, ContentTextHolder> listener = this.unbindListener;
        if (listener != null) {
            listener.a(this, contentTextHolder);
        }
    }

    @Override
    public void R(n_2 modelCollector) {
        // super.R runs before S, and both get the same collector.
        super.R(modelCollector);
        S(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AvatarClassHeaderModel)) {
            return false;
        }
        // Parent fields are compared before local ones. Instances of subclasses also pass the
        // instanceof check above.
        if (!super.equals(o)) {
            return false;
        }
        AvatarClassHeaderModel that = (AvatarClassHeaderModel) o;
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
        // Two null contents count as equal; null and non-null never do.
        if (this.content != null) {
            return this.content.equals(that.content);
        } else return that.content == null;
    }

    @Override
    public int hashCode() {
        // With all listeners and content null, each step adds 0, so the result is super.hashCode()
        // times 31 to the fifth power.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.content != null ? this.content.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AvatarClassHeaderItemModel_{" +
                "content=" + this.content +
                "}" +
                super.toString();
    }

    @Override
    @LayoutRes
    protected int X() {
        return R.layout.rv_item_avatar_class_header;
    }
}
