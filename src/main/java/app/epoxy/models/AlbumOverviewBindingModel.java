/*
 * Describes one album overview row in an Epoxy list that uses data binding. A controller fills the
 * model through the chained setters and adds it with addTo. Epoxy then runs handlePreBind, one of
 * the setDataBindingVariables overloads, and handlePostBind against the item_album_overview
 * layout, and runs unbind when the holder is released. The two-argument overload compares this
 * model with the one bound before it and writes only the variables that differ. The setters go
 * through onMutation, and both bind hooks check the model against its state at addTo, so the
 * fields must not change once the model is in a controller.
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
import com.lorvavio.android.vaib.album.AlbumOverview;
import com.vaib.ai.R;

import carousel.CarouselCallbacks;

import kotlinx.coroutines.CoroutineScope;

/**
 * Data-binding item model for item_album_overview. Both setDataBindingVariables overloads push its
 * four fields into layout variables. equals and hashCode cover the same fields plus whether each
 * listener is set.
 */
public class AlbumOverviewBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>, AlbumOverviewModelBuilder {
    /**
     * Compared with equals in both equals and the two-argument overload, so an album equal to the
     * one already bound is not written again.
     */
    private AlbumOverview album;

    /**
     * Compared only by nullness, so replacing one non-null scope with another leaves equals,
     * hashCode and the rebinding check unchanged.
     */
    private CoroutineScope coroutineScope;

    /**
     * Bound to layout variable 33. The error message and toString both label it
     * themeExpandClicked.
     */
    private View.OnClickListener themeExpandClick;

    /**
     * Compared with equals, like album. If the class keeps Object's identity equals, every new
     * instance counts as a change and is written again.
     */
    private CarouselCallbacks miniAlbumBlock;

    /**
     * Called from handlePostBind with this model, the holder and the position.
     */
    private OnModelBoundListener<AlbumOverviewBindingModel, DataBindingHolder> onBindListener;

    /**
     * Holds an OnModelUnboundListener, and unbind invokes it.
     */
    private OnModelUnboundListener<AlbumOverviewBindingModel, DataBindingHolder> onModelBoundListener;

    /**
     * This field and the next are read here only by equals and hashCode, and only for whether they
     * are null.
     */
    private OnModelVisibilityChangedListener<AlbumOverviewBindingModel, DataBindingHolder> onVisibilityChangedListener;

    private OnModelVisibilityStateChangedListener<AlbumOverviewBindingModel, DataBindingHolder> onUnbindListener;

    public AlbumOverviewBindingModel() {
        super();
    }

    /**
     * Epoxy's hook after the holder is bound. The position is passed unchanged to both the
     * listener and the state check.
     */
    @SuppressWarnings({ "Duplicates", "unchecked" })

    @Override
    public void handlePostBind(final DataBindingHolder holder, int position) {
        // The listener runs before the state check, so any change it makes to this model is visible
        // to that call.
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
        return R.layout.item_album_overview;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with this id. Each field must
        // use the same id here and in the two-argument overload.
        if (!binding.setVariable(1, album)) {
            throw new IllegalStateException("The attribute album was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(8, coroutineScope)) {
            throw new IllegalStateException("The attribute coroutineScope was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(33, themeExpandClick)) {
            throw new IllegalStateException("The attribute themeExpandClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(23, miniAlbumBlock)) {
            throw new IllegalStateException("The attribute miniAlbumBlock was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Only sets the variables that differ from the previously bound model.
    @SuppressWarnings({ "Duplicates", "unchecked" })
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Covers a first bind and a previous model of another type. A null previousModel also
        // fails instanceof, so it gets the full bind, with its exceptions for missing variables.
        if (!(previousModel instanceof AlbumOverviewBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        AlbumOverviewBindingModel that = (AlbumOverviewBindingModel) previousModel;
        // For example, a previous album equal to the new one skips the write, while a null album
        // replacing a non-null one still writes null.
        if (album != null ? !album.equals(that.album) : that.album != null) {
            binding.setVariable(1, album);
        }
        // Example: if the previous scope is S1 and the new scope is S2, both non-null, this test
        // is false and the layout keeps S1.
        if ((coroutineScope == null) != (that.coroutineScope == null)) {
            binding.setVariable(8, coroutineScope);
        }
        if ((themeExpandClick == null) != (that.themeExpandClick == null)) {
            binding.setVariable(33, themeExpandClick);
        }
        if (miniAlbumBlock != null ? !miniAlbumBlock.equals(that.miniAlbumBlock) : that.miniAlbumBlock != null) {
            binding.setVariable(23, miniAlbumBlock);
        }
    }

    /**
     * Epoxy calls this when the holder is released from this model.
     */
    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        // Runs after super.unbind, so the listener sees the holder as the base class left it.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public AlbumOverviewBindingModel album(AlbumOverview album) {
        // Every setter calls onMutation before writing its field and returns this.
        onMutation();
        this.album = album;
        return this;
    }

    @Override
    public AlbumOverviewBindingModel coroutineScope(CoroutineScope coroutineScope) {
        onMutation();
        this.coroutineScope = coroutineScope;
        return this;
    }

    @Override
    public AlbumOverviewBindingModel miniAlbumBlock(CarouselCallbacks miniAlbumBlock) {
        onMutation();
        this.miniAlbumBlock = miniAlbumBlock;
        return this;
    }

    @Override
    public AlbumOverviewBindingModel themeExpandClick(View.OnClickListener themeExpandClick) {
        onMutation();
        this.themeExpandClick = themeExpandClick;
        return this;
    }

    /**
     * Sets the id through the CharSequence overload of id. A null key is passed on as it is.
     */
    @Override
    public AlbumOverviewBindingModel withKey(@Nullable CharSequence charSequenceKey) {
        super.id(charSequenceKey);
        return this;
    }

    /**
     * Returns this, so the id call chains with the other setters.
     */
    @Override
    public AlbumOverviewBindingModel id(long id) {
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
        // instanceof lets a subclass instance pass this test. super.equals then applies the base
        // model's own checks.
        if (!(o instanceof AlbumOverviewBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        AlbumOverviewBindingModel that = (AlbumOverviewBindingModel) o;

        // Listeners count only by presence, so two models with different non-null bind listeners
        // still compare equal.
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
        if (album != null ? !album.equals(that.album) : that.album != null) {
            return false;
        }
        // Scope and click follow the same nullness-only rule as in the two-argument overload.
        if ((coroutineScope == null) != (that.coroutineScope == null)) {
            return false;
        }
        if ((themeExpandClick == null) != (that.themeExpandClick == null)) {
            return false;
        }
        if (miniAlbumBlock != null ? !miniAlbumBlock.equals(that.miniAlbumBlock) : that.miniAlbumBlock != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals field by field and uses 1 or 0 for the fields that equals checks only by
        // nullness, so equal models get equal hashes. Example: with base hash h and everything
        // null except album with hash a, the steps give 31^8·h + 31^3·a, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (album != null ? album.hashCode() : 0);
        result = 31 * result + (coroutineScope != null ? 1 : 0);
        result = 31 * result + (themeExpandClick != null ? 1 : 0);
        result = 31 * result + (miniAlbumBlock != null ? miniAlbumBlock.hashCode() : 0);
        return result;
    }

    /**
     * Prints the four fields, then appends the base class's toString.
     */
    @Override
    public String toString() {
        return "ItemAlbumOverviewBindingModel_{" +
                "album=" + album +
                ", coroutineScope=" + coroutineScope +
                ", themeExpandClicked=" + themeExpandClick +
                ", miniAlbumBlock=" + miniAlbumBlock +
                "}" + super.toString();
    }
}
