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
 * Theme header row that binds String content to a PlainTextHolder, with
 * rv_item_avatar_theme_header as its layout.
 */
@SuppressLint("NonConstantResourceId")
public class AvatarThemeHeaderModel extends PlainTextModel implements t_2<PlainTextModel.PlainTextHolder>, AvatarThemeHeaderModelBuilder {
    /**
     * Listeners count in equality only by whether each is null.
     */
    private f0_2<AvatarThemeHeaderModel, PlainTextHolder> boundListener;
    private h0_2<AvatarThemeHeaderModel, PlainTextHolder> unbindListener;
    private j0_2<AvatarThemeHeaderModel, PlainTextHolder> visibilityChangedListener;
    private i0_2<AvatarThemeHeaderModel, PlainTextHolder> visibilityStateChangedListener;

    @Override
    protected PlainTextHolder w0(ViewParent viewParent) {
        // Each call returns a new holder.
        return new PlainTextHolder();
    }

    @Override
    public void n(PlainTextHolder plainTextHolder, int position) {
        // Reading into a local keeps the null check and the call on the same listener.
        f0_2<AvatarThemeHeaderModel, PlainTextHolder> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, plainTextHolder, position);
        }
        // s0 runs only after the bound listener, if any, has been invoked.
        s0("The model was changed during the bind call.", position);
    }

    @Override
    public void J(EpoxyViewHolder epoxyViewHolder, PlainTextHolder plainTextHolder, int position) {
        s0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvatarThemeHeaderModel e0(long id) {
        super.e0(id);
        return this;
    }

    @Override
    public AvatarThemeHeaderModel id(@Nullable CharSequence charSequence) {
        super.f0(charSequence);
        return this;
    }

    @Override
    public AvatarThemeHeaderModel spanSizeOverride(@Nullable b_2 spanSizeCallback) {
        super.q0(spanSizeCallback);
        return this;
    }

    @Override
    public AvatarThemeHeaderModel content(String content) {
        // k0() runs before the content is replaced.
        k0();
        this.content = content;
        return this;
    }

    @Override
    public void r0(PlainTextHolder plainTextHolder) {
        // The parent's r0 runs before the unbind listener is told.
        super.r0(plainTextHolder);
        h0_2<AvatarThemeHeaderModel, PlainTextHolder> listener = this.unbindListener;
        if (listener != null) {
            listener.a(this, plainTextHolder);
        }
    }

    @Override
    public void R(n_2 modelCollector) {
        // super.R runs before S with the same collector.
        super.R(modelCollector);
        S(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AvatarThemeHeaderModel)) {
            return false;
        }
        // Parent state is compared before local fields; instances of subclasses also pass the
        // instanceof test.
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
        // Null content matches only null content.
        if (this.content != null) {
            return this.content.equals(that.content);
        } else return that.content == null;
    }

    @Override
    public int hashCode() {
        // With everything null, each of the five steps adds 0, giving super.hashCode() times 31 to
        // the fifth power.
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
        return "AvatarThemeHeaderItemModel_{" +
                "content=" + this.content +
                "}" +
                super.toString();
    }

    @Override
    @LayoutRes
    protected int X() {
        return R.layout.rv_item_avatar_theme_header;
    }
}
