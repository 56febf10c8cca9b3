/*
 * Describes one avatar item for an Epoxy list. The builder setters fill five display attributes,
 * and binding pushes them into the view_simple_avatar data-binding variables. When the view is
 * rebound from a previous model of the same class, only the attributes that changed are pushed.
 * Each attribute setter calls onMutation before writing, and the pre-bind and post-bind checks
 * expect the model to stay as it was when it was added to a controller. equals and hashCode
 * compare the display attributes by value and the listeners only by whether they are set, and the
 * diffing and state checks depend on that.
 */
package app.epoxy.models;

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
import com.lorvavio.android.vaib.utils.coil.BlurTransformation;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc;
import com.lorvavio.android.vaib.widget.ClickAction;
import com.vaib.ai.R;

/**
 * Epoxy data-binding model for view_simple_avatar. Variable ids must match across both
 * setDataBindingVariables overloads: src 30, defaultImg 13, locked 21, blurConfig 5, singleClick
 * 29.
 */
public class SimpleAvatarModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SimpleAvatarModelBuilder {
    /**
     * The avatar image request. Rebinding compares it with CoilRequestSrc.equals, so that method
     * decides whether variable 30 is pushed again.
     */
    private CoilRequestSrc src;
    private CoilDrawableSrc defaultImg;
    /**
     * This is a boxed Boolean, so null is a third state. A change from FALSE to null counts as a
     * change and pushes null into variable 21.
     */
    private Boolean locked;
    private BlurTransformation.Config blurConfig;
    /**
     * Unlike the callbacks in the other models, the click action is compared with equals. Two
     * ClickAction instances that are not equal therefore make the models unequal and trigger a
     * push of variable 29.
     */
    private ClickAction singleClick;
    /**
     * The four listeners count in equals and hashCode only by whether they are set. boundListener
     * fires from handlePostBind, and detachedListener fires from unbind.
     */
    private OnModelBoundListener<SimpleAvatarModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<SimpleAvatarModel, DataBindingEpoxyModel.DataBindingHolder> detachedListener;
    private OnModelVisibilityStateChangedListener<SimpleAvatarModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
    private OnModelVisibilityChangedListener<SimpleAvatarModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    // Pushes every attribute into the layout's binding variables, failing if the layout lacks one.
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // The else-if chain stops at the first variable the layout rejects. If blurConfig (id 5)
        // is missing, src, defaultImg and locked are already set on the binding before the
        // exception is thrown.
        if (!dataBinding.setVariable(30, this.src)) {
            throw new IllegalStateException("The attribute src was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(13, this.defaultImg)) {
            throw new IllegalStateException("The attribute defaultImg was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(21, this.locked)) {
            throw new IllegalStateException("The attribute locked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(5, this.blurConfig)) {
            throw new IllegalStateException("The attribute blurConfig was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(29, this.singleClick)) {
            throw new IllegalStateException("The attribute singleClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Rebinds only attributes that differ from the previously bound model.
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Another model type gives nothing to compare, so all five variables go through the
        // one-argument overload.
        if (!(previousModel instanceof SimpleAvatarModel)) {
            // This also covers a null previousModel, because instanceof is false for null.
            this.setDataBindingVariables(dataBinding);
        } else {
            SimpleAvatarModel prev = (SimpleAvatarModel)previousModel;
            // This is a null-safe comparison. If both values are null, nothing is pushed. If the
            // old value was set and the new one is null, null is pushed so the view drops the old
            // image. The boolean results of these setVariable calls are not checked.
            if (this.src != null) {
                if (!this.src.equals(prev.src)) {
                    dataBinding.setVariable(30, this.src);
                }
            } else if (prev.src != null) {
                dataBinding.setVariable(30, this.src);
            }

            if (this.defaultImg != null) {
                if (!this.defaultImg.equals(prev.defaultImg)) {
                    dataBinding.setVariable(13, this.defaultImg);
                }
            } else if (prev.defaultImg != null) {
                dataBinding.setVariable(13, this.defaultImg);
            }

            if (this.locked != null) {
                if (!this.locked.equals(prev.locked)) {
                    dataBinding.setVariable(21, this.locked);
                }
            } else if (prev.locked != null) {
                dataBinding.setVariable(21, this.locked);
            }

            if (this.blurConfig != null) {
                if (!this.blurConfig.equals(prev.blurConfig)) {
                    dataBinding.setVariable(5, this.blurConfig);
                }
            } else if (prev.blurConfig != null) {
                dataBinding.setVariable(5, this.blurConfig);
            }

            if (this.singleClick != null) {
                if (!this.singleClick.equals(prev.singleClick)) {
                    dataBinding.setVariable(29, this.singleClick);
                }
            } else if (prev.singleClick != null) {
                dataBinding.setVariable(29, this.singleClick);
            }

        }
    }

    /**
     * The detached listener runs after super.unbind, and only when one is set.
     */
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The holder is unbound by the superclass first, so the detached listener sees a holder
        // that has already been released by the base model.
        super.unbind(holder);
        if (this.detachedListener != null) {
            this.detachedListener.onModelUnbound(this, holder);
        }

    }

    /**
     * Each setter calls onMutation before writing its field and returns this for chaining.
     */
    @Override
    public SimpleAvatarModel setBlurConfig(BlurTransformation.Config blurConfig) {
        // onMutation runs before the field is written. If Epoxy rejects the change to a model that
        // is already added, the exception leaves the old value in place.
        this.onMutation();
        this.blurConfig = blurConfig;
        return this;
    }

    @Override
    public SimpleAvatarModel setDefaultImg(CoilDrawableSrc defaultImg) {
        this.onMutation();
        this.defaultImg = defaultImg;
        return this;
    }

    /**
     * The bound listener runs before the state check, which gets the same position.
     */
    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, final int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }

        // The check runs after the bound listener, so it also covers anything the listener changed
        // on this model during the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder bindingHolder, final int position) {
        // Before binding, this confirms the model's state still matches what was recorded when it
        // was added to the controller.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SimpleAvatarModel id(long id) {
        // The id is delegated to the superclass, and the method returns this typed as
        // SimpleAvatarModel so a chain can continue with attribute setters.
        super.id(id);
        return this;
    }

    @Override
    public SimpleAvatarModel setIds(@Nullable Number... numbers) {
        // The varargs array is forwarded unchanged to the Number overload of id, which builds the
        // model id from all the numbers given.
        super.id(numbers);
        return this;
    }

    @Override
    public SimpleAvatarModel setLocked(Boolean locked) {
        this.onMutation();
        this.locked = locked;
        return this;
    }

    @Override
    public SimpleAvatarModel setSingleClick(ClickAction singleClick) {
        this.onMutation();
        this.singleClick = singleClick;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The superclass adds the model first. addWithDebugValidation then lets Epoxy record the
        // state that handlePreBind and handlePostBind later compare against.
        this.addWithDebugValidation(epoxyController);
    }

    @Override
    public SimpleAvatarModel setSrc(CoilRequestSrc src) {
        this.onMutation();
        this.src = src;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // The checks run from cheapest to most specific: identity, class, the superclass fields
        // such as the id, the presence of each listener, and then each attribute by equals.
        if (this == o) {
            return true;
        } else if (!(o instanceof SimpleAvatarModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SimpleAvatarModel that = (SimpleAvatarModel)o;
            // Listeners are compared only by null-ness. Two models that hold different bound
            // listener instances are still equal.
            if (this.boundListener == null != (that.boundListener == null)) {
                return false;
            } else if (this.detachedListener == null != (that.detachedListener == null)) {
                return false;
            } else if (this.visibilityListener == null != (that.visibilityListener == null)) {
                return false;
            } else if (this.unboundListener == null != (that.unboundListener == null)) {
                return false;
            } else {
                if (this.src != null) {
                    if (!this.src.equals(that.src)) {
                        return false;
                    }
                } else if (that.src != null) {
                    return false;
                }

                if (this.defaultImg != null) {
                    if (!this.defaultImg.equals(that.defaultImg)) {
                        return false;
                    }
                } else if (that.defaultImg != null) {
                    return false;
                }

                if (this.locked != null) {
                    if (!this.locked.equals(that.locked)) {
                        return false;
                    }
                } else if (that.locked != null) {
                    return false;
                }

                if (this.blurConfig != null) {
                    if (!this.blurConfig.equals(that.blurConfig)) {
                        return false;
                    }
                } else if (that.blurConfig != null) {
                    return false;
                }

                if (this.singleClick != null) {
                    if (!this.singleClick.equals(that.singleClick)) {
                        return false;
                    }
                } else if (that.singleClick != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // This mirrors equals, so equal models hash alike. For example, if super.hashCode() is 2
        // and only boundListener is set, the first step gives 31*2+1 = 63. Each later null field
        // then multiplies the result by 31 and adds 0.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.detachedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        // The ternary is inverted compared with its neighbours, but it yields the same 1 for a set
        // listener and 0 for null.
        result = 31 * result + (this.unboundListener == null ? 0 : 1);
        result = 31 * result + (this.src != null ? this.src.hashCode() : 0);
        result = 31 * result + (this.defaultImg != null ? this.defaultImg.hashCode() : 0);
        result = 31 * result + (this.locked != null ? this.locked.hashCode() : 0);
        result = 31 * result + (this.blurConfig != null ? this.blurConfig.hashCode() : 0);
        result = 31 * result + (this.singleClick != null ? this.singleClick.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The five attributes are printed, then super.toString() is appended. The listeners are
        // left out of the text.
        return "ViewSimpleAvatarBindingModel_{src=" + this.src + ", defaultImg=" + this.defaultImg + ", locked=" + this.locked + ", blurConfig=" + this.blurConfig + ", singleClick=" + this.singleClick + "}" + super.toString();
    }

    /**
     * view_simple_avatar must declare all five variables setDataBindingVariables sets, or the first
     * full bind throws IllegalStateException.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.view_simple_avatar;
    }
}
