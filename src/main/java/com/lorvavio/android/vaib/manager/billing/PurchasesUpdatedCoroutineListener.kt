/*
 * Adapts the billing library's purchases callback to coroutines. Each update is launched in the
 * subclass's scope, with a null purchase list passed on as empty, so subclasses implement only the
 * suspending handler.
 */
package com.lorvavio.android.vaib.manager.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import app.extension.launchWithDefaults
import kotlinx.coroutines.CoroutineScope

abstract class PurchasesUpdatedCoroutineListener : PurchasesUpdatedListener {
  abstract val scope: CoroutineScope

  override fun onPurchasesUpdated(
    billingResult: BillingResult,
    purchases: List<Purchase>?
  ) {
    scope.launchWithDefaults { handlePurchases(billingResult, purchases ?: emptyList()) }
  }

  abstract suspend fun handlePurchases(billingResult: BillingResult, purchases: List<Purchase>)
}
