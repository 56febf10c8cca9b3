/*
 * Describes a promotional banner item for an Epoxy list. The setters hold a coroutine scope, a
 * banner image request and a click listener, and binding pushes them into the
 * item_theme_promotion_banner variables. On a rebind from a previous model of the same class, the
 * image is pushed when it differs by equals. The scope and the click listener are pushed only when
 * they switch between null and set. equals and hashCode follow the same split, so swapping one
 * scope or listener for another non-null one changes neither the model's equality nor the bound
 * view.
 */
package app.epoxy.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc;
import com.vaib.ai.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * Epoxy data-binding model for item_theme_promotion_banner. Variable ids must match across both
 * setDataBindingVariables overloads: coroutineScope 8, bannerImage 3, click 6.
 */
public class ThemePromotionBannerModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ThemePromotionBannerModelBuilder {
    /**
     * The image request is the only attribute compared by value. CoilRequestSrc.equals decides
     * whether variable 3 is pushed again.
     */
    private CoilRequestSrc bannerImage;
    /**
     * Compared only by presence. A new listener instance replacing an old one is not pushed on a
     * diff rebind.
     */
    private View.OnClickListener click;
    /**
     * The scope handed to the layout through variable 8. Like click, it counts only by whether it
     * is set.
     */
    private CoroutineScope coroutineScope;
    private OnModelBoundListener<ThemePromotionBannerModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<ThemePromotionBannerModel, DataBindingEpoxyModel.DataBindingHolder> detachedListener;
    private OnModelVisibilityStateChangedListener<ThemePromotionBannerModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
    private OnModelVisibilityChangedListener<ThemePromotionBannerModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    // Pushes every attribute into the layout's binding variables, failing if the layout lacks one.
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // The scope is bound first. If the layout lacks it, the exception is thrown before
        // bannerImage or click are set.
        if (!dataBinding.setVariable(8, this.coroutineScope)) {
            throw new IllegalStateException("The attribute coroutineScope was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(3, this.bannerImage)) {
            throw new IllegalStateException("The attribute bannerImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(6, this.click)) {
            throw new IllegalStateException("The attribute click was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Rebinds only attributes that differ from the previously bound model; scope and listener are compared by presence.
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Another model type gives nothing to compare, so all three variables go through the
        // one-argument overload.
        if (!(previousModel instanceof ThemePromotionBannerModel)) {
            this.setDataBindingVariables(dataBinding);
        } else {
            ThemePromotionBannerModel prev = (ThemePromotionBannerModel)previousModel;
            // For example, if prev held a scope and this model holds null, null is pushed. If both
            // hold scopes, nothing is pushed, even when they are different scopes.
            if (prev.coroutineScope == null != (this.coroutineScope == null)) {
                dataBinding.setVariable(8, this.coroutineScope);
            }

            // This is a null-safe comparison. Both null means no push, and a set value replaced by
            // null pushes null.
            if (this.bannerImage != null) {
                if (!this.bannerImage.equals(prev.bannerImage)) {
                    dataBinding.setVariable(3, this.bannerImage);
                }
            } else if (prev.bannerImage != null) {
                dataBinding.setVariable(3, this.bannerImage);
            }

            // The click listener follows the same presence rule as the scope, so a changed
            // non-null listener stays unbound until a full bind.
            if (prev.click == null != (this.click == null)) {
                dataBinding.setVariable(6, this.click);
            }

        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The superclass unbinds the holder first, then the detached listener is notified if one
        // is set.
        super.unbind(holder);
        if (this.detachedListener != null) {
            this.detachedListener.onModelUnbound(this, holder);
        }

    }

    /**
     * Each setter calls onMutation before writing its field and returns this for chaining.
     */
    @Override
    public ThemePromotionBannerModel setBannerImage(CoilRequestSrc bannerImage) {
        this.onMutation();
        this.bannerImage = bannerImage;
        return this;
    }

    @Override
    public ThemePromotionBannerModel setClick(View.OnClickListener click) {
        this.onMutation();
        this.click = click;
        return this;
    }

    @Override
    public ThemePromotionBannerModel setCoroutineScope(CoroutineScope coroutineScope) {
        // The scope is stored as given. Because equals checks only its presence, setting a
        // different scope on an equal model leaves the model equal.
        this.onMutation();
        this.coroutineScope = coroutineScope;
        return this;
    }

    /**
     * The bound listener runs before the state check, which gets the same position.
     */
    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, final int position) {
        // The check runs after the listener, so it also covers changes the listener makes to this
        // model.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder bindingHolder, final int position) {
        // Before binding, this confirms the model's state still matches what was recorded when it
        // was added to the controller.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ThemePromotionBannerModel id(long id) {
        // The id is delegated to the superclass, and the method returns this typed as
        // ThemePromotionBannerModel for chaining.
        super.id(id);
        return this;
    }

    @Override
    public ThemePromotionBannerModel setStringId(@Nullable CharSequence stringId) {
        // The CharSequence is forwarded to the superclass's string id overload, which derives the
        // model id from it.
        super.id(stringId);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The superclass adds the model first, then Epoxy records the state that the bind checks
        // later compare against.
        this.addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        // The order is identity, class, the superclass fields, the presence of each listener and
        // of the scope, the banner image by equals, and the click listener by presence.
        if (this == o) {
            return true;
        } else if (!(o instanceof ThemePromotionBannerModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ThemePromotionBannerModel that = (ThemePromotionBannerModel)o;
            if (this.boundListener == null != (that.boundListener == null)) {
                return false;
            } else if (this.detachedListener == null != (that.detachedListener == null)) {
                return false;
            } else if (this.visibilityListener == null != (that.visibilityListener == null)) {
                return false;
            } else if (this.unboundListener == null != (that.unboundListener == null)) {
                return false;
            } else if (this.coroutineScope == null != (that.coroutineScope == null)) {
                return false;
            } else {
                if (this.bannerImage != null) {
                    if (!this.bannerImage.equals(that.bannerImage)) {
                        return false;
                    }
                } else if (that.bannerImage != null) {
                    return false;
                }

                // This is true when both click listeners are null or both are set.
                return this.click == null == (that.click == null);
            }
        }
    }

    @Override
    public int hashCode() {
        // This mirrors equals. For example, if super.hashCode() is 3 and only the scope and image
        // are set, the listener steps take the value from 3 to 93, 2883, 89373 and 2770563. The
        // scope adds 1, then the image adds its own hash.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.detachedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.coroutineScope != null ? 1 : 0);
        result = 31 * result + (this.bannerImage != null ? this.bannerImage.hashCode() : 0);
        result = 31 * result + (this.click == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // The scope, image and listener are printed through their own toString, then
        // super.toString() is appended.
        return "ItemThemePromotionBannerBindingModel_{coroutineScope=" + this.coroutineScope + ", bannerImage=" + this.bannerImage + ", click=" + this.click + "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // item_theme_promotion_banner must declare all three variables, or the one-argument
        // setDataBindingVariables throws IllegalStateException.
        return R.layout.item_theme_promotion_banner;
    }
}
