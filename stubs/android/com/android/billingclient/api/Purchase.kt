// Stand-in for Google Play Billing (billing + billing-ktx 7.1.1), a billing service that can't run here: its results, params, listeners and the ktx suspend calls.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {
    override fun toString() = "Response Code: $responseCode, Debug Message: $debugMessage"
    class Builder internal constructor() {
        private var code = 0
        private var message = ""
        fun setResponseCode(code: Int) = apply { this.code = code }
        fun setDebugMessage(message: String) = apply { this.message = message }
        fun build() = BillingResult(code, message)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class AccountIdentifiers internal constructor(val obfuscatedAccountId: String?, val obfuscatedProfileId: String?)

class Purchase(
    val orderId: String?,
    val purchaseToken: String,
    val products: List<String>,
    val purchaseState: Int,
    val accountIdentifiers: AccountIdentifiers?,
    val isAcknowledged: Boolean = false,
) {
    interface PurchaseState { companion object { const val UNSPECIFIED_STATE = 0; const val PURCHASED = 1; const val PENDING = 2 } }
    override fun toString() = "Purchase. Json: {\"orderId\":\"$orderId\",\"productIds\":$products,\"purchaseState\":$purchaseState,\"purchaseToken\":\"$purchaseToken\"}"
}

class ProductDetails internal constructor(val productId: String, val productType: String, val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?) {
    class OneTimePurchaseOfferDetails internal constructor(val priceAmountMicros: Long, val priceCurrencyCode: String) {
        val formattedPrice: String get() = "$" + "%.2f".format(java.util.Locale.US, priceAmountMicros / 1_000_000.0)
    }
    override fun toString() = "ProductDetails{productId='$productId', productType='$productType', price=${oneTimePurchaseOfferDetails?.formattedPrice}}"
}

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val obfuscatedAccountId: String?,
    val obfuscatedProfileId: String?,
) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun build() = ProductDetailsParams(requireNotNull(details) { "ProductDetails is required" })
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()
        private var account: String? = null
        private var profile: String? = null
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun setObfuscatedAccountId(id: String) = apply { account = id }
        fun setObfuscatedProfileId(id: String) = apply { profile = id }
        fun build(): BillingFlowParams {
            require(list.isNotEmpty()) { "Details of the products must be provided." }
            return BillingFlowParams(list, account, profile)
        }
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id: String? = null
            private var type: String? = null
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = apply { type = productType }
            fun build() = Product(requireNotNull(id) { "Product id must be provided." }, requireNotNull(type) { "Product type must be provided." })
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder internal constructor() {
        private var list: List<Product> = emptyList()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        fun build(): QueryProductDetailsParams {
            require(list.isNotEmpty()) { "Product list cannot be empty." }
            return QueryProductDetailsParams(list)
        }
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type: String? = null
        fun setProductType(productType: String) = apply { type = productType }
        fun build() = QueryPurchasesParams(requireNotNull(type) { "Product type must be set" })
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token: String? = null
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = ConsumeParams(requireNotNull(token) { "Purchase token must be set" })
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

interface BillingClientStateListener {
    fun onBillingServiceDisconnected()
    fun onBillingSetupFinished(billingResult: BillingResult)
}
fun interface PurchasesUpdatedListener { fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) }
fun interface ProductDetailsResponseListener { fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) }
fun interface PurchasesResponseListener { fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) }
fun interface ConsumeResponseListener { fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) }

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { c -> queryProductDetailsAsync(params) { r, list -> c.resume(ProductDetailsResult(r, list)) } }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { c -> queryPurchasesAsync(params) { r, list -> c.resume(PurchasesResult(r, list)) } }

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCancellableCoroutine { c -> consumeAsync(params) { r, token -> c.resume(ConsumeResult(r, token)) } }
