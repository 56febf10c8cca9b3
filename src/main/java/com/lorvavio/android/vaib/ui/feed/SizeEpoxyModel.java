package com.lorvavio.android.vaib.ui.feed;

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

import d7.a;

import t6.b0_2;

/**
 * Avatar size row model. It draws rv_item_avatar_size and adds optional bind, unbind and
 * visibility listeners.
 */
public class SizeEpoxyModel extends SocialFeedAvatarSizeModel implements t_2<SocialFeedAvatarSizeModel.SizeHolder>, SocialFeedAvatarSizeModelBuilder {

    private f0_2<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> onBindListener;

    private h0_2<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> onUnbindListener;

    private j0_2<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> onVisibilityChangedListener;

    private i0_2<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> onVisibilityStateChangedListener;

    @Override
    protected SocialFeedAvatarSizeModel.SizeHolder w0(ViewParent viewParent) {
        return new SocialFeedAvatarSizeModel.SizeHolder();
    }

    /**
     * The bind listener, when set, runs before s0 gets the position.
     */
    @Override
    public void n(SocialFeedAvatarSizeModel.SizeHolder sizeHolder, int i) {
        f0_2<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.a(this, sizeHolder, i);
        }
        s0("The model was changed during the bind call.", i);
    }

    @Override
    public void J(EpoxyViewHolder epoxyViewHolder, SocialFeedAvatarSizeModel.SizeHolder sizeHolder, int i) {
        s0("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public SizeEpoxyModel e0(long j) {
        super.e0(j);
        return this;
    }

    /**
     * Text is handed straight to the parent's f0, and this model is returned to keep the chain
     * typed.
     */
    @Override
    public SizeEpoxyModel setText(@Nullable CharSequence charSequence) {
        super.f0(charSequence);
        return this;
    }

    @Override
    public SizeEpoxyModel setClickListener(a<b0_2> listener) {
        k0();
        this.itemListener = listener;
        return this;
    }

    /**
     * Calls k0 and then forwards to the parent's setSize. The builder name is setSize2 while the
     * parent's setter is setSize.
     */
    @Override
    public SizeEpoxyModel setSize2(int i) {
        k0();
        super.setSize(i);
        return this;
    }

    @Override
    public void r0(SocialFeedAvatarSizeModel.SizeHolder sizeHolder) {
        super.r0(sizeHolder);
        h0_2<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.a(this, sizeHolder);
        }
    }

    @Override
    @LayoutRes
    protected int X() {
        return com.vaib.ai.R.layout.rv_item_avatar_size;
    }

    @Override
    public void R(n_2 controller) {
        super.R(controller);
        S(controller);
    }

    /**
     * Size is compared here, and the click listener is compared with its own equals rather than by
     * presence.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SizeEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SizeEpoxyModel sizeEpoxyModel = (SizeEpoxyModel) obj;
        // Listeners only count by whether they are set.
        if ((this.onBindListener == null) != (sizeEpoxyModel.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (sizeEpoxyModel.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (sizeEpoxyModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (sizeEpoxyModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (getSize() != sizeEpoxyModel.getSize()) {
            return false;
        }
        a<b0_2> listener = this.itemListener;
        a<b0_2> otherListener = sizeEpoxyModel.itemListener;
        if (listener == null ? otherListener != null : !listener.equals(otherListener)) {
            return false;
        }
        return true;
    }

    /**
     * Example: parent hash 0, no listeners, size 2, no click listener: the chain gives 2, times 31
     * is 62, plus 0 is 62.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + getSize()) * 31;
        a<b0_2> listener = this.itemListener;
        return hashCode + (listener != null ? listener.hashCode() : 0);
    }

    /**
     * Prints only the size, then appends the parent's string.
     */
    @Override
    public String toString() {
        return "SocialFeedAvatarSizeModel_{size=" + getSize() + "}" + super.toString();
    }
}
