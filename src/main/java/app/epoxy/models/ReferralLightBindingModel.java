/*
 * Describes one referral row in an Epoxy list that uses data binding, laid out by
 * item_referral_light and fed by a single ReferralLight value. A controller sets the value and ids
 * through chained setters and adds the model with addTo. Epoxy then checks the model in
 * handlePreBind, writes the value to the layout, and runs handlePostBind and unbind around it. The
 * value is compared with equals both for rebinding and in equals and hashCode. The listeners count
 * only by presence.
 */
package app.epoxy.models;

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
import com.lorvavio.android.vaib.referral.ReferralLight;
import com.vaib.ai.R;

public class ReferralLightBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>, ReferralLightModelBuilder {
    /**
     * The only bound field. Both setDataBindingVariables overloads write it to layout variable 14.
     */
    private ReferralLight dto;

    /**
     * Called from handlePostBind with this model, the holder and the position.
     */
    private OnModelBoundListener<ReferralLightBindingModel, DataBindingHolder> onBindListener;

    /**
     * Holds an OnModelUnboundListener, and unbind invokes it. The two listener fields after it are
     * read here only by equals and hashCode, for nullness.
     */
    private OnModelUnboundListener<ReferralLightBindingModel, DataBindingHolder> onModelBoundListener;

    private OnModelVisibilityChangedListener<ReferralLightBindingModel, DataBindingHolder> onVisibilityChangedListener;

    private OnModelVisibilityStateChangedListener<ReferralLightBindingModel, DataBindingHolder> onUnbindListener;

    public ReferralLightBindingModel() {
        super();
    }

    /**
     * Epoxy's hook after the holder is bound. The position goes unchanged to the listener and the
     * state check.
     */
    @SuppressWarnings({ "Duplicates", "unchecked" })

    @Override
    public void handlePostBind(final DataBindingHolder holder, int position) {
        // The listener runs before the state check, so the check sees any change the listener made.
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
        return R.layout.item_referral_light;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Throws when the layout has no variable with id 14. The two-argument overload must use the
        // same id.
        if (!binding.setVariable(14, dto)) {
            throw new IllegalStateException("The attribute dto was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Only sets the variable if it differs from the previously bound model.
    @SuppressWarnings({ "Duplicates", "unchecked" })
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A first bind, a previous model of another type, or a null previousModel all fall through
        // to the full bind.
        if (!(previousModel instanceof ReferralLightBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ReferralLightBindingModel that = (ReferralLightBindingModel) previousModel;
        // Example: if the previous dto equals the new one, nothing is written. A null dto
        // replacing a non-null one writes null.
        if (dto != null ? !dto.equals(that.dto) : that.dto != null) {
            binding.setVariable(14, dto);
        }
    }

    /**
     * super.unbind runs first, then the listener receives this model and the released holder.
     */
    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public ReferralLightBindingModel dto(ReferralLight dto) {
        // onMutation runs before the field is written. The setter returns this for chaining.
        onMutation();
        this.dto = dto;
        return this;
    }

    @Override
    public ReferralLightBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReferralLightBindingModel withIds(@Nullable Number... ids) {
        // Ids go to id as given, including a null array.
        super.id(ids);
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
     * If the model changed after addTo, this throws before dto is written.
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
        if (!(o instanceof ReferralLightBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ReferralLightBindingModel that = (ReferralLightBindingModel) o;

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
        if (dto != null ? !dto.equals(that.dto) : that.dto != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with base hash h, no listeners and a dto with hash d, the result is 31^5·h + d,
        // wrapping on int overflow. A null dto contributes 0.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (dto != null ? dto.hashCode() : 0);
        return result;
    }

    /**
     * Prints dto, then appends the base class's toString.
     */
    @Override
    public String toString() {
        return "ItemReferralLightBindingModel_{" +
                "dto=" + dto +
                "}" + super.toString();
    }
}
