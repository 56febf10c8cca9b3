/*
 * Builds an Epoxy list row showing one text string with the parent PlainTextModel's holder and the
 * rv_item_avatar_theme_header layout. The row is configured through id, spanSizeOverride and
 * content, added to a controller with addTo, and then bound and unbound by Epoxy through
 * handlePreBind, handlePostBind and unbind. Its equals and hashCode cover the content and whether
 * each listener is set, which is the state the bind-time checks compare with the value captured
 * when the model was added.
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
import com.vaib.ai.R;

@SuppressLint("NonConstantResourceId")
public class AvatarThemeHeaderModel extends PlainTextModel implements GeneratedModel<PlainTextModel.PlainTextHolder>, AvatarThemeHeaderModelBuilder {
    /**
     * These listeners count toward equality and hashing only through whether each one is null.
     */
    private OnModelBoundListener<AvatarThemeHeaderModel, PlainTextHolder> boundListener;
    private OnModelUnboundListener<AvatarThemeHeaderModel, PlainTextHolder> unbindListener;
    private OnModelVisibilityStateChangedListener<AvatarThemeHeaderModel, PlainTextHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<AvatarThemeHeaderModel, PlainTextHolder> visibilityStateChangedListener;

    @Override
    protected PlainTextHolder createNewHolder(ViewParent viewParent) {
        return new PlainTextHolder();
    }

    @Override
    public void handlePostBind(PlainTextHolder plainTextHolder, int position) {
        OnModelBoundListener<AvatarThemeHeaderModel, PlainTextHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, plainTextHolder, position);
        }
        // The state check runs only after the bound listener, if any, has been invoked.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PlainTextHolder plainTextHolder, int position) {
        // Fails the bind if the hashCode differs from the one captured when the model was added,
        // so content changed in between is caught.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvatarThemeHeaderModel id(long id) {
        // Delegates to the parent and returns this typed as AvatarThemeHeaderModel so chained
        // calls keep this type.
        super.id(id);
        return this;
    }

    @Override
    public AvatarThemeHeaderModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public AvatarThemeHeaderModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        // No onMutation() call here, unlike content().
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AvatarThemeHeaderModel content(String content) {
        // onMutation() runs before the content is replaced.
        onMutation();
        this.content = content;
        return this;
    }

    @Override
    public void unbind(PlainTextHolder plainTextHolder) {
        // The parent's unbind runs before the unbind listener is told.
        super.unbind(plainTextHolder);
        OnModelUnboundListener<AvatarThemeHeaderModel, PlainTextHolder> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, plainTextHolder);
        }
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        // super.addTo runs before addWithDebugValidation, with the same controller.
        super.addTo(modelCollector);
        // addWithDebugValidation captures the state the two bind hooks later check.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AvatarThemeHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AvatarThemeHeaderModel that = (AvatarThemeHeaderModel) o;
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
        // Two null contents are equal; null against any string is not.
        if (this.content != null) {
            return this.content.equals(that.content);
        } else return that.content == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        // Example: a super hash of 2, no listeners and content "ab" give 2*31^5 + "ab".hashCode();
        // "ab".hashCode() is 97*31 + 98 = 3105, so the result is 57258302 + 3105 = 57261407.
        result = 31 * result + (this.content != null ? this.content.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label is not the class name; the parent's string is appended after the brace.
        return "AvatarThemeHeaderItemModel_{" +
                "content=" + this.content +
                "}" +
                super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.rv_item_avatar_theme_header;
    }
}
