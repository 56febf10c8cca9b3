/*
 * Reads a purchase's raw state code as a PurchaseState entry.
 */
package com.lorvavio.android.vaib.manager.billing

import com.android.billingclient.api.Purchase

val Purchase.toPurchaseState: PurchaseState
  get() = PurchaseState.fromCode(purchaseState)
