/*
 * Describes one mini album cover tile in an Epoxy list that uses data binding, laid out by
 * item_mini_album_cover. A controller sets the scope, album data, default image, blur config and
 * click listener through chained setters, then adds the model with addTo. Epoxy checks the model
 * in handlePreBind, writes the layout variables through one of the setDataBindingVariables
 * overloads, and runs handlePostBind and, later, unbind. When the previously bound model has the
 * same type, only the differing variables are written. The setters go through onMutation, and both
 * bind hooks compare against the state at addTo, so the fields must stay fixed after the model is
 * added.
 */
package app.epoxy.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorvavio.android.vaib.album.MiniAlbumDto;
import com.lorvavio.android.vaib.utils.coil.BlurTransformation;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.vaib.ai.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * Data-binding item model for item_mini_album_cover. Its five fields go to layout variables in
 * both setDataBindingVariables overloads. The same fields, plus listener presence, make up equals
 * and hashCode.
 */
public class MiniAlbumCoverBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>, MiniAlbumCoverModelBuilder {
    /**
     * Only its nullness counts in equals, hashCode and the change check, so a different non-null
     * scope is not written over the bound one.
     */
    private CoroutineScope coroutineScope;

    /**
     * Compared with equals, so an equal MiniAlbumDto from a fresh list build is not rebound.
     */
    private MiniAlbumDto miniAlbum;

    /**
     * Compared with equals. A default image equal to the bound one is skipped on rebind.
     */
    private CoilDrawableSrc defaultImage;

    /**
     * Compared with equals. Two configs that are equal skip the rebind, and unequal ones are
     * written to variable 4.
     */
    private BlurTransformation.Config blur;

    /**
     * Like the scope, compared only by nullness.
     */
    private View.OnClickListener click;

    /**
     * Invoked from handlePostBind with this model, the holder and the position.
     */
    private OnModelBoundListener<MiniAlbumCoverBindingModel, DataBindingHolder> onBindListener;

    /**
     * Holds an OnModelUnboundListener, and unbind invokes it.
     */
    private OnModelUnboundListener<MiniAlbumCoverBindingModel, DataBindingHolder> onModelBoundListener;

    /**
     * This field and the next are read here only by equals and hashCode, and only for nullness.
     */
    private OnModelVisibilityChangedListener<MiniAlbumCoverBindingModel, DataBindingHolder> onVisibilityChangedListener;

    private OnModelVisibilityStateChangedListener<MiniAlbumCoverBindingModel, DataBindingHolder> onUnbindListener;

    public MiniAlbumCoverBindingModel() {
        super();
    }

    /**
     * Epoxy's hook after the holder is bound. The position goes unchanged to the listener and to
     * the state check.
     */
    @SuppressWarnings({ "Duplicates", "unchecked" })

    @Override
    public void handlePostBind(final DataBindingHolder holder, int position) {
        // The listener runs before the state check, so that call sees any change the listener made
        // to this model.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Layout that Epoxy inflates for this model unless another layout is set on it.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.item_mini_album_cover;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with this id, and binding
        // then stops with an exception. Ids must match those used in the two-argument overload. The
        // scope uses the same id, 8, as in the album overview model.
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
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Handles a first bind and a previous model of a different type. A null previousModel also
        // fails instanceof and gets the full bind, so missing layout variables still throw there.
        if (!(previousModel instanceof MiniAlbumCoverBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        MiniAlbumCoverBindingModel that = (MiniAlbumCoverBindingModel) previousModel;
        // Example: if the previous scope is S1 and this one is S2, both non-null, nothing is
        // written and the layout keeps S1.
        if ((coroutineScope == null) != (that.coroutineScope == null)) {
            binding.setVariable(8, coroutineScope);
        }
        // A null album replacing a non-null one still differs here, so null is written to the
        // layout.
        if (miniAlbum != null ? !miniAlbum.equals(that.miniAlbum) : that.miniAlbum != null) {
            binding.setVariable(22, miniAlbum);
        }
        if (defaultImage != null ? !defaultImage.equals(that.defaultImage) : that.defaultImage != null) {
            binding.setVariable(12, defaultImage);
        }
        if (blur != null ? !blur.equals(that.blur) : that.blur != null) {
            binding.setVariable(4, blur);
        }
        // Example: if one listener is swapped for another non-null listener, nothing is written
        // and the layout keeps the earlier listener.
        if ((click == null) != (that.click == null)) {
            binding.setVariable(6, click);
        }
    }

    /**
     * Epoxy calls this when the holder is released from this model.
     */
    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        // Runs after super.unbind has handled the holder.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public MiniAlbumCoverBindingModel blur(BlurTransformation.Config blur) {
        // Every setter calls onMutation before assigning its field and returns this.
        onMutation();
        this.blur = blur;
        return this;
    }

    /**
     * A different non-null click listener is invisible to equals and to the change check.
     */
    @Override
    public MiniAlbumCoverBindingModel click(View.OnClickListener click) {
        onMutation();
        this.click = click;
        return this;
    }

    @Override
    public MiniAlbumCoverBindingModel coroutineScope(CoroutineScope coroutineScope) {
        onMutation();
        this.coroutineScope = coroutineScope;
        return this;
    }

    @Override
    public MiniAlbumCoverBindingModel defaultImage(CoilDrawableSrc defaultImage) {
        onMutation();
        this.defaultImage = defaultImage;
        return this;
    }

    @Override
    public MiniAlbumCoverBindingModel miniAlbum(MiniAlbumDto miniAlbum) {
        onMutation();
        this.miniAlbum = miniAlbum;
        return this;
    }

    /**
     * Sets the id through the CharSequence overload of id. A null key is passed on unchanged.
     */
    @Override
    public MiniAlbumCoverBindingModel withKey(@Nullable CharSequence charSequenceKey) {
        super.id(charSequenceKey);
        return this;
    }

    @Override
    public MiniAlbumCoverBindingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * super.addTo adds the model to the controller first. addWithDebugValidation then lets Epoxy
     * record the state that both bind hooks compare against.
     */
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    /**
     * If the model changed after addTo, this throws before any layout variable is written.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A subclass instance passes instanceof. super.equals then applies the base model's
        // checks.
        if (!(o instanceof MiniAlbumCoverBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        MiniAlbumCoverBindingModel that = (MiniAlbumCoverBindingModel) o;

        // The four listeners count only by presence, not by identity.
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
        // Field checks mirror the two-argument overload: nullness for scope and click, equals for
        // the other three fields.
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
        // Uses 1 or 0 for each field that equals compares by nullness only, so models that are
        // equal get equal hashes. Example: with base hash h and only click set, each of the nine
        // steps multiplies by 31, giving 31^9·h + 1, with wrapping int overflow.
        int result = super.hashCode();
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

    /**
     * Prints the five fields, then appends the base class's toString.
     */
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
