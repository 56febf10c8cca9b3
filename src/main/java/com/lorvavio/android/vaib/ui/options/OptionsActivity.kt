/*
 * Screen where the user chooses, for one avatar order, between paying with credits, which leads to
 * the referral screen, and an in-app purchase. The order and the entry channel both come from the
 * launch intent. Taps on the two cards set the view model's selected method, and the continue
 * button either starts ReferFriendActivity or opens the billing dialog on a scope taken from the
 * billing manager. Billing results come back through the manager's event flow, which clears the
 * loading flag and then navigates, shows a toast or retries. Back presses are held back until the
 * user confirms leaving.
 */
package com.lorvavio.android.vaib.ui.options

import app.analytics.DataTracker
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.lorvavio.android.vaib.album.AlbumSetFragment
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.databinding.ActAlmostThereBinding
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.PaymentMethod
import com.lorvavio.android.vaib.manager.billing.BillingFailure
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.CoroutineScopeHolder
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.referral.ReferFriendActivity
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs
import com.lorvavio.android.vaib.ui.feed.SocialFeedStatus
import com.vaib.ai.R
import dialog.ConfirmDialog
import app.extension.launchWithDefaults
import app.extension.onClick
import app.extension.showBillingError
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.AppSettings
import app.settings.orDefault

/**
 * 让用户选在点币还是内购
 */
class OptionsActivity : BaseActivity<ActAlmostThereBinding>(ActAlmostThereBinding::inflate) {

    companion object {
        private const val EXTRA_ORDER = "ORDER"
        const val KEY_ENTRY_CHANNEL = "KEY_ENTRY_CHANNEL"

        /**
         * Puts the order in as a Parcelable and the channel as a Serializable, which is how the
         * lazy properties below read them back.
         */
        fun createIntent(
            context: Context,
            order: AvatarOrder,
            entryChannel: EntryChannel
        ): Intent {
            val intent = Intent(context, OptionsActivity::class.java)
            intent.putExtra(EXTRA_ORDER, order)
            intent.putExtra(KEY_ENTRY_CHANNEL, entryChannel)
            return intent
        }
    }

    /**
     * Null when the activity starts without the order extra: the credit path passes that null on,
     * and the IAP path stops for lack of a payment id.
     */
    private val mOrder: AvatarOrder? by lazy {
        intent.getParcelableExtra(EXTRA_ORDER)
    }
    private lateinit var backPressedCallback: OnBackPressedCallback

