/*
 * Models billing outcomes as a sealed Throwable hierarchy, so each outcome can be thrown and
 * caught while carrying the purchases involved and a reportError flag. The flag is fixed per
 * subclass except in ThrowableError, which skips cancellations, and UnhandledResponse, which takes
 * it from the mapped response code.
 */
package com.lorvavio.android.vaib.manager.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.haroldadmin.cnradapter.NetworkResponse
import java.util.concurrent.CancellationException

sealed class BillingFailure(
    reason: String,
    val reportError: Boolean,
) : Throwable(reason) {

    abstract val purchases: List<Purchase>

    /**
     * Computed once, on first access; purchases whose paymentId is null are dropped.
     */
    val purchaseTokens by lazy {
        purchases.mapNotNull {
            it.paymentId
        }
    }

    /**
     * Computed once; concatenates each purchase's productTypes in purchase order, keeping
     * duplicates.
     */
    val productTypes by lazy {
        purchases.flatMap {
            it.productTypes
        }
    }

    data class ApiError(
        override val purchases: List<Purchase>,
        val networkResponse: NetworkResponse.Error<*, ErrorEntity>
    ) : BillingFailure(
        reason = "ApiError",
        reportError = true,
    )

    /**
     * Coroutine cancellation surfaces on the JVM as java.util.concurrent.CancellationException, so
     * a cancelled job is wrapped here but never reported.
     */
    data class ThrowableError(
        override val purchases: List<Purchase>,
        val throwable: Throwable,
    ) : BillingFailure(
        reason = "ThrowableError",
        reportError = throwable !is CancellationException,
    )

    /**
     * The Unit property exists because a data class needs at least one constructor parameter.
     */
    data class NothingConsumable(val unit: Unit = Unit) : BillingFailure(
        reason = "NothingConsumable",
        reportError = false,
    ) {
        override val purchases: List<Purchase> = emptyList()
    }

    data class WrongStatePurchase(override val purchases: List<Purchase>) : BillingFailure(
        reason = "WrongStatePurchase",
        reportError = true,
    )

    data class Success(override val purchases: List<Purchase>) : BillingFailure(
        reason = "Success",
        reportError = false,
    )

    /**
     * reportError comes from the response code; unknown codes map to ERROR and are reported.
     */
    data class UnhandledResponse(
        override val purchases: List<Purchase>,
        val billingResult: BillingResult,
    ) : BillingFailure(
        reason = "UnhandledResponse",
        reportError = billingResult.responseCodeEnum.reportError,
    )

    data class NoAvailableProducts(val productIds: List<String>) : BillingFailure(
        reason = "NoAvailableProducts",
        reportError = true
    ) {
        override val purchases: List<Purchase> = emptyList()
    }
}
