/*
 * Builds an Epoxy list row for one category section with a background layout, carrying a name, a
 * list of AvatarTheme entries, a set of selected ids and a click callback. Callers configure it
 * through the AvatarSectionModelBuilder setters, add it to a controller with addTo, and Epoxy then
 * runs handlePreBind, the bind, handlePostBind and unbind. equals and hashCode cover the name, the
 * list, the set and whether each listener or callback is present, and the bind-time checks compare
 * that state against the value recorded at add time.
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
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;
import com.lorvavio.android.vaib.http.response.AvatarTheme;
import com.vaib.ai.R;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

@SuppressLint("NonConstantResourceId")
public class AvatarSectionWithBgModel extends AvatarSectionModel implements GeneratedModel<AvatarSectionModel.AvatarSectionHolder>, AvatarSectionModelBuilder {
    /**
     * Listener fields affect equality and hashing only by whether they are null.
     */
    private OnModelBoundListener<AvatarSectionWithBgModel, AvatarSectionHolder> boundListener;
    private OnModelUnboundListener<AvatarSectionWithBgModel, AvatarSectionHolder> unbindListener;
    private OnModelVisibilityStateChangedListener<AvatarSectionWithBgModel, AvatarSectionHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<AvatarSectionWithBgModel, AvatarSectionHolder> visibilityStateChangedListener;

    @Override
    protected AvatarSectionHolder createNewHolder(ViewParent viewParent) {
        return new AvatarSectionHolder();
    }

    @Override
    public void handlePostBind(AvatarSectionHolder avatarSectionHolder, int position) {
        OnModelBoundListener<AvatarSectionWithBgModel, AvatarSectionHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, avatarSectionHolder, position);
        }
        // The state check runs only after the bound listener, if present, has seen this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, AvatarSectionHolder avatarSectionHolder, int position) {
        // Compares the current hashCode with the one recorded when the model was added; a
        // difference fails the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvatarSectionWithBgModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AvatarSectionWithBgModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public AvatarSectionWithBgModel categoryName(String categoryName) {
        // onMutation() runs before each data field changes, in all four data setters below.
        onMutation();
        // A null name is allowed; equals treats two null names as equal.
        this.categoryName = categoryName;
        return this;
    }

    @Override
    public AvatarSectionWithBgModel avatarThemes(List<AvatarTheme> avatarThemes) {
        onMutation();
        // The list reference is kept, not copied, so adding, removing or reordering its elements
        // after the model is added changes the List equals and hashCode results and can be caught
        // by the bind checks.
        this.avatarThemes = avatarThemes;
        return this;
    }

    @Override
    public AvatarSectionWithBgModel selectedIds(Set<String> selectedIds) {
        onMutation();
        // The set is likewise kept by reference; Set.equals ignores order, so two sets holding the
        // same ids compare equal however they were filled.
        this.selectedIds = selectedIds;
        return this;
    }

    @Override
    public AvatarSectionWithBgModel clickListener(Function1<? super AvatarTheme, Unit> clickListener) {
        onMutation();
        // The callback is stored through the parent setter and later compared only by null-ness
        // via getClickListener.
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public AvatarSectionWithBgModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        // Unlike the data setters, this one does not call onMutation().
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(AvatarSectionHolder avatarSectionHolder) {
        // The parent's unbind completes before the unbind listener runs.
        super.unbind(avatarSectionHolder);
        // The field is read into a local before the null check and the call.
        OnModelUnboundListener<AvatarSectionWithBgModel, AvatarSectionHolder> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, avatarSectionHolder);
        }
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        // super.addTo runs before addWithDebugValidation, with the same controller.
        super.addTo(modelCollector);
        // addWithDebugValidation records the state used by handlePreBind and handlePostBind.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AvatarSectionWithBgModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AvatarSectionWithBgModel that = (AvatarSectionWithBgModel) o;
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
        if (this.categoryName != null) {
            if (!this.categoryName.equals(that.categoryName)) {
                return false;
            }
        } else {
            if (that.categoryName != null) {
                return false;
            }
        }
        if (this.avatarThemes != null) {
            // List equality is element by element in order, so the same themes in a different
            // order make the models differ.
            if (!this.avatarThemes.equals(that.avatarThemes)) {
                return false;
            }
        } else {
            if (that.avatarThemes != null) {
                return false;
            }
        }
        if (this.selectedIds != null) {
            if (!this.selectedIds.equals(that.selectedIds)) {
                return false;
            }
        } else {
            if (that.selectedIds != null) {
                return false;
            }
        }
        // Any two non-null callbacks count as equal, so swapping one for another does not change
        // equality.
        return (this.getClickListener() == null) == (that.getClickListener() == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.categoryName != null ? this.categoryName.hashCode() : 0);
        result = 31 * result + (this.avatarThemes != null ? this.avatarThemes.hashCode() : 0);
        // Example: from a running value r, a null selectedIds gives 31*r + 0 at this step, while a
        // set contributes the sum of its elements' hashCodes.
        result = 31 * result + (this.selectedIds != null ? this.selectedIds.hashCode() : 0);
        // The callback adds 1 when present and 0 when absent, matching the null-only check in
        // equals.
        result = 31 * result + (this.getClickListener() == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // The label differs from the class name; the click callback is left out and the parent's
        // string follows the brace.
        return "AvatarSectionItemWithBgModel_{" +
                "categoryName=" + this.categoryName +
                ", avatarThemes=" + this.avatarThemes +
                ", selectedIds=" + this.selectedIds +
                "}" +
                super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.rv_item_avatar_section_with_bg;
    }
}
