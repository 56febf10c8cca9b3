/*
 * Builds an Epoxy row for one avatar card in the social feed, holding an AvatarResponse and a
 * callback that takes an AvatarResponse. Callers go through SocialFeedAvatarModelBuilder, and each
 * setter runs onMutation first and returns this model. Epoxy then adds the model with addTo, makes
 * a holder with createNewHolder, brackets binding with handlePreBind and handlePostBind, and ends
 * with unbind. equals and hashCode compare the item callback by its own equals and hashCode, so a
 * callback object not equal to the previous one makes the model differ. The four Epoxy listener
 * fields still count only as set or not set.
 */
package com.lorvavio.android.vaib.ui.feed;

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
import com.lorvavio.android.vaib.http.response.AvatarResponse;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public class AvatarEpoxyModel extends SocialFeedAvatarModel implements GeneratedModel<SocialFeedAvatarModel.AvatarHolder>, SocialFeedAvatarModelBuilder {

    /**
     * Run after each bind when not null. Only whether it is set enters equals and hashCode.
     */
    private OnModelBoundListener<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> onBindListener;

    /**
     * Run after the parent's unbind when not null, with the same holder.
     */
    private OnModelUnboundListener<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> onUnbindListener;

    /**
     * Like the next field, read only by equals and hashCode, as set or not set.
     */
    private OnModelVisibilityStateChangedListener<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> onVisibilityChangedListener;

    private OnModelVisibilityChangedListener<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> onVisibilityStateChangedListener;

    /**
     * onMutation runs before the field changes, as in the other listener and avatar setters here.
     */
    @Override
    public AvatarEpoxyModel avatar(AvatarResponse avatarResponse) {
        onMutation();
        this.avatar = avatarResponse;
        return this;
    }

    /**
     * Ignores the ViewParent and returns a new empty AvatarHolder. No view lookup happens here.
     */
    @Override
    protected SocialFeedAvatarModel.AvatarHolder createNewHolder(ViewParent viewParent) {
        return new SocialFeedAvatarModel.AvatarHolder();
    }

    /**
     * The bind listener, when set, runs before the state check gets the position.
     */
    @Override
    public void handlePostBind(SocialFeedAvatarModel.AvatarHolder avatarHolder, int i) {
        OnModelBoundListener<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, avatarHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Only hands the position to the state check with its message. Neither holder argument is read.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, SocialFeedAvatarModel.AvatarHolder avatarHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Narrows the return type of the parent's id(long), so chained calls keep this class.
     */
    @Override
    public AvatarEpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Ids go to the parent's id(Number...) unchanged. A null array is allowed by the annotation.
     */
    @Override
    public AvatarEpoxyModel id(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    /**
     * Stores the listener object itself after onMutation. No wrapper is made.
     */
    @Override
    public AvatarEpoxyModel itemListener(Function1<? super AvatarResponse, Unit> listener) {
        onMutation();
        this.itemListener = listener;
        return this;
    }

    /**
     * The parent's unbind runs first, then the optional unbound listener with the same holder.
     */
    @Override
    public void unbind(SocialFeedAvatarModel.AvatarHolder avatarHolder) {
        super.unbind(avatarHolder);
        OnModelUnboundListener<AvatarEpoxyModel, SocialFeedAvatarModel.AvatarHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, avatarHolder);
        }
    }

    /**
     * Default row layout, taken from the com.vaib.ai R class.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return com.vaib.ai.R.layout.rv_item_avatar_card;
    }

    /**
     * The parent's addTo runs first, then addWithDebugValidation with the same controller, in the
     * same order as the other rows.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Identity, then type, then parent equality. The type check means an object that is not an
     * AvatarEpoxyModel, even one of the parent type, never equals this one.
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
        // The item callback is compared with its own equals, not just for presence, so two
        // distinct callback objects make the models unequal unless their equals says otherwise.
        Function1<? super AvatarResponse, Unit> listener = this.itemListener;
        Function1<? super AvatarResponse, Unit> otherListener = avatarEpoxyModel.itemListener;
        if (listener == null ? otherListener != null : !listener.equals(otherListener)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same fields that equals compares. With a parent hash of 0 and nothing set the
     * result is 0, a callback whose hash is 5 gives 5, and an avatar hash of 2 with no callback
     * gives (0+2)*31 = 62.
     */
    @Override
    public int hashCode() {
        int hashCode = (((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + 0;
        AvatarResponse avatarResponse = this.avatar;
        // i stays 0 when there is no callback, which matches equals, where two null callbacks are
        // equal.
        int i = 0;
        int hashCode2 = (hashCode + (avatarResponse != null ? avatarResponse.hashCode() : 0)) * 31;
        Function1<? super AvatarResponse, Unit> listener = this.itemListener;
        if (listener != null) {
            i = listener.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Prints only the avatar, then the parent's toString.
     */
    @Override
    public String toString() {
        return "SocialFeedAvatarModel_{avatar=" + this.avatar + "}" + super.toString();
    }
}
