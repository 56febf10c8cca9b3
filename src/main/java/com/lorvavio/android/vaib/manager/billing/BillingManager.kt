/*
 * Runs in-app purchases through Play Billing and the backend: it connects on demand, queries
 * products and purchases, launches the purchase screen, reports each purchase to the backend and
 * then consumes it. Every billing call goes through exec, which syncs product ids from the backend
 * until that succeeds, connects if needed, waits out the connecting state and checks the response
 * code. Results go out on the events flow, with completed purchases as Success and failures routed
 * through exceptionHandler. pendingRequest carries the caller's scope from openBillingDialog into
 * the purchase listener so the result is handled there, and it is cleared once handled or failed.
 */
package com.lorvavio.android.vaib.manager.billing

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import app.analytics.DataTracker
import app.extension.launchWithDefaults
import logging.AppLog
import app.network.BackendApi
import app.network.isSuccess
import session.UserSession
import app.settings.AppSettings
import app.settings.ErrorTracker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.lorvavio.android.vaib.http.response.PaymentDetails
import com.lorvavio.android.vaib.http.response.PaymentInfo
import com.lorvavio.android.vaib.http.response.PaymentMethod
import com.lorvavio.android.vaib.manager.billing.BillingFailure.ApiError
import com.lorvavio.android.vaib.manager.billing.BillingFailure.NoAvailableProducts
import com.lorvavio.android.vaib.manager.billing.BillingFailure.NothingConsumable
import com.lorvavio.android.vaib.manager.billing.BillingFailure.Success
import com.lorvavio.android.vaib.manager.billing.BillingFailure.ThrowableError
import com.lorvavio.android.vaib.manager.billing.BillingFailure.WrongStatePurchase
import com.haroldadmin.cnradapter.NetworkResponse
import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * close ends the billing connection, and exec throws whenever the connection state it reads is
 * CLOSED.
 */
