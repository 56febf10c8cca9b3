package app.epoxy.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.i0_2;
import com.airbnb.epoxy.i_2;
import com.airbnb.epoxy.i_2.a;
import com.airbnb.epoxy.j0_2;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.t_2;
import com.lorvavio.android.vaib.album.MiniAlbumDto;
import com.lorvavio.android.vaib.utils.coil.BlurTransformation;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.vaib.ai.R;

import kotlinx.coroutines.p0;

/**
 * Data-binding item model for item_mini_album_cover. Its five fields go to layout variables in F0
 * and G0. The same fields, plus listener presence, make up equals and hashCode.
 */
public class MiniAlbumCoverBindingModel extends i_2
        implements t_2<a>, MiniAlbumCoverModelBuilder {
    private p0 coroutineScope;

    private MiniAlbumDto miniAlbum;

    private CoilDrawableSrc defaultImage;

    private BlurTransformation.Config blur;

    private View.OnClickListener click;

    private f0_2<MiniAlbumCoverBindingModel, a> onBindListener;

    private h0_2<MiniAlbumCoverBindingModel, a> onModelBoundListener;

    private i0_2<MiniAlbumCoverBindingModel, a> onVisibilityChangedListener;

    private j0_2<MiniAlbumCoverBindingModel, a> onUnbindListener;

    public MiniAlbumCoverBindingModel() {
        super();
    }

    @SuppressWarnings({ "Duplicates", "unchecked" })

    @Override
    public void n(final a holder, int position) {
        // The listener runs before s0, so that call sees any change the listener made to this
        // model.
        if (onBindListener != null) {
            onBindListener.a(this, holder, position);
        }
        s0("The model was changed during the bind call.", position);
    }

    @Override
    @LayoutRes
    protected int X() {
        return R.layout.item_mini_album_cover;
    }

    @Override
    protected void F0(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with this id, and binding
        // then stops with an exception. Ids must match those used in G0. The scope uses the same
        // id, 8, as in the album overview model.
        if (!binding.setVariable(8, coroutineScope)) {
            throw new IllegalStateException("The attribute coroutineScope was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(22, miniAlbum)) {
            throw new IllegalStateException("The attribute miniAlbum was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(12, defaultImage)) {
            throw new IllegalStateException("The attribute defaultImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(4, blur)) {
            throw new IllegalStateException("The attribute blur was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(6, click)) {
            throw new IllegalStateException("The attribute click was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Only sets the variables that differ from the previously bound model.
    @SuppressWarnings({ "Duplicates", "unchecked" })
    @Override
    protected void G0(ViewDataBinding binding, p_2 previousModel) {
        // A previous model of another type gives nothing to compare against, so all five variables
        // are set.
        if (!(previousModel instanceof MiniAlbumCoverBindingModel)) {
            F0(binding);
            return;
        }
        MiniAlbumCoverBindingModel that = (MiniAlbumCoverBindingModel) previousModel;
        // Scope and click are compared only by nullness, matching equals. A different non-null
        // scope or listener alone does not call setVariable.
        if ((coroutineScope == null) != (that.coroutineScope == null)) {
            binding.setVariable(8, coroutineScope);
        }
        // miniAlbum, defaultImage and blur use their own equals. A value that is null on one side
        // only is set again.
        if (miniAlbum != null ? !miniAlbum.equals(that.miniAlbum) : that.miniAlbum != null) {
            binding.setVariable(22, miniAlbum);
        }
        if (defaultImage != null ? !defaultImage.equals(that.defaultImage) : that.defaultImage != null) {
            binding.setVariable(12, defaultImage);
        }
        if (blur != null ? !blur.equals(that.blur) : that.blur != null) {
            binding.setVariable(4, blur);
        }
        if ((click == null) != (that.click == null)) {
            binding.setVariable(6, click);
        }
    }

    @Override
    public void r0(a holder) {
        super.r0(holder);
        // Runs after super.r0 has handled the holder.
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, holder);
        }
    }

    @Override
    public MiniAlbumCoverBindingModel blur(BlurTransformation.Config blur) {
        // Every setter calls k0 before assigning its field and returns this.
        k0();
        this.blur = blur;
        return this;
    }

    @Override
    public MiniAlbumCoverBindingModel click(View.OnClickListener click) {
        k0();
        this.click = click;
        return this;
    }

    @Override
    public MiniAlbumCoverBindingModel coroutineScope(p0 coroutineScope) {
        k0();
        this.coroutineScope = coroutineScope;
        return this;
    }

    @Override
    public MiniAlbumCoverBindingModel defaultImage(CoilDrawableSrc defaultImage) {
        k0();
        this.defaultImage = defaultImage;
        return this;
    }

    @Override
    public MiniAlbumCoverBindingModel miniAlbum(MiniAlbumDto miniAlbum) {
        k0();
        this.miniAlbum = miniAlbum;
        return this;
    }

    @Override
    public MiniAlbumCoverBindingModel withKey(@Nullable CharSequence charSequenceKey) {
        super.f0(charSequenceKey);
        return this;
    }

    /**
     * Overridden to narrow the return type for chaining.
     */
    @Override
    public MiniAlbumCoverBindingModel e0(long id) {
        super.e0(id);
        return this;
    }

    @Override
    public void R(n_2 holder) {
        super.R(holder);
        S(holder);
    }

    @Override
    public void J(EpoxyViewHolder holder, a object, int position) {
        s0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MiniAlbumCoverBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        MiniAlbumCoverBindingModel that = (MiniAlbumCoverBindingModel) o;

        // Listeners count by presence only. Models with different non-null listeners of the same
        // kind are equal.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // The scope counts only as present or absent, so any two non-null scopes match.
        if ((coroutineScope == null) != (that.coroutineScope == null)) {
            return false;
        }
        if (miniAlbum != null ? !miniAlbum.equals(that.miniAlbum) : that.miniAlbum != null) {
            return false;
        }
        if (defaultImage != null ? !defaultImage.equals(that.defaultImage) : that.defaultImage != null) {
            return false;
        }
        if (blur != null ? !blur.equals(that.blur) : that.blur != null) {
            return false;
        }
        if ((click == null) != (that.click == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step is result = 31 * result + part. Example: super hash 0, no listeners, scope and
        // click set, other fields null gives 1, then 31, 961, 29791, and 31 * 29791 + 1 = 923522.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (coroutineScope != null ? 1 : 0);
        result = 31 * result + (miniAlbum != null ? miniAlbum.hashCode() : 0);
        result = 31 * result + (defaultImage != null ? defaultImage.hashCode() : 0);
        result = 31 * result + (blur != null ? blur.hashCode() : 0);
        result = 31 * result + (click != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ItemMiniAlbumCoverBindingModel_{" +
                "coroutineScope=" + coroutineScope +
                ", miniAlbum=" + miniAlbum +
                ", defaultImage=" + defaultImage +
                ", blur=" + blur +
                ", click=" + click +
                "}" + super.toString();
    }
}
