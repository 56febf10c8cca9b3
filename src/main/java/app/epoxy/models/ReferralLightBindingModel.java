package app.epoxy.models;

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
import com.lorvavio.android.vaib.referral.ReferralLight;
import com.vaib.ai.R;

/**
 * Data-binding item model for item_referral_light with a single dto variable. equals and hashCode
 * cover dto plus listener presence.
 */
public class ReferralLightBindingModel extends i_2
        implements t_2<a>, ReferralLightModelBuilder {
    private ReferralLight dto;

    private f0_2<ReferralLightBindingModel, a> onBindListener;

    private h0_2<ReferralLightBindingModel, a> onModelBoundListener;

    private i0_2<ReferralLightBindingModel, a> onVisibilityChangedListener;

    private j0_2<ReferralLightBindingModel, a> onUnbindListener;

    public ReferralLightBindingModel() {
        super();
    }

    @SuppressWarnings({ "Duplicates", "unchecked" })

    @Override
    public void n(final a holder, int position) {
        // The listener runs before s0, so s0 sees any change the listener made.
        if (onBindListener != null) {
            onBindListener.a(this, holder, position);
        }
        s0("The model was changed during the bind call.", position);
    }

    @Override
    @LayoutRes
    protected int X() {
        return R.layout.item_referral_light;
    }

    @Override
    protected void F0(ViewDataBinding binding) {
        // Throws when the layout has no variable with id 14. G0 must use the same id.
        if (!binding.setVariable(14, dto)) {
            throw new IllegalStateException("The attribute dto was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Only sets the variable if it differs from the previously bound model.
    @SuppressWarnings({ "Duplicates", "unchecked" })
    @Override
    protected void G0(ViewDataBinding binding, p_2 previousModel) {
        // A previous model of another type cannot be compared, so the variable is always set.
        if (!(previousModel instanceof ReferralLightBindingModel)) {
            F0(binding);
            return;
        }
        ReferralLightBindingModel that = (ReferralLightBindingModel) previousModel;
        // dto is compared with its own equals. A change from null to non-null, or back, also sets
        // the variable.
        if (dto != null ? !dto.equals(that.dto) : that.dto != null) {
            binding.setVariable(14, dto);
        }
    }

    @Override
    public void r0(a holder) {
        super.r0(holder);
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, holder);
        }
    }

    @Override
    public ReferralLightBindingModel dto(ReferralLight dto) {
        // k0 runs before the field is written. The setter returns this for chaining.
        k0();
        this.dto = dto;
        return this;
    }

    @Override
    public ReferralLightBindingModel e0(long id) {
        super.e0(id);
        return this;
    }

    @Override
    public ReferralLightBindingModel withIds(@Nullable Number... ids) {
        // Ids go to g0 as given, including a null array.
        super.g0(ids);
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
        if (!(o instanceof ReferralLightBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ReferralLightBindingModel that = (ReferralLightBindingModel) o;

        // Listeners count by presence only, not by identity.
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
        // Example: super hash 1, no listeners and dto null gives 31^5 = 28629151. With super hash
        // 0 and no listeners, the result is dto.hashCode().
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (dto != null ? dto.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ItemReferralLightBindingModel_{" +
                "dto=" + dto +
                "}" + super.toString();
    }
}
