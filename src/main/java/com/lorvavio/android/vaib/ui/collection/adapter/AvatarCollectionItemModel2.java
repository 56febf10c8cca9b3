/*
 * Builds one Epoxy row for an avatar in a collection list. The setters store an AvatarResponse, a
 * selected flag and a click callback on the parent model, each after onMutation, and return this
 * model so calls chain through AvatarCollectionItemModelBuilder. Epoxy then calls addTo,
 * createNewHolder, handlePreBind, handlePostBind and unbind, and getDefaultLayout names the row
 * layout. Both bind hooks pass the position to Epoxy's check that the model has not changed since
 * it was added. equals and hashCode compare the avatar and the selected flag by value, but the
 * click callback and the four listener fields only by whether they are set.
 */
package com.lorvavio.android.vaib.ui.collection.adapter;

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
import com.lorvavio.android.vaib.http.response.AvatarResponse;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

@SuppressLint("NonConstantResourceId")
public class AvatarCollectionItemModel2 extends AvatarCollectionItemModel implements GeneratedModel<AvatarCollectionItemModel.ViewHolder>, AvatarCollectionItemModelBuilder {

    /**
     * Called after each bind with the holder and position when not null. equals and hashCode see
     * only whether it is set.
     */
    private OnModelBoundListener<AvatarCollectionItemModel2, AvatarCollectionItemModel.ViewHolder> onBindListener;

    /**
     * Called at the end of unbind, after the parent's own unbind, when not null.
     */
    private OnModelUnboundListener<AvatarCollectionItemModel2, AvatarCollectionItemModel.ViewHolder> onUnbindListener;

    /**
     * Like the next field, read only by equals and hashCode, as set or not set.
     */
    private OnModelVisibilityStateChangedListener<AvatarCollectionItemModel2, AvatarCollectionItemModel.ViewHolder> onVisibilityChangedListener;

    private OnModelVisibilityChangedListener<AvatarCollectionItemModel2, AvatarCollectionItemModel.ViewHolder> onVisibilityStateChangedListener;

    /**
     * The ViewParent is not read, and each call returns a new empty holder.
     */
    @Override
    protected AvatarCollectionItemModel.ViewHolder createNewHolder(ViewParent viewParent) {
        return new AvatarCollectionItemModel.ViewHolder();
    }

    /**
     * The bind listener, when set, runs before the state check gets the position, so anything the
     * listener changes happens before that call.
     */
    @Override
    public void handlePostBind(AvatarCollectionItemModel.ViewHolder viewHolder, int i) {
        OnModelBoundListener<AvatarCollectionItemModel2, AvatarCollectionItemModel.ViewHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, viewHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Only hands the position to the state check with its message. Neither holder argument is read.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, AvatarCollectionItemModel.ViewHolder viewHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Passes the numeric id to the parent and narrows the return type, so the chain stays on this
     * class.
     */
    @Override
    public AvatarCollectionItemModel2 id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Text is handed straight to the parent's id, and this model is returned to keep the chain
     * typed.
     */
    @Override
    public AvatarCollectionItemModel2 setText(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * These setters call onMutation before they change any state. Keep that order when adding a
     * setter.
     */
    @Override
    public AvatarCollectionItemModel2 setAvatar(AvatarResponse avatarResponse) {
        onMutation();
        this.item = avatarResponse;
        return this;
    }

    /**
     * Stores the callback through the parent's setClickListener after onMutation, so a change is
     * still caught as a mutation.
     */
    @Override
    public AvatarCollectionItemModel2 setOnAvatarClick(Function1<? super AvatarResponse, Unit> listener) {
        onMutation();
        super.setClickListener(listener);
        return this;
    }

    /**
     * Selection goes through the parent's setSelected. getSelected reads it back in equals and
     * hashCode, so toggling it makes the model compare as changed.
     */
    @Override
    public AvatarCollectionItemModel2 setItemSelected(boolean z) {
        onMutation();
        super.setSelected(z);
        return this;
    }

    /**
     * The parent's unbind runs first, so the unbound listener only sees the holder after the
     * parent's own unbind work.
     */
    @Override
    public void unbind(AvatarCollectionItemModel.ViewHolder viewHolder) {
        super.unbind(viewHolder);
        OnModelUnboundListener<AvatarCollectionItemModel2, AvatarCollectionItemModel.ViewHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, viewHolder);
        }
    }

    /**
     * Layout used when no other layout is set on the model. The value comes from the R class of
     * the com.vaib.ai package.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return com.vaib.ai.R.layout.rv_item_avatar_collection;
    }

    /**
     * The controller goes to the parent's addTo first and then to addWithDebugValidation.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Identity, type and the parent's equals are checked before any field here, so a different
     * class or differing parent state returns false early.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AvatarCollectionItemModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AvatarCollectionItemModel2 avatarCollectionItemModel2 = (AvatarCollectionItemModel2) obj;
        // Listeners only count by whether they are set.
        if ((this.onBindListener == null) != (avatarCollectionItemModel2.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (avatarCollectionItemModel2.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (avatarCollectionItemModel2.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (avatarCollectionItemModel2.onVisibilityStateChangedListener == null)) {
            return false;
        }
        // Null-safe comparison: two null avatars match, a null and a non-null never match, and
        // otherwise AvatarResponse.equals decides.
        AvatarResponse avatarResponse = this.item;
        if (avatarResponse == null ? avatarCollectionItemModel2.item != null : !avatarResponse.equals(avatarCollectionItemModel2.item)) {
            return false;
        }
        // getSelected reads the parent's flag, so a change made through setItemSelected shows up
        // here.
        if (getSelected() != avatarCollectionItemModel2.getSelected()) {
            return false;
        }
        // The click callback counts only as set or not set, so swapping one callback object for
        // another does not make two rows unequal.
        if ((getClickListener() == null) != (avatarCollectionItemModel2.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the parent hash, four listener flags, a constant 0, the avatar hash, the selected flag
     * and the click flag, multiplying by 31 between steps, and int overflow simply wraps. For
     * example, with a parent hash of 0 and only a click listener set, the result is 1, and setting
     * selected as well gives (1*31)+1 = 32.
     */
    @Override
    public int hashCode() {
        int hashCode = (((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + 0;
        AvatarResponse avatarResponse = this.item;
        return ((((hashCode + (avatarResponse != null ? avatarResponse.hashCode() : 0)) * 31) + (getSelected() ? 1 : 0)) * 31) + (getClickListener() != null ? 1 : 0);
    }

    /**
     * Prints only the avatar and the selected flag, then appends the parent's toString.
     */
    @Override
    public String toString() {
        return "AvatarCollectionItemModel_{item=" + this.item + ", itemSelected=" + getSelected() + "}" + super.toString();
    }
}
