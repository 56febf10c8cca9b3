/*
 * Connects the act_almost_there views to an OptionsViewModel and a LiveData set of payment
 * methods. Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under a lock, recomputes only the values whose
 * inputs are flagged, refreshes the LiveData observers in slots 0 to 5, and then writes the views.
 * Offered methods decide which payment cards show, and the selected method decides the card
 * strokes and whether continue is enabled. The loading state goes to the included full-screen
 * loading layout, which is invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvavio.android.vaib.http.response.PaymentMethod;
import com.lorvavio.android.vaib.ui.options.OptionsViewModel;
import com.lorvavio.android.vaib.utils.BindingUtilsKt;
import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.vaib.ai.R;

import java.util.Set;

import app.extension.ViewExtensionsKt;

public class ActAlmostThereBindingImpl extends ActAlmostThereBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots in all; the loading layout included under the root view (slot 0)
        // lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_full_screen_loading"},
            new int[] {7},
            new int[] {R.layout.layout_full_screen_loading});
        // Views that have ids but no expressions take slots 8 to 15, so mapBindings can hand them
        // to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.tick, 9);
        sViewsWithIds.put(R.id.tvTipTitle, 10);
        sViewsWithIds.put(R.id.imgIcon, 11);
        sViewsWithIds.put(R.id.tvCardContentExtra, 12);
        sViewsWithIds.put(R.id.tvExclusiveOffer, 13);
        sViewsWithIds.put(R.id.imgIcon2, 14);
        sViewsWithIds.put(R.id.tvCardSubject2, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout; invalidation, the lifecycle owner and execution are
     * all forwarded to it.
     */
    @Nullable
    private final LayoutFullScreenLoadingBinding mboundView7;

    public ActAlmostThereBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-element array indexed by slot, and
        // the private constructor then casts its entries into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActAlmostThereBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots handled by onFieldChange. Each field receives the slot
        // shown. For example, tipTitleExtraText gets slot 12, the tvCardContentExtra view, and
        // cardContentExtraText gets slot 15, the tvCardSubject2 view.
        super(bindingComponent, root, 6
            , (AppCompatButton) bindings[6]
            , (MaterialCardView) bindings[4]
            , (MaterialCardView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (AppCompatImageView) bindings[9]
            , (ToolBarTitleView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (MaterialTextView) bindings[10]
            );
        // Clears the tags the layout used to locate the views that carry expressions, now that
        // those views are held in fields.
        this.continueButton.setTag(null);
        this.creditCard.setTag(null);
        this.iapCard.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (LayoutFullScreenLoadingBinding) bindings[7];
        // Registers the included loading binding as a child of this one.
        setContainedBinding(this.mboundView7);
        this.iapDescText.setTag(null);
        this.inviteDescText.setTag(null);
        this.buyAmountText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask tested in executeBindings, so a full invalidation
                // reruns each section.
                mDirtyFlags = 0x80L;
        }
        // The include is invalidated too, so its own views rebind in the same pass.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this object or the included loading layout has dirty bits.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 and 38 are the ids the two setters notify with; any other id returns false, so the
        // caller knows nothing was set.
        if (32 == variableId) {
            setPaymentMethods((LiveData<Set<PaymentMethod>>) variable);
        }
        else if (38 == variableId) {
            setViewModel((OptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentMethods(@Nullable LiveData<Set<PaymentMethod>> PaymentMethods) {
        // The slot 0 observer moves to the new LiveData, or is removed on null, so its later
        // changes come back through onFieldChange case 0.
        updateLiveDataRegistration(0, PaymentMethods);
        this.paymentMethods = PaymentMethods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OptionsViewModel ViewModel) {
        // The view model itself is not observed; executeBindings registers its LiveData fields in
        // slots 1 to 5.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in the masks 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0, so a new view model recomputes
            // every value taken from it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include's LiveData is observed with the same owner.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot N sets bit 1
        // shifted left by N. For example, a change to the total in slot 3 sets 0x8, which only the
        // 0xc8 section tests. Returning true asks for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethods((LiveData<Set<PaymentMethod>>) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedMethod((LiveData<PaymentMethod>) object, fieldId);
            case 3 :
                return onChangeViewModelIapCount((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelInviteCount((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelBuyAmount((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentMethods(LiveData<Set<PaymentMethod>> PaymentMethods, int fieldId) {
        // Only field id 0, a change of the whole value, marks the slot dirty; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(MutableLiveData<Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMethod(LiveData<PaymentMethod> ViewModelSelectedMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIapCount(LiveData<Integer> ViewModelIapCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInviteCount(LiveData<Integer> ViewModelInviteCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyAmount(LiveData<String> ViewModelBuyAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelIapDescX1IapCount = null;
        Boolean viewModelSelectedGetValue = null;
        boolean paymentMethodsCredit = false;
        boolean paymentMethodsIap = false;
        Set<PaymentMethod> paymentMethodsGetValue = null;
        String viewModelInviteDescX1InviteCount = null;
        LiveData<Set<PaymentMethod>> paymentMethods = this.paymentMethods;
        LiveData<String> viewModelBuyAmount = null;
        String viewModelBuyAmountGetValue = null;
        LiveData<Integer> viewModelInviteCount = null;
        Integer viewModelInviteCountGetValue = null;
        LiveData<Boolean> viewModelSelected = null;
        LiveData<Integer> viewModelIapCount = null;
        Integer viewModelIapCountGetValue = null;
        float creditCardAlpha = 0f;
        OptionsViewModel viewModel = this.viewModel;
        LiveData<PaymentMethod> viewModelSelectedMethod = null;
        PaymentMethod viewModelSelectedMethodGetValue = null;
        boolean viewModelSelectedMethodEqualsPaymentMethodCREDIT = false;
        boolean viewModelSelectedMethodEqualsPaymentMethodIAP = false;
        String viewModelBuyAmountX1BuyAmount = null;
        boolean viewModelSelectedMethodNotNull = false;
        float creditCardRandroidDimenSpacing1creditCardRandroidDimenSpacing0 = 0;
        float iapCardRandroidDimenSpacing1iapCardRandroidDimenSpacing0 = 0;

        // 0x81 means paymentMethods changed or a full rebind. A null LiveData or a null value
        // leaves both flags false, so both cards get false for visibility and the credit card is
        // disabled and dimmed to 0.5.
        if ((dirtyFlags & 0x81L) != 0) {

                if (paymentMethods != null) {
                    paymentMethodsGetValue = paymentMethods.getValue();
                }
                if (paymentMethodsGetValue != null) {
                    paymentMethodsIap = paymentMethodsGetValue.contains(PaymentMethod.IAP);
                    paymentMethodsCredit = paymentMethodsGetValue.contains(PaymentMethod.CREDIT);
                }
            if((dirtyFlags & 0x81L) != 0) {
                if(paymentMethodsCredit) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // the credit card is dimmed when credit payment is not offered
                creditCardAlpha = (paymentMethodsCredit) ? 1.0f : 0.5f;
        }
        // 0xfe covers the view-model bits 0x2 to 0x40 and the full rebind; a change to
        // paymentMethods alone skips this block.
        if ((dirtyFlags & 0xfeL) != 0) {

                // 0xc2 is a full rebind, viewModel, or slot 1. Slot 1 holds
                // viewModel.getLoadingState(), even though the variables are named Selected.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            viewModelSelected = viewModel.getLoadingState();
                        }
                        // Registration runs even when viewModel is null, which drops any observer
                        // left on the previous loading LiveData.
                        updateLiveDataRegistration(1, viewModelSelected);

                        if (viewModelSelected != null) {
                            viewModelSelectedGetValue = viewModelSelected.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            viewModelSelectedMethod = viewModel.getSelectedMethodLive();
                        }
                        updateLiveDataRegistration(2, viewModelSelectedMethod);

                        if (viewModelSelectedMethod != null) {
                            viewModelSelectedMethodGetValue = viewModelSelectedMethod.getValue();
                        }

                        // With no selection both checks are false, so both cards get spacing_0 and
                        // continue stays disabled. Selecting CREDIT gives creditCard spacing_1 and
                        // iapCard spacing_0.
                        viewModelSelectedMethodEqualsPaymentMethodCREDIT = viewModelSelectedMethodGetValue == PaymentMethod.CREDIT;
                        viewModelSelectedMethodEqualsPaymentMethodIAP = viewModelSelectedMethodGetValue == PaymentMethod.IAP;
                        viewModelSelectedMethodNotNull = viewModelSelectedMethodGetValue != null;
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelSelectedMethodEqualsPaymentMethodCREDIT) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelSelectedMethodEqualsPaymentMethodIAP) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // the selected card gets a visible stroke
                        creditCardRandroidDimenSpacing1creditCardRandroidDimenSpacing0 = ((viewModelSelectedMethodEqualsPaymentMethodCREDIT) ? (creditCard.getResources().getDimension(R.dimen.spacing_1)) : (creditCard.getResources().getDimension(R.dimen.spacing_0)));
                        iapCardRandroidDimenSpacing1iapCardRandroidDimenSpacing0 = ((viewModelSelectedMethodEqualsPaymentMethodIAP) ? (iapCard.getResources().getDimension(R.dimen.spacing_1)) : (iapCard.getResources().getDimension(R.dimen.spacing_0)));
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            viewModelIapCount = viewModel.getTotalLive();
                        }
                        updateLiveDataRegistration(3, viewModelIapCount);

                        if (viewModelIapCount != null) {
                            viewModelIapCountGetValue = viewModelIapCount.getValue();
                        }

                        // The total is passed boxed and is null when the view model or its value
                        // is missing.
                        viewModelIapDescX1IapCount = iapDescText.getResources().getString(R.string.purchase_item_iap_desc, viewModelIapCountGetValue);
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            viewModelInviteCount = viewModel.getCountLive();
                        }
                        updateLiveDataRegistration(4, viewModelInviteCount);

                        if (viewModelInviteCount != null) {
                            viewModelInviteCountGetValue = viewModelInviteCount.getValue();
                        }

                        // safeUnbox turns a null count into 0, so a missing count shows as 0; a
                        // count of 3 is passed as the string 3.
                        viewModelInviteDescX1InviteCount = inviteDescText.getResources().getString(R.string.purchase_item_invite_desc, String.valueOf(ViewDataBinding.safeUnbox(viewModelInviteCountGetValue)));
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            viewModelBuyAmount = viewModel.getPriceText();
                        }
                        updateLiveDataRegistration(5, viewModelBuyAmount);

                        if (viewModelBuyAmount != null) {
                            viewModelBuyAmountGetValue = viewModelBuyAmount.getValue();
                        }

                        // The price text is passed as read, including null when nothing is
                        // available.
                        viewModelBuyAmountX1BuyAmount = buyAmountText.getResources().getString(R.string.buy_for_amount, viewModelBuyAmountGetValue);
                }
        }

        // View writes use the same masks as the computations above, so a view is touched only when
        // its inputs were flagged.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.continueButton.setEnabled(viewModelSelectedMethodNotNull);
            BindingUtilsKt.setCardViewStrokeWidth(this.creditCard, creditCardRandroidDimenSpacing1creditCardRandroidDimenSpacing0);
            BindingUtilsKt.setCardViewStrokeWidth(this.iapCard, iapCardRandroidDimenSpacing1iapCardRandroidDimenSpacing0);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            ViewExtensionsKt.setVisibleOrGone(this.creditCard, paymentMethodsCredit);
            // When CREDIT is not offered, the credit card is also disabled.
            this.creditCard.setEnabled(paymentMethodsCredit);
            ViewExtensionsKt.setVisibleOrGone(this.iapCard, paymentMethodsIap);
            // Alpha is applied only when the build SDK is 11 or above.
            if(getBuildSdkInt() >= 11) {

                this.creditCard.setAlpha(creditCardAlpha);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The loading value goes to the include as read, which may be null when no view model
            // is set.
            this.mboundView7.setLoading(viewModelSelectedGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.iapDescText, viewModelIapDescX1IapCount);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.inviteDescText, viewModelInviteDescX1InviteCount);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.buyAmountText, viewModelBuyAmountX1BuyAmount);
        }
        // Runs the include's pending bindings after this one's, so the loading value set above
        // reaches its views in the same pass.
        executeBindingsOn(mboundView7);
    }
    // 0x1 paymentMethods, 0x2..0x20 the view model's LiveData fields, 0x40 viewModel, 0x80 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
