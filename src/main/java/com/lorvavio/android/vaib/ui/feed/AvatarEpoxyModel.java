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
import com.lorvavio.android.vaib.http.response.AvatarResponse;

import d7.l_2;

import t6.b0_2;

/**
 * Feed card model for one avatar. It draws rv_item_avatar_card and adds optional bind, unbind and
 * visibility listeners.
 */
public class AvatarEpoxyModel extends SocialFeedAvatarModel implements t_2<SocialFeedAvatarModel.AvatarHolder>, SocialFeedAvatarModelBuilder {

    private f0_2<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> onBindListener;

    private h0_2<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> onUnbindListener;

    private j0_2<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> onVisibilityChangedListener;

    private i0_2<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> onVisibilityStateChangedListener;

    /**
     * k0 runs before the field changes, as in the other listener and avatar setters here.
     */
    @Override
    public AvatarEpoxyModel setAvatar(AvatarResponse avatarResponse) {
        k0();
        this.avatar = avatarResponse;
        return this;
    }

    @Override
    protected SocialFeedAvatarModel.AvatarHolder w0(ViewParent viewParent) {
        return new SocialFeedAvatarModel.AvatarHolder();
    }

    /**
     * The bind listener, when set, runs before s0 gets the position.
     */
    @Override
    public void n(SocialFeedAvatarModel.AvatarHolder avatarHolder, int i) {
        f0_2<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.a(this, avatarHolder, i);
        }
        s0("The model was changed during the bind call.", i);
    }

    /**
     * Only hands the position to s0 with its message. Neither holder argument is read.
     */
    @Override
    public void J(EpoxyViewHolder epoxyViewHolder, SocialFeedAvatarModel.AvatarHolder avatarHolder, int i) {
        s0("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public AvatarEpoxyModel e0(long j) {
        super.e0(j);
        return this;
    }

    /**
     * Ids go to the parent's g0 unchanged. A null array is allowed by the annotation.
     */
    @Override
    public AvatarEpoxyModel setIds(@Nullable Number... numberArr) {
        super.g0(numberArr);
        return this;
    }

    /**
     * Stores the listener object itself after k0. No wrapper is made.
     */
    @Override
    public AvatarEpoxyModel setClickListener(l_2<? super AvatarResponse, b0_2> listener) {
        k0();
        this.itemListener = listener;
        return this;
    }

    @Override
    public void r0(SocialFeedAvatarModel.AvatarHolder avatarHolder) {
        super.r0(avatarHolder);
        h0_2<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.a(this, avatarHolder);
        }
    }

    @Override
    @LayoutRes
    protected int X() {
        return com.vaib.ai.R.layout.rv_item_avatar_card;
    }

    @Override
    public void R(n_2 controller) {
        super.R(controller);
        S(controller);
    }

    /**
     * Unlike the collection row, the click listener is compared with its own equals rather than by
     * presence. Two distinct listener objects differ unless their equals says otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AvatarEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AvatarEpoxyModel avatarEpoxyModel = (AvatarEpoxyModel) obj;
        // Listeners only count by whether they are set.
        if ((this.onBindListener == null) != (avatarEpoxyModel.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (avatarEpoxyModel.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (avatarEpoxyModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (avatarEpoxyModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        AvatarResponse avatarResponse = this.avatar;
        if (avatarResponse == null ? avatarEpoxyModel.avatar != null : !avatarResponse.equals(avatarEpoxyModel.avatar)) {
            return false;
        }
        l_2<? super AvatarResponse, b0_2> listener = this.itemListener;
        l_2<? super AvatarResponse, b0_2> otherListener = avatarEpoxyModel.itemListener;
        if (listener == null ? otherListener != null : !listener.equals(otherListener)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the click listener's own hashCode, matching how equals compares it.
     */
    @Override
    public int hashCode() {
        int hashCode = (((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + 0;
        AvatarResponse avatarResponse = this.avatar;
        int i = 0;
        int hashCode2 = (hashCode + (avatarResponse != null ? avatarResponse.hashCode() : 0)) * 31;
        l_2<? super AvatarResponse, b0_2> listener = this.itemListener;
        if (listener != null) {
            i = listener.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Prints only the avatar, then appends the parent's string.
     */
    @Override
    public String toString() {
        return "SocialFeedAvatarModel_{avatar=" + this.avatar + "}" + super.toString();
    }
}
