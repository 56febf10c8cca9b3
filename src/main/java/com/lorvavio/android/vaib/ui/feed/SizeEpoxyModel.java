/*
 * Builds an Epoxy row for an avatar size entry in the social feed, holding an int size on the
 * parent and a callback with no arguments. Callers chain through SocialFeedAvatarSizeModelBuilder,
 * whose id, itemListener and size methods all return this model, and each state setter calls
 * onMutation first. Epoxy drives addTo, createNewHolder, handlePreBind, handlePostBind and unbind,
 * and the bind hooks check the model against its state when it was added. equals and hashCode use
 * the size and compare the callback by its own equals, while the four Epoxy listener fields count
 * only as set or not set.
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

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public class SizeEpoxyModel extends SocialFeedAvatarSizeModel implements GeneratedModel<SocialFeedAvatarSizeModel.SizeHolder>, SocialFeedAvatarSizeModelBuilder {

    /**
     * Called after each bind when not null. equals and hashCode see only whether it is set.
     */
    private OnModelBoundListener<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> onBindListener;

    /**
     * Called after the parent's unbind when not null.
     */
    private OnModelUnboundListener<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> onUnbindListener;

    /**
     * Like the next field, read only by equals and hashCode, as set or not set.
     */
    private OnModelVisibilityStateChangedListener<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> onVisibilityChangedListener;

    private OnModelVisibilityChangedListener<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> onVisibilityStateChangedListener;

    /**
     * The ViewParent is not read, and each call gives a new empty SizeHolder.
     */
    @Override
    protected SocialFeedAvatarSizeModel.SizeHolder createNewHolder(ViewParent viewParent) {
        return new SocialFeedAvatarSizeModel.SizeHolder();
    }

    /**
     * The bind listener, when set, runs before the state check gets the position.
     */
    @Override
    public void handlePostBind(SocialFeedAvatarSizeModel.SizeHolder sizeHolder, int i) {
        OnModelBoundListener<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, sizeHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Passes just the position and the message to the state check. Neither holder is read.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, SocialFeedAvatarSizeModel.SizeHolder sizeHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Narrows id(long), so chaining stays on this class.
     */
    @Override
    public SizeEpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Text is handed straight to the parent's id(CharSequence), and this model is returned to keep the chain
     * typed.
     */
    @Override
    public SizeEpoxyModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Calls onMutation, then stores the callback object as given. equals later compares it by the
     * callback's own equals.
     */
    @Override
    public SizeEpoxyModel itemListener(Function0<Unit> listener) {
        onMutation();
        this.itemListener = listener;
        return this;
    }

    /**
     * Calls onMutation and then forwards to the parent's setSize. The builder name is size while
     * the parent's setter is setSize.
     */
    @Override
    public SizeEpoxyModel size(int i) {
        onMutation();
        super.setSize(i);
        return this;
    }

    /**
     * The parent's unbind runs before the unbound listener, which gets the same holder.
     */
    @Override
    public void unbind(SocialFeedAvatarSizeModel.SizeHolder sizeHolder) {
        super.unbind(sizeHolder);
        OnModelUnboundListener<SizeEpoxyModel, SocialFeedAvatarSizeModel.SizeHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, sizeHolder);
        }
    }

    /**
     * Default layout, taken from the com.vaib.ai R class.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return com.vaib.ai.R.layout.rv_item_avatar_size;
    }

    /**
     * The parent's addTo runs first, then addWithDebugValidation with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Identity, type and parent equality are checked before the fields declared here.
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
        // Plain int comparison, reading the size through getSize on both sides.
        if (getSize() != sizeEpoxyModel.getSize()) {
            return false;
        }
        // Null-safe comparison: two null callbacks are equal, one null is not, and otherwise the
        // callback's equals decides.
        Function0<Unit> listener = this.itemListener;
        Function0<Unit> otherListener = sizeEpoxyModel.itemListener;
        if (listener == null ? otherListener != null : !listener.equals(otherListener)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The size is added just before the last multiply by 31. For example, with a parent hash
        // of 0, no listeners, size 3 and no callback the result is 3*31 = 93, and a callback whose
        // hash is 1 makes it 94.
        int hashCode = ((((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + getSize()) * 31;
        Function0<Unit> listener = this.itemListener;
        return hashCode + (listener != null ? listener.hashCode() : 0);
    }

    /**
     * Prints only the size, then the parent's toString.
     */
    @Override
    public String toString() {
        return "SocialFeedAvatarSizeModel_{size=" + getSize() + "}" + super.toString();
    }
}
