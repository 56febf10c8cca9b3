/*
 * Exposes stored counts, the selected payment method and a price for the AvatarGeneration in-app
 * product to an options screen. During construction it starts collecting the stored payment-method
 * set in viewModelScope. Each emission selects the highest-priority method and re-queries the
 * billing product, and that product feeds priceText. getIapProduct reuses the cached product or
 * refreshes once before failing. selectMethod records a user's choice and logs a click, and
 * acknowledgePayment stores a payment id in settings.
 */
package com.lorvavio.android.vaib.ui.options

import app.analytics.DataTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.response.PaymentMethod
import com.lorvavio.android.vaib.manager.billing.BillingFailure
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.network.BackendApi
import org.koin.core.component.inject
import app.settings.AppSettings

class OptionsViewModel : BaseViewModel() {
    private val primaryBilling: BackendApi by inject()

    private val billingManager: BillingManager by inject()

    val totalLive = AppSettings.miniAlbumAvatarCountPref.asFlow().asLiveData()

    private val iapProductState = MutableStateFlow<ProductDetails?>(null)

    val priceText = iapProductState.map {
        val oneTimeOfferDetails = it?.oneTimePurchaseOfferDetails
        // Falls back to the fixed string when no product is cached or it has no one-time offer,
        // for example while IAP is not among the stored methods.
        oneTimeOfferDetails?.formattedPrice ?: "USD$6.99"
    }.asLiveData()

    val loadingState = MutableLiveData(false)

    val selectedMethodLive: LiveData<PaymentMethod>
        get() = selectedMethod

    val countLive = AppSettings.defaultCountPref.asFlow().asLiveData()

    /**
     * Must stay declared above the init block, because properties and init blocks run in textual
     * order and init writes to this field during construction.
     */
    private val selectedMethod = MutableLiveData<PaymentMethod>()

    init {
        AppSettings.paymentMethodsPref.asFlow()
            .onEach {
                // An empty set yields null and clears the selection, and on equal priorities the
                // first maximum found wins.
                selectedMethod.value = it.maxByOrNull { it.priority }
                refreshIapProduct(it)
            }
            .launchIn(viewModelScope)
    }

    private suspend fun refreshIapProduct(methods: Set<PaymentMethod>) {
        if (methods.contains(PaymentMethod.IAP).not()) {
            // Clearing the state here makes priceText show the fallback and makes getIapProduct
            // throw.
            iapProductState.value = null
            return
        }
        // Any query exception becomes null, so a failed lookup also clears the cached product
        // instead of propagating.
        val products = billingManager
            .runCatching { billingManager.queryProductDetails(listOf(FnfOrder.Type.AvatarGeneration.googleProductId)) }
            .getOrNull()

        iapProductState.value = products?.firstOrNull()
    }

    /**
     * Returns the cached product, otherwise refreshes once from the stored methods and throws
     * NoAvailableProducts if still null, which includes IAP being absent.
     */
    suspend fun getIapProduct(): ProductDetails {
        return iapProductState.value
            ?: refreshIapProduct(AppSettings.paymentMethodsPref.get()).run {
                iapProductState.value
                    ?: throw BillingFailure.NoAvailableProducts(listOf(FnfOrder.Type.AvatarGeneration.googleProductId))
            }
    }

    fun selectMethod(newMethod: PaymentMethod) {
        selectedMethod.value = newMethod
        DataTracker.trackClick(newMethod.clickEvent)
    }

    fun acknowledgePayment(paymentId: String) {
        AppSettings.addLastAlbumPaymentId(paymentId)
    }
}
