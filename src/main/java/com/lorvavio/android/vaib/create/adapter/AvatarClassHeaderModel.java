/*
 * Builds an Epoxy list row that shows one content string, using the parent ContentTextModel's
 * holder and the rv_item_avatar_class_header layout. Callers chain id, spanSizeOverride and
 * content, then add it to a controller through addTo; Epoxy then calls handlePreBind, binding,
 * handlePostBind and later unbind. The content setter calls onMutation, and equals and hashCode
 * cover content plus whether each listener is set, so the value recorded when the model is added
 * lets the bind-time checks catch changes made afterwards.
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
public class AvatarClassHeaderModel extends ContentTextModel implements GeneratedModel<ContentTextModel.ContentTextHolder>, AvatarClassHeaderModelBuilder {
    /**
     * The four listener fields take part in equals and hashCode only through whether each is null,
     * so two models holding different listeners of the same kinds still compare equal.
     */
    private OnModelBoundListener<AvatarClassHeaderModel, ContentTextHolder> boundListener;
    private OnModelUnboundListener<AvatarClassHeaderModel, ContentTextHolder> unbindListener;
    private OnModelVisibilityStateChangedListener<AvatarClassHeaderModel, ContentTextHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<AvatarClassHeaderModel, ContentTextHolder> visibilityStateChangedListener;

    /**
     * A fresh holder is made for each view Epoxy creates; the ViewParent argument is not used.
     */
    @Override
    protected ContentTextHolder createNewHolder(ViewParent viewParent) {
        return new ContentTextHolder();
    }

    @Override
    public void handlePostBind(ContentTextHolder contentTextHolder, int position) {
        OnModelBoundListener<AvatarClassHeaderModel, ContentTextHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, contentTextHolder, position);
        }
        // The state check runs only after the bound listener, if any, has been invoked for this
        // position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ContentTextHolder contentTextHolder, int position) {
        // Runs before binding and fails the bind if the model's hashCode differs from the value
        // recorded when it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvatarClassHeaderModel id(long id) {
        // Both id overloads call the parent and return this, so chained calls keep the
        // AvatarClassHeaderModel type.
        super.id(id);
        return this;
    }

    @Override
    public AvatarClassHeaderModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public AvatarClassHeaderModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AvatarClassHeaderModel content(String content) {
        // onMutation() runs before the field is assigned, as in every data setter on these models.
        onMutation();
        this.content = content;
        return this;
    }

    @Override
    public void unbind(ContentTextHolder contentTextHolder) {
        // The parent's unbind finishes before the unbind listener is notified.
        super.unbind(contentTextHolder);
        OnModelUnboundListener<AvatarClassHeaderModel, ContentTextHolder> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, contentTextHolder);
        }
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        // super.addTo runs before addWithDebugValidation, and both get the same controller.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AvatarClassHeaderModel)) {
            return false;
        }
        // The parent comparison runs first, so whatever the parent compares must also match before
        // content is checked.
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
        // content is compared with String.equals; two null contents match, while null against a
        // non-null string does not.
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
        // Example: with super.hashCode() equal to 1, no listeners and null content, each step
        // multiplies by 31 and adds 0, giving 31^5 = 28629151; larger values wrap around as int
        // overflow.
        result = 31 * result + (this.content != null ? this.content.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label in the string differs from the class name, and the parent's toString is
        // appended after the closing brace.
        return "AvatarClassHeaderItemModel_{" +
                "content=" + this.content +
                "}" +
                super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.rv_item_avatar_class_header;
    }
}
