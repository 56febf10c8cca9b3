// Stand-in for Google Play Billing (billing + billing-ktx 7.1.1), a billing service that can't run here: it answers unpaid unless test code sets it to paid.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/** The local store behind every [BillingClient]. Purchase flows answer unpaid (USER_CANCELED) unless test code sets [paid]. */
object LocalPlayStore {
    /** Set to true ONLY by test code: purchase flows then answer OK with a PURCHASED purchase. */
    @JvmField @Volatile var paid: Boolean = false
    /** Fixed prices in micros (USD) by product id; any other id costs [DEFAULT_PRICE_MICROS]. */
    @JvmField val catalogue: Map<String, Long> = mapOf(
        "vaib_avatar_generation_service" to 5_990_000L,
        "vaib_watermark_removal_service" to 1_990_000L,
        "vaib_mini_album_service" to 2_990_000L,
    )
    const val DEFAULT_PRICE_MICROS = 4_990_000L
    /** Purchases issued and not consumed yet, as the store keeps them. */
    @JvmField val purchases: MutableList<Purchase> = Collections.synchronizedList(mutableListOf())
    private val counter = AtomicInteger()

    fun reset() { paid = false; purchases.clear() }

    internal fun details(productId: String) = ProductDetails(productId, BillingClient.ProductType.INAPP,
        ProductDetails.OneTimePurchaseOfferDetails(catalogue[productId] ?: DEFAULT_PRICE_MICROS, "USD"))

    internal fun buy(params: BillingFlowParams): Purchase {
        val n = counter.incrementAndGet()
        return Purchase(orderId = "GPA.0000-0000-0000-%05d".format(n), purchaseToken = "local-token-$n-${System.nanoTime()}",
            products = params.productDetailsParamsList.map { it.productDetails.productId },
            purchaseState = Purchase.PurchaseState.PURCHASED,
            accountIdentifiers = AccountIdentifiers(params.obfuscatedAccountId, params.obfuscatedProfileId),
        ).also { purchases.add(it) }
    }
}

abstract class BillingClient {
    interface BillingResponseCode { companion object {
        const val SERVICE_TIMEOUT = -3; const val FEATURE_NOT_SUPPORTED = -2; const val SERVICE_DISCONNECTED = -1
        const val OK = 0; const val USER_CANCELED = 1; const val SERVICE_UNAVAILABLE = 2; const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4; const val DEVELOPER_ERROR = 5; const val ERROR = 6; const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8; const val NETWORK_ERROR = 12
    } }
    interface ProductType { companion object { const val INAPP = "inapp"; const val SUBS = "subs" } }
    interface ConnectionState { companion object {
        const val DISCONNECTED = 0; const val CONNECTING = 1; const val CONNECTED = 2; const val CLOSED = 3
    } }

    abstract val connectionState: Int
    abstract val isReady: Boolean
    abstract fun startConnection(listener: BillingClientStateListener)
    abstract fun endConnection()
    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult
    abstract fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)
    abstract fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener)
    abstract fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener)

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build(): BillingClient = LocalBillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    companion object {
        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}

private class LocalBillingClient(private val listener: PurchasesUpdatedListener) : BillingClient() {
    private val main = Handler(Looper.getMainLooper())
    @Volatile override var connectionState = ConnectionState.DISCONNECTED
    override val isReady get() = connectionState == ConnectionState.CONNECTED

    private fun result(code: Int, message: String = "") = BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
    private fun notReady() = result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected")

    override fun startConnection(listener: BillingClientStateListener) {
        if (connectionState == ConnectionState.CLOSED) return listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR, "Client is already closed"))
        connectionState = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() { connectionState = ConnectionState.CLOSED }

    /** Like Play's purchase screen, needs the UI thread; the outcome comes later on the UI thread through the listener. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        check(Looper.myLooper() == Looper.getMainLooper()) { "launchBillingFlow must be called from the UI thread" }
        if (!isReady) return notReady()
        val paid = LocalPlayStore.paid
        val products = params.productDetailsParamsList.map { it.productDetails.productId }
        val owned = synchronized(LocalPlayStore.purchases) { LocalPlayStore.purchases.any { p -> p.products.any { it in products } } }
        main.post {
            if (owned) listener.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned"), null)
            else if (paid) listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(LocalPlayStore.buy(params)))
            else listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "The user canceled the purchase"), null)
        }
        return result(BillingResponseCode.OK)
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!isReady) return listener.onProductDetailsResponse(notReady(), emptyList())
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), params.productList.map { LocalPlayStore.details(it.productId) })
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!isReady) return listener.onQueryPurchasesResponse(notReady(), emptyList())
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK),
            if (params.productType == ProductType.INAPP) synchronized(LocalPlayStore.purchases) { LocalPlayStore.purchases.toList() } else emptyList())
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        if (!isReady) return listener.onConsumeResponse(notReady(), params.purchaseToken)
        val consumed = LocalPlayStore.purchases.removeIf { it.purchaseToken == params.purchaseToken }
        listener.onConsumeResponse(if (consumed) result(BillingResponseCode.OK) else result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token"), params.purchaseToken)
    }
}
