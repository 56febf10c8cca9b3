/*
 * A list row model for one country: setters store the country and a selection callback, the row is
 * drawn from the rv_item_country_code layout through a CountryCodeViewHolder, and equals and
 * hashCode decide when a row counts as changed. Each setter calls onMutation before writing. addTo
 * records the model's state, and the pre-bind and post-bind hooks check that this record still
 * holds, so all setup must happen before the model is added to a controller.
 */
package com.lorvavio.android.vaib.ui.login;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lorvavio.android.vaib.http.response.CountryModel;
import com.vaib.ai.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CountryCodeItemModel extends CountryCodeModel implements GeneratedModel<CountryCodeViewHolder>, CountryCodeItemViewModelBuilder {

    /**
     * Optional callbacks around binding, unbinding and visibility; null means no callback, and
     * equals and hashCode look only at whether each one is set.
     */
    private OnModelBoundListener<CountryCodeItemModel, CountryCodeViewHolder> onBindListener_Epoxy_Generated_Hooks;
    private OnModelUnboundListener<CountryCodeItemModel, CountryCodeViewHolder> onUnbindListener_Epoxy_Generated_Hooks;
    private OnModelVisibilityStateChangedListener<CountryCodeItemModel, CountryCodeViewHolder> onVisibilityStateChangedListener_Epoxy_Generated_Hooks;
    private OnModelVisibilityChangedListener<CountryCodeItemModel, CountryCodeViewHolder> onVisibilityChangedListener_Epoxy_Generated_Hooks;

    @Override
    protected CountryCodeViewHolder createNewHolder(ViewParent parent) {
        // The parent is not used; the holder is created with no views.
        return new CountryCodeViewHolder();
    }


    /**
     * Calls onMutation before storing the country, in the same order as the other setters.
     */
    @Override
    public CountryCodeItemModel setCountry(CountryModel country) {
        onMutation();
        dataModel = country;
        return this;
    }

    /**
     * The bound listener runs before the state check, so anything it does to this model has
     * already happened when the check is reached.
     */
    @Override
    public void handlePostBind(CountryCodeViewHolder holder, int position) {
        OnModelBoundListener<CountryCodeItemModel, CountryCodeViewHolder> listener = onBindListener_Epoxy_Generated_Hooks;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // A setter called from the bound listener above changes the recorded state, so this check
        // then throws with the "changed during the bind call" message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CountryCodeViewHolder object, int position) {
        // Runs before the view is filled, so a setter called between addTo and binding is reported
        // here instead of being drawn.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CountryCodeItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CountryCodeItemModel setIds(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CountryCodeItemModel setOnCountrySelected(Function1<? super CountryModel, Unit> listener) {
        // The stored listener takes part in equals and hashCode, so a new listener object on each
        // build makes the model differ from the previous one unless the Function1 overrides
        // equals.
        onMutation();
        itemListener = listener;
        return this;
    }

    @Override
    public void unbind(CountryCodeViewHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<CountryCodeItemModel, CountryCodeViewHolder> listener = onUnbindListener_Epoxy_Generated_Hooks;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController diffHelper) {
        // The model is added first, then its state is recorded; handlePreBind and handlePostBind
        // compare against that record, so setters must run before this call.
        super.addTo(diffHelper);
        addWithDebugValidation(diffHelper);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CountryCodeItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CountryCodeItemModel that = (CountryCodeItemModel) o;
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
        // Listeners use their own equals, which is identity for an object that does not override
        // it, so equal countries with different listener objects still give unequal models.
        if (itemListener != null ? !itemListener.equals(that.itemListener) : that.itemListener != null) {
            return false;
        }
        if (dataModel != null ? !dataModel.equals(that.dataModel) : that.dataModel != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field with the multiplier 31; with every hook, the listener and
        // the country null each step adds 0, giving super.hashCode() * 31^6 = super.hashCode() *
        // 887503681, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_Epoxy_Generated_Hooks != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Epoxy_Generated_Hooks != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy_Generated_Hooks != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy_Generated_Hooks != null ? 1 : 0);
        result = 31 * result + (itemListener != null ? itemListener.hashCode() : 0);
        result = 31 * result + (dataModel != null ? dataModel.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the country is printed, and the base class's text follows the closing brace.
        return "CountryCodeItemView_{" +
                "dataModel=" + dataModel +
                "}" + super.toString();
    }


    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Layout used for this row unless another layout is set on the model.
        return R.layout.rv_item_country_code;
    }
}
