/*
 * Describes one social feed entry for an Epoxy list. The feed item, a default avatar, a mood
 * string resource, a show-user flag and a vote callback are pushed into the item_social_feed
 * data-binding variables. Rebinding from a previous model of the same class pushes only the values
 * that differ. equals and hashCode use the same rules as that diff, so a model counts as changed
 * exactly when some variable would be pushed again. Epoxy's pre-bind and post-bind checks depend
 * on the model not changing after it is added to a controller.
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
import com.airbnb.epoxy.GeneratedModel;
import com.lorvavio.android.vaib.feed.model.FeedDto;
import com.lorvavio.android.vaib.feed.model.VoteType;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.vaib.ai.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Epoxy data-binding model for item_social_feed. Each attribute keeps one variable id in both
 * setDataBindingVariables overloads: showUser 28, defaultAvatar 11, moodStringRes 24, data 10,
 * vote 39. An id changed in one method must change in the other.
 */
public class SocialFeedItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The feed item shown by this row. FeedDto.equals decides whether a rebind pushes variable 10.
     * getData returns this field.
     */
    private FeedDto data;
    private CoilDrawableSrc defaultAvatar;
    /**
     * A boxed Integer, so null is distinct from any resource id. A change from 0 to null counts as
     * a change and pushes null.
     */
    private Integer moodStringRes;
    private Boolean showUser;
    /**
     * A Kotlin callback that takes the feed item and a VoteType and returns Unit. It is bound to
     * variable 39.
     */
    private Function2<FeedDto, VoteType, Unit> vote;
    private OnModelBoundListener<SocialFeedItemModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    /**
     * The only listener in this class with a setter. It fires from unbind.
     */
    private OnModelUnboundListener<SocialFeedItemModel, DataBindingEpoxyModel.DataBindingHolder> detachedListener;
    private OnModelVisibilityStateChangedListener<SocialFeedItemModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;
    private OnModelVisibilityChangedListener<SocialFeedItemModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    // Pushes every attribute into the layout's binding variables, failing if the layout lacks one.
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // This check stands alone, but the outcome matches the else-if chain that follows: the
        // first variable the layout rejects throws, and any variables already set stay set on the
        // binding.
        if (!dataBinding.setVariable(28, this.showUser)) {
            throw new IllegalStateException("The attribute showUser was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(11, this.defaultAvatar)) {
            throw new IllegalStateException("The attribute defaultAvatar was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(24, this.moodStringRes)) {
            throw new IllegalStateException("The attribute moodStringRes was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(10, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(39, this.vote)) {
            throw new IllegalStateException("The attribute vote was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    // Rebinds only attributes that differ from the previously bound model; the vote callback is compared by presence.
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare, so every variable goes
        // through the one-argument overload and its missing-variable checks.
        if (!(previousModel instanceof SocialFeedItemModel)) {
            this.setDataBindingVariables(dataBinding);
        } else {
            SocialFeedItemModel prev = (SocialFeedItemModel)previousModel;
            // Null counts as a value. If prev is TRUE and this is null, null is pushed; if both
            // are null, nothing is pushed. setVariable results are not checked on this path, so
            // only the one-argument overload reports a missing variable.
            if (this.showUser != null) {
                if (!this.showUser.equals(prev.showUser)) {
                    dataBinding.setVariable(28, this.showUser);
                }
            } else if (prev.showUser != null) {
                dataBinding.setVariable(28, this.showUser);
            }

            if (this.defaultAvatar != null) {
                if (!this.defaultAvatar.equals(prev.defaultAvatar)) {
                    dataBinding.setVariable(11, this.defaultAvatar);
                }
            } else if (prev.defaultAvatar != null) {
                dataBinding.setVariable(11, this.defaultAvatar);
            }

            if (this.moodStringRes != null) {
                if (!this.moodStringRes.equals(prev.moodStringRes)) {
                    dataBinding.setVariable(24, this.moodStringRes);
                }
            } else if (prev.moodStringRes != null) {
                dataBinding.setVariable(24, this.moodStringRes);
            }

            if (this.data != null) {
                if (!this.data.equals(prev.data)) {
                    dataBinding.setVariable(10, this.data);
                }
            } else if (prev.data != null) {
                dataBinding.setVariable(10, this.data);
            }

            // Only a switch between null and set pushes the callback. If prev held one vote lambda
            // and this model holds a different non-null one, nothing is pushed and the view keeps
            // the earlier callback.
            if (prev.vote == null != (this.vote == null)) {
                dataBinding.setVariable(39, this.vote);
            }


        }
    }

    /**
     * The detached listener runs after super.unbind, and only when one is set.
     */
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The superclass unbinds the holder before the detached listener is told about it.
        super.unbind(holder);
        if (this.detachedListener != null) {
            this.detachedListener.onModelUnbound(this, holder);
        }

    }

    /**
     * Returns the stored feed item as is, with no copy and no mutation tracking.
     */
    public FeedDto getData() {
        return this.data;
    }

    /**
     * Every setter calls onMutation before writing its field and returns this for chaining. New
     * setters follow the same order.
     */
    public SocialFeedItemModel setData(FeedDto data) {
        this.onMutation();
        this.data = data;
        return this;
    }

    /**
     * This follows the same pattern as the other setters: the field is written only after
     * onMutation returns.
     */
    public SocialFeedItemModel setDefaultAvatar(CoilDrawableSrc defaultAvatar) {
        this.onMutation();
        this.defaultAvatar = defaultAvatar;
        return this;
    }

    /**
     * The bound listener gets this model, the holder and the position before the state check is
     * called with that same position.
     */
    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, final int position) {
        // The bound listener runs first, so the later check also covers changes the listener makes
        // to this model.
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
    public SocialFeedItemModel id(long id) {
        // The id is delegated to the superclass, and the method returns this typed as
        // SocialFeedItemModel so attribute setters can follow in the same chain.
        super.id(id);
        return this;
    }

    public SocialFeedItemModel setStringId(@Nullable CharSequence stringId) {
        // The CharSequence is forwarded to the superclass's string id overload, which derives the
        // model id from it.
        super.id(stringId);
        return this;
    }

    public SocialFeedItemModel setMoodStringRes(Integer moodStringRes) {
        this.onMutation();
        this.moodStringRes = moodStringRes;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The superclass adds the model first. addWithDebugValidation then lets Epoxy record the
        // state that the bind checks compare against.
        this.addWithDebugValidation(epoxyController);
    }

    /**
     * Because equals compares listeners by presence, replacing one detached listener with another
     * keeps the model equal. Setting the first one, or clearing it, makes the model unequal.
     */
    public SocialFeedItemModel setDetachedListener(OnModelUnboundListener<SocialFeedItemModel, DataBindingEpoxyModel.DataBindingHolder> detachedListener) {
        this.onMutation();
        this.detachedListener = detachedListener;
        return this;
    }

    public SocialFeedItemModel setShowUser(Boolean showUser) {
        this.onMutation();
        this.showUser = showUser;
        return this;
    }

    /**
     * Replacing a non-null callback with another non-null one still calls onMutation. However, it
     * changes neither equals nor what a diff rebind pushes.
     */
    public SocialFeedItemModel setVote(Function2<FeedDto, VoteType, Unit> vote) {
        this.onMutation();
        this.vote = vote;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // The order is identity, class, the superclass fields, listener presence, the four value
        // attributes by equals, and finally vote by presence.
        if (this == o) {
            return true;
        } else if (!(o instanceof SocialFeedItemModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SocialFeedItemModel that = (SocialFeedItemModel)o;
            if (this.boundListener == null != (that.boundListener == null)) {
                return false;
            } else if (this.detachedListener == null != (that.detachedListener == null)) {
                return false;
            } else if (this.visibilityListener == null != (that.visibilityListener == null)) {
                return false;
            } else if (this.unboundListener == null != (that.unboundListener == null)) {
                return false;
            } else {
                if (this.showUser != null) {
                    if (!this.showUser.equals(that.showUser)) {
                        return false;
                    }
                } else if (that.showUser != null) {
                    return false;
                }

                if (this.defaultAvatar != null) {
                    if (!this.defaultAvatar.equals(that.defaultAvatar)) {
                        return false;
                    }
                } else if (that.defaultAvatar != null) {
                    return false;
                }

                if (this.moodStringRes != null) {
                    if (!this.moodStringRes.equals(that.moodStringRes)) {
                        return false;
                    }
                } else if (that.moodStringRes != null) {
                    return false;
                }

                if (this.data != null) {
                    if (!this.data.equals(that.data)) {
                        return false;
                    }
                } else if (that.data != null) {
                    return false;
                }

                // This is true when both callbacks are null or both are set, whatever functions
                // they hold.
                return this.vote == null == (that.vote == null);
            }
        }
    }

    @Override
    public int hashCode() {
        // This mirrors equals, so equal models hash alike. For example, if super.hashCode() is 5
        // and only detachedListener is set, the steps go 31*5+0 = 155, then 31*155+1 = 4806, and
        // so on.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.detachedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.showUser != null ? this.showUser.hashCode() : 0);
        result = 31 * result + (this.defaultAvatar != null ? this.defaultAvatar.hashCode() : 0);
        result = 31 * result + (this.moodStringRes != null ? this.moodStringRes.hashCode() : 0);
        result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
        // vote adds 1 when set and 0 when null, matching the presence-only comparison in equals.
        result = 31 * result + (this.vote == null ? 0 : 1);
        return result;

    }

    @Override
    public String toString() {
        // The four value attributes are printed, then super.toString() is appended. The vote
        // callback and the listeners are not printed.
        return "ItemSocialFeedBindingModel_{showUser=" + this.showUser + ", defaultAvatar=" + this.defaultAvatar + ", moodStringRes=" + this.moodStringRes + ", data=" + this.data + "}" + super.toString();
    }

    /**
     * item_social_feed must declare every variable setDataBindingVariables sets, or the first full
     * bind throws IllegalStateException.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.item_social_feed;
    }
}
