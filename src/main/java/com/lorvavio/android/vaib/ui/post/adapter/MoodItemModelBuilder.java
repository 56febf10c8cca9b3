/*
 * A list row model for one mood item, drawn from the rv_item_mood layout through
 * MoodItemModel.MoodItemHolder. The setters for the mood item, the selected flag and the selection
 * callback call onMutation before writing. addTo records the model's state, and the pre-bind and
 * post-bind hooks check that it has not changed since. equals and hashCode cover the mood item,
 * the flag, the callback and whether each hook is set, which is how the list tells a changed row
 * from an unchanged one.
 */
package com.lorvavio.android.vaib.ui.post.adapter;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.lorvavio.android.vaib.http.response.MoodItemResponse;
import com.vaib.ai.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public class MoodItemModelBuilder extends MoodItemModel implements GeneratedModel<MoodItemModel.MoodItemHolder>, MoodItemViewModelBuilder {

    /**
     * Optional hooks; null means none, and only whether each is set counts in equals and hashCode.
     */
    private OnModelBoundListener<MoodItemModelBuilder, MoodItemModel.MoodItemHolder> onBindListener_Epoxy_Generated_Hooks;
    private OnModelUnboundListener<MoodItemModelBuilder, MoodItemModel.MoodItemHolder> onUnbindListener_Epoxy_Generated_Hooks;
    private OnModelVisibilityStateChangedListener<MoodItemModelBuilder, MoodItemModel.MoodItemHolder> onVisibilityStateChangedListener_Epoxy_Generated_Hooks;
    private OnModelVisibilityChangedListener<MoodItemModelBuilder, MoodItemModel.MoodItemHolder> onVisibilityChangedListener_Epoxy_Generated_Hooks;

    @Override
    protected MoodItemModel.MoodItemHolder createNewHolder(ViewParent parent) {
        // The parent is not used; the holder is created with no views.
        return new MoodItemModel.MoodItemHolder();
    }


    @Override
    public void handlePostBind(MoodItemModel.MoodItemHolder holder, int position) {
        OnModelBoundListener<MoodItemModelBuilder, MoodItemModel.MoodItemHolder> listener = onBindListener_Epoxy_Generated_Hooks;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // A setter called from the bound listener above changes the recorded state and makes this
        // check throw.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MoodItemModel.MoodItemHolder object, int position) {
        // Catches setters called after addTo but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MoodItemModelBuilder id(long start) {
        super.id(start);
        return this;
    }

    /**
     * Unlike the other setters here, this passes the value to id(CharSequence) and does not call
     * onMutation first.
     */
    @Override
    public MoodItemModelBuilder setSubtitle(@Nullable CharSequence subtitle) {
        // The subtitle only becomes the model id and is not kept in any field, so this class's
        // equals and hashCode never see it directly.
        super.id(subtitle);
        return this;
    }

    @Override
    public MoodItemModelBuilder selected(boolean isSelected) {
        onMutation();
        // Changing only this flag still changes equals and hashCode, so a row whose selection
        // moves counts as changed.
        selected = isSelected;
        return this;
    }

    @Override
    public MoodItemModelBuilder itemListener(Function1<? super MoodItemResponse, Unit> onMoodSelected) {
        onMutation();
        // Compared with its own equals, so a new listener object on each build makes the model
        // unequal to the previous one unless the listener overrides equals.
        itemListener = onMoodSelected;
        return this;
    }

    @Override
    public MoodItemModelBuilder moodItem(MoodItemResponse moodItem) {
        onMutation();
        this.moodItem = moodItem;
        return this;
    }

    @Override
    public void unbind(MoodItemModel.MoodItemHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<MoodItemModelBuilder, MoodItemModel.MoodItemHolder> listener = onUnbindListener_Epoxy_Generated_Hooks;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController diffHelper) {
        super.addTo(diffHelper);
        // The state is recorded only after the model is added, so setters called after this point
        // fail the bind checks.
        addWithDebugValidation(diffHelper);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MoodItemModelBuilder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MoodItemModelBuilder that = (MoodItemModelBuilder) o;
        // Hook listeners are compared by presence only
        if ((onBindListener_Epoxy_Generated_Hooks == null) != (that.onBindListener_Epoxy_Generated_Hooks == null)) {
            return false;
        }
        if ((onUnbindListener_Epoxy_Generated_Hooks == null) != (that.onUnbindListener_Epoxy_Generated_Hooks == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Epoxy_Generated_Hooks == null) != (that.onVisibilityStateChangedListener_Epoxy_Generated_Hooks == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Epoxy_Generated_Hooks == null) != (that.onVisibilityChangedListener_Epoxy_Generated_Hooks == null)) {
            return false;
        }
        // MoodItemResponse.equals decides here whether the row's item counts as changed.
        if (moodItem != null ? !moodItem.equals(that.moodItem) : that.moodItem != null) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        if (itemListener != null ? !itemListener.equals(that.itemListener) : that.itemListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the same pattern as equals. With everything null and selected true, only the
        // flag step is nonzero, giving super.hashCode() * 31^7 + 31, so toggling selected alone
        // shifts the hash by 31 (mod 2^32).
        int result = super.hashCode();
        result = 31 * result + (onBindListener_Epoxy_Generated_Hooks != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Epoxy_Generated_Hooks != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy_Generated_Hooks != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy_Generated_Hooks != null ? 1 : 0);
        result = 31 * result + (moodItem != null ? moodItem.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (itemListener != null ? itemListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the mood item and the flag, and the base class's text follows the closing brace.
        return "MoodItemModel_{" +
                "moodItem=" + moodItem +
                ", isSelected=" + selected +
                "}" + super.toString();
    }


    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Layout used unless another layout is set on the model.
        return R.layout.rv_item_mood;
    }
}
