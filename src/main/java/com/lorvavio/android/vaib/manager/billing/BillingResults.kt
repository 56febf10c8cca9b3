/*
 * Turns a non-OK BillingResult into a thrown UnhandledResponse carrying the given purchases; an OK
 * result yields null.
 */
package com.lorvavio.android.vaib.manager.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

@Throws(BillingFailure.UnhandledResponse::class)
fun <T> BillingResult.requireOk(purchases: List<Purchase>): T? = when (this.isOk) {
    true -> null
    false -> throw BillingFailure.UnhandledResponse(purchases, this)
}

/**
 * Same check, typed as Unit for callers.
 */
@Throws(BillingFailure.UnhandledResponse::class)
fun BillingResult.requireOkUnit(purchases: List<Purchase>) = this.requireOk<Unit>(purchases)