    private val entryChannel by lazy {
        // The typed getSerializableExtra exists only from API 33. Older versions use the untyped
        // call with a safe cast, so a value of the wrong type becomes null.
        val extra: EntryChannel? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(KEY_ENTRY_CHANNEL, EntryChannel::class.java)
        } else {
            intent.getSerializableExtra(KEY_ENTRY_CHANNEL) as? EntryChannel
        }
        // A missing or mistyped extra falls back to AWARENESS.
        extra.orDefault(EntryChannel.AWARENESS)
    }
    private val eventProperties: Array<Pair<String, String>> by lazy {
        arrayOf(entryChannel.eventProperty)
    }

    /**
     * Supplies the base class with one tracking pair, built from the entry channel.
     */
    override val trackingParams: Array<Pair<String, String>>
        get() = eventProperties

    override val screenName: String = "Pay or Refer Page"

    private val mViewModel by viewModel<OptionsViewModel>()
    private val mBillingManager by inject<BillingManager>()
    /**
     * Built on first use from the lifecycle scope. Every purchase launch, and each
     * CoroutineScopeHolder, wraps this same scope.
     */
    private val mCoroutineScope by lazy {
        mBillingManager.withIapScope(lifecycleScope)
    }

    override fun setupData() {
    }

    override fun setupViews() {
        // While enabled, this callback catches every back press, including the one the title bar
        // sends, and shows the leave dialog instead of closing the screen.
        backPressedCallback = onBackPressedDispatcher.addCallback(this) {
            showLeaveConfirmDialog()
        }
        binding.also {
            it.lifecycleOwner = this
            it.setViewModel(mViewModel)
            // The layout gets the payment-method preference as LiveData, so its bindings follow
            // later changes to that setting.
            it.setPaymentMethods(AppSettings.paymentMethodsPref.asFlow().asLiveData())
        }
        binding.titleView.setBackListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.creditCard.onClick(lifecycleScope) {
            mViewModel.selectMethod(PaymentMethod.CREDIT)
        }

        binding.iapCard.onClick(lifecycleScope) {
            mViewModel.selectMethod(PaymentMethod.IAP)
        }

        binding.continueButton.onClick(lifecycleScope) {
            // With no method selected yet, the click only does nothing.
            mViewModel.selectedMethodLive.value?.let {
                DataTracker.trackClick(
                    "Proceed To Generate Avatar Clicked", it.proceedEventProperty,
                    entryChannel.eventProperty
                )
                if (it == PaymentMethod.CREDIT) {
                    ReferFriendActivity.start(this, mOrder, entryChannel)
                } else {
                    // Returns from the click lambda, so an order without a payment id opens no
                    // dialog and leaves the loading flag unchanged.
                    val paymentId = mOrder?.paymentId ?: return@onClick
                    mCoroutineScope.launchWithDefaults {
                        // Turned on before the dialog opens. Any later billing event turns it off
                        // at the start of the collector below.
                        mViewModel.loadingState.value = true
                        mBillingManager.openBillingDialog(
                            this@OptionsActivity,
                            CoroutineScopeHolder(mCoroutineScope),
                            paymentId,
                            mViewModel.getIapProduct()
                        )
                    }
                }
            }
        }
        // The collector runs in lifecycleScope, so it ends with the activity.
        mBillingManager.getEvents().onEach {
            mViewModel.loadingState.value = false
            when (it) {
                is BillingFailure.Success -> {
                    // Only the first token is acknowledged. An empty token list skips both the
                    // acknowledgement and the navigation.
                    it.purchaseTokens.firstOrNull()?.let { token ->
                        mViewModel.acknowledgePayment(token)
                        AlbumSetFragment.launch(
                            this@OptionsActivity,
                            args = SocialFeedFragmentArgs.SocialFeedFragmentArgsBuilder().setStatus(SocialFeedStatus.Generating)
                                .setOrderId(mOrder?.id ?: "")
                                .build(),
                            true
                        )
                    }
                }

                is BillingFailure.NothingConsumable -> {}

                is BillingFailure.WrongStatePurchase -> FnfApp.showToast(R.string.purchase_item_pending)

                is BillingFailure.NoAvailableProducts -> {
                    AppLog.error("[IAP] Can't find any products using ids: ${it.productIds}")
                    FnfApp.showToast("No available products")
                }

                is BillingFailure.ApiError -> {
                    AppLog.error("[IAP] $it")
                    // The first product type from the failure is retried. An empty list gives
                    // null, and launchPurchase then returns without doing anything.
                    launchPurchase(it.productTypes.firstOrNull())
                }

                is BillingFailure.ThrowableError -> {
                    AppLog.error("[IAP] $it")
                    it.throwable
                    launchPurchase(it.productTypes.firstOrNull())
                }

                is BillingFailure.UnhandledResponse -> {
                    AppLog.error("[IAP] $it")
                    // Retries only when showBillingError returns false for this result.
                    if (!it.billingResult.showBillingError()) {
                        launchPurchase(it.productTypes.firstOrNull())
                    }
                }
            }
        }.launchIn(lifecycleScope)

        // Start the in-app purchase right away when it is an available payment method
        if (AppSettings.paymentMethodsPref.get().contains(PaymentMethod.IAP)) {
            // Uses the AvatarGeneration type directly, while the retries above take the type from
            // the failure.
            launchPurchase(FnfOrder.Type.AvatarGeneration)
        }
    }

    private fun showLeaveConfirmDialog() {
        ConfirmDialog(this@OptionsActivity).run {
            setTitleRes(R.string.dialog_confirm_leave_option_title)
            setMessageRes(R.string.dialog_confirm_leave_option_desc)
            setConfirmTextRes(R.string.confirm)
            setOnConfirmListener {
                AppLog.debug("Confirm to leave")
                // Must be disabled first. Otherwise the back press sent again on the next line
                // would reach this same callback and reopen the dialog instead of leaving.
                backPressedCallback.isEnabled = false
                this@OptionsActivity.onBackPressedDispatcher.onBackPressed()
            }
            setOnCancelListener {
                onLeaveDialogCancelled(it)
            }
            show()
        }
    }

    private fun onLeaveDialogCancelled(di: DialogInterface) {
        AppLog.debug("Cancel leave options page")
    }

    private fun launchPurchase(type: FnfOrder.Type?) {
        // A null type, for example from an empty productTypes list, means nothing is launched.
        type ?: return
        // Passes the view model's loading state and the shared IAP scope, both as it is and
        // wrapped in a CoroutineScopeHolder.
        mBillingManager.showResumeBillingDialogIfNecessary(
            this@OptionsActivity, mCoroutineScope, mViewModel.loadingState,
            type, CoroutineScopeHolder(mCoroutineScope)
        )
    }
}