class BillingManager(
    context: Context,
    private val fnfApi: BackendApi,
) : Closeable {
    /**
     * Set by openBillingDialog and by the resume dialog before consuming, and read by the purchase
     * listener to pick its scope. handlePurchases and exceptionHandler reset it to null.
     */
    private var pendingRequest: CoroutineScopeHolder? = null

    /**
     * With no replay, events emitted while nobody collects are lost. The single extra slot with
     * DROP_OLDEST means tryEmit and emit never wait, and a slow collector may miss older events in
     * a burst.
     */
    private val events = MutableSharedFlow<BillingFailure>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Shared failure path for billingScope, withIapScope and runCatching, so each error it
     * receives is logged, reported and sent to events.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLog.tag("CoroutineExceptionHandler")
                .error(exception, "[IAP] scope launch error, CoroutineContext:${context}")

            // Only an UnhandledResponse carries a Play Billing result code, so any other throwable
            // yields null here.
            val responseCode = (exception as? BillingFailure.UnhandledResponse)
                ?.billingResult
                ?.responseCodeEnum

            // On BILLING_UNAVAILABLE, IAP is added to the stored payment methods preference.
            if (responseCode == BillingResponseCode.BILLING_UNAVAILABLE) {
                AppSettings.paymentMethodsPref.set(AppSettings.paymentMethodsPref.get() + PaymentMethod.IAP)
            }

            ErrorTracker.reportBillingError(exception)

            // Throwables that are not a BillingFailure are wrapped in ThrowableError with no
            // purchases, so collectors only ever receive BillingFailure.
            events.tryEmit(exception as? BillingFailure ?: ThrowableError(emptyList(), exception))
            // Clears the request so a later purchase callback falls back to billingScope.
            pendingRequest = null
        }

    }

    /**
     * Built on GlobalScope's context, which has no parent job, so work launched here is not tied
     * to any screen.
     */
    private val billingScope by lazy {
        CoroutineScope(GlobalScope.coroutineContext + exceptionHandler + CoroutineName("IAP(default)"))
    }
    /**
     * True once syncIapProducts got a successful backend response; while it is false, each exec
     * retries the sync.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * Holds the connection state with the result of the last setup callback. A null result means
     * no setup result yet, or a disconnect. exec waits on this flow until it leaves CONNECTING.
     */
    private val connectionState = MutableStateFlow<Pair<BillingConnectionState, BillingResult?>>(
        BillingConnectionState.DISCONNECTED to null
    )

    private val billingClient = BillingClient.newBuilder(
        /* context = */ context,
    )
        .setListener(object : PurchasesUpdatedCoroutineListener() {
            // Purchase results run in the pending request's scope when one is set, so that
            // request's cancellation and context apply.
            override val scope: CoroutineScope
                get() = pendingRequest?.coroutineScope ?: billingScope

            override suspend fun handlePurchases(
                billingResult: BillingResult,
                purchases: List<Purchase>,
            ) {
                try {
                    (purchases.takeIf { it.isNotEmpty() } ?: run {
                        if (billingResult.responseCodeEnum == BillingResponseCode.ITEM_ALREADY_OWNED) {
                            getActivePurchases()
                        } else {
                            emptyList()
                        }
                    }).also { purchases ->
                        billingResult.requireOkUnit(
                            purchases = purchases,
                        )
                        consumePurchaseList(purchases)
                    }
                } finally {
                    // Runs on success and on failure, so a finished callback never leaves the
                    // request attached.
                    pendingRequest = null
                }
            }
        })
        .enablePendingPurchases()
        .build()

    fun getEvents(): SharedFlow<BillingFailure> = events

    /**
     * Adds exceptionHandler and a name to the caller's context while keeping the caller's Job, so
     * the new scope is cancelled along with the caller.
     */
    fun withIapScope(origScope: CoroutineScope): CoroutineScope {
        return CoroutineScope(
            context = origScope.coroutineContext + exceptionHandler + CoroutineName("IAP"),
        )
    }

    /**
     * Returns one pair per product type of each restorable purchase, with a missing order id
     * turned into an empty string. For example, an unacknowledged purchase of this user with two
     * product types yields two pairs sharing one order id. If consuming the other group throws,
     * nothing is returned.
     */
    suspend fun getExplicitActiveOrders(): List<Pair<FnfOrder.Type, String>> {
        val userId = UserSession.userId
        // Purchases of another user or already acknowledged ones are consumed, the rest are restorable orders.
        val restorePurchases = getActivePurchases()
            .groupBy { purchase -> purchase.userId != userId || purchase.isAcknowledged }
            .let { groups ->
                groups[true]?.let { consumePurchaseList(it) }
                // Null when there are no purchases or every purchase went to consumption, which
                // yields an empty list below.
                groups[false]
            }
        return restorePurchases?.flatMap { purchase ->
            purchase.productTypes.map { productType ->
                productType to purchase.orderId.orEmpty()
            }
        }
            .also { AppLog.info("[IAP] active orders:$it") }
            .orEmpty()
    }

    suspend fun openBillingDialog(
        activity: Activity,
        request: CoroutineScopeHolder,
        paymentId: String,
        productDetails: ProductDetails,
    ) {
        // Stored before launching, so the purchase listener, which fires later, runs in this
        // request's scope.
        pendingRequest = request
        exec<Unit>(emptyList()) {
            // Play Billing's purchase screen must be launched from the UI thread.
            val result = withContext(Dispatchers.Main) { billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build(),
                        ),
                    )
                    .withUserId(userId = UserSession.userId)
                    .withPaymentId(paymentId)
                    .build(),
            ) }
            // The launch result only tells whether the flow started. The purchase itself is
            // handled in handlePurchases.
            ExecResult(
                execResult = result,
                purchasesAfter = emptyList(),
                onOk = {},
            )
        }
    }

    override fun close() {
        billingClient.endConnection()
    }

    /**
     * Queries one-time (INAPP) products. A null or empty details list throws NoAvailableProducts
     * carrying the requested ids.
     */
    suspend fun queryProductDetails(productIds: List<String>): List<ProductDetails> {
        return exec(emptyList()) {
            val result = billingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        productIds.map {
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(it)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        },
                    )
                    .build(),
            )

            ExecResult(
                execResult = result.billingResult,
                purchasesAfter = emptyList(),
                onOk = {
                    result.productDetailsList
                        ?.apply {
                            forEachIndexed { index, productDetail ->
                                AppLog.debug("IAP product[$index]:$productDetail")
                            }
                        }
                        .takeIf {
                            !it.isNullOrEmpty()
                        }
                        ?: run {
                            throw NoAvailableProducts(productIds)
                        }
                },
            )
        }
    }

    /**
     * Unlike kotlin.runCatching alone, a failure is also passed to exceptionHandler with the
     * current coroutine context. It is therefore logged, reported and emitted on events before
     * being returned inside the Result.
     */
    suspend fun <R> runCatching(block: suspend () -> R): Result<R> {
        return kotlin.runCatching {
            block()
        }
            .onFailure { error ->
                exceptionHandler.handleException(coroutineContext, error)
            }
    }

    /**
     * Offers to finish still-active purchases of preferredOrderType. liveLoading turns true while
     * checking, and false when none are found or the dialog is cancelled. On confirm, the
     * purchases are consumed with request set as the pending request.
     */
    fun showResumeBillingDialogIfNecessary(
        context: Context,
        billingScope: CoroutineScope,
        liveLoading: MutableLiveData<Boolean>,
        preferredOrderType: FnfOrder.Type,
        request: CoroutineScopeHolder,
    ) {
        billingScope.launchWithDefaults {
            liveLoading.value = true
            val purchases = getActivePurchases().filter {
                it.productTypes.contains(preferredOrderType)
            }
            if (purchases.isNotEmpty()) {
                showResumeDialog(
                    context = context,
                    orderType = preferredOrderType,
                    listener = DialogInterface.OnCancelListener {
                        liveLoading.value = false
                    },
                ) {
                    billingScope.launchWithDefaults {
                        pendingRequest = request
                        consumePurchaseList(purchases)
                    }
                }
            } else {
                liveLoading.value = false
            }
        }
    }

    /**
     * Suspends until the first setup or disconnect callback arrives. The listener stays
     * registered, so later disconnects keep updating connectionState and the next exec reconnects.
     */
    private suspend fun connect() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    connectionState.value = billingClient.toConnectionState to null
                    // This guard stops a second callback from resuming the continuation again,
                    // which would throw.
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    connectionState.value = billingClient.toConnectionState to billingResult
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }

            connectionState.value = billingClient.toConnectionState to null
            billingClient.startConnection(listener)
            // Read again after startConnection so the flow reflects the client's state before any
            // callback arrives.
            connectionState.value = billingClient.toConnectionState to null
        }
    }

    /**
     * Copies each backend product's Google product id onto its productType, skipping entries
     * without one. The outcome sets loadingState, so a failed fetch is retried on the next exec.
     */
    private suspend fun syncIapProducts() {
        val response = fnfApi.getProducts()
        when (response) {
            is NetworkResponse.Success -> {
                response.body.data.forEach {
                    it.productType?.googleProductId = it.googleProductId
                }
            }

            else -> {
                AppLog.info("Failed to getIapProducts, $response")
            }
        }
        loadingState.value = response.isSuccess
    }

    private suspend fun getActivePurchases(): List<Purchase> {
        return exec<List<Purchase>>(emptyList()) {
            val purchases = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build(),
            )
            // The fetched purchases also go into purchasesAfter, so a failed response check
            // reports them.
            ExecResult(
                execResult = purchases.billingResult,
                purchasesAfter = purchases.purchasesList,
                onOk = {
                    purchases.purchasesList
                },
            )
        }
    }

    /**
     * Throws first if the purchase has no paymentId. Acknowledged purchases go straight to
     * consumption, while unacknowledged ones are reported to the backend with their token and
     * consumed only after a Success response. UNSPECIFIED and PENDING throw WrongStatePurchase,
     * and other states are left untouched.
     */
    private suspend fun consumeSinglePurchase(
        purchase: Purchase,
    ) {
        val paymentId = purchase.paymentId
            ?: throw ThrowableError(listOf(purchase), NullPointerException("No PaymentId"))

        when (purchase.toPurchaseState) {
            PurchaseState.PURCHASED -> {
                if (purchase.isAcknowledged) {
                    onApiSuccess(purchase)
                } else {
                    val response = fnfApi.completePayment(
                        paymentId,
                        PaymentInfo(
                            paymentMethod = PaymentMethod.IAP,
                            paymentDetails = PaymentDetails(purchase.purchaseToken),
                        ),
                    )
                    if (response is NetworkResponse.Success) {
                        onApiSuccess(purchase)
                    } else {
                        throw ApiError(listOf(purchase), response as NetworkResponse.Error)
                    }
                }
            }

            PurchaseState.UNSPECIFIED, PurchaseState.PENDING -> {
                throw WrongStatePurchase(listOf(purchase))
            }

            else -> {}
        }
    }

    private suspend fun onApiSuccess(
        purchase: Purchase,
    ) {
        // The purchase is passed to exec so that any failure while consuming it carries that
        // purchase.
        exec<Unit>(listOf(purchase)) {
            val consumeResult = billingClient.consumePurchase(
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build(),
            )

            ExecResult(
                execResult = consumeResult.billingResult,
                purchasesAfter = listOf(purchase),
                onOk = {},
            )
        }
    }

    private suspend fun consumePurchaseList(purchases: List<Purchase>) {
        purchases.forEachIndexed { index, purchase ->
            AppLog.debug("[IAP] consumePurchaseList [$index]:${purchase.toDebugString()}")
        }

        // Purchases are consumed one after another, so the first failure stops the rest and
        // Success is not emitted.
        if (purchases.isEmpty()) throw NothingConsumable()

        purchases.forEach { purchase ->
            consumeSinglePurchase(purchase)
        }

        // Queries details for all purchased product ids and tracks each one-time offer. Any
        // failure here, including NoAvailableProducts, is swallowed so it cannot block the Success
        // event.
        with(purchases.flatMap { it.products }) {
            kotlin.runCatching {
                queryProductDetails(this).forEach {
                    it.oneTimePurchaseOfferDetails?.let { details ->
                        DataTracker.trackPurchase(details)
                    }
                }
            }
        }

        events.emit(Success(purchases))
    }

    /**
     * What a billing call hands back to exec: the result code to check, purchases to attach to a
     * failure, and the action run only once the check passes.
     */
    private class ExecResult<T>(
        val execResult: BillingResult,
        val purchasesAfter: List<Purchase>,
        val onOk: suspend () -> T,
    )

    /**
     * Runs every billing call on the IO dispatcher. It syncs backend products when needed,
     * connects when disconnected, waits until the state leaves CONNECTING, and runs block only
     * when CONNECTED.
     */
    private suspend fun <T> exec(
        purchases: List<Purchase>,
        block: suspend () -> ExecResult<T>,
    ): T {
        return withContext(Dispatchers.IO) {
            if (!loadingState.value) {
                syncIapProducts()
            }

            if (connectionState.value.first == BillingConnectionState.DISCONNECTED) {
                connect()
            }

            val result = connectionState.first {
                it.first != BillingConnectionState.CONNECTING
            }

            when (result.first) {
                BillingConnectionState.CONNECTED -> {
                    block.invoke()
                }

                BillingConnectionState.CLOSED -> {
                    throw ThrowableError(
                        purchases = purchases,
                        throwable = RuntimeException("This client($billingClient) was already closed and shouldn't be used again."),
                    )
                }

                BillingConnectionState.CONNECTING -> {
                    // Unreachable in practice, because the wait above only returns a state other
                    // than CONNECTING.
                    error("impossible")
                }

                BillingConnectionState.DISCONNECTED -> {
                    // A known setup result is checked with requireOk against the given purchases,
                    // and a non-null value becomes the result. Otherwise, including when no setup
                    // result exists, an error is thrown.
                    result.second?.requireOk<T>(purchases)?.also {
                        return@withContext it
                    }


                    throw ThrowableError(
                        purchases = purchases,
                        throwable = RuntimeException(
                            ("Unknown error!!!\n" +
                                    "                           connectionResult:${result.second}\n" +
                                    "                           connectionState:${result.first}\n" +
                                    "                           ").trimMargin(),
                        ),
                    )
                }
            }.let {
                (purchases + it.purchasesAfter)
                    .distinctBy { it.orderId }
                    .also { purchases ->
                        it.execResult
                            .requireOkUnit(
                                purchases = purchases,
                            )
                    }

                // Runs only after requireOkUnit has checked the result against the caller's
                // purchases merged with purchasesAfter and deduplicated by orderId. For example,
                // purchases [A] and purchasesAfter [A, B] give [A, B].
                it.onOk()
            }
        }
    }
}
