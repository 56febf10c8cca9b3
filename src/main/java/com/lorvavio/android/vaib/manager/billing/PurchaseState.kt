/*
 * Maps the billing library's integer purchase-state codes onto an enum, through a code-keyed map
 * built once from the entries.
 */
package com.lorvavio.android.vaib.manager.billing

import com.android.billingclient.api.Purchase

enum class PurchaseState(private val code: Int) {
  UNSPECIFIED(Purchase.PurchaseState.UNSPECIFIED_STATE),
  PURCHASED(Purchase.PurchaseState.PURCHASED),
  PENDING(Purchase.PurchaseState.PENDING);

  companion object {
    private val BY_CODE: Map<Int, PurchaseState> = PurchaseState.values().associateBy { it.code }

    fun fromCode(code: Int): PurchaseState {
      // Unrecognized codes become UNSPECIFIED.
      return BY_CODE[code] ?: UNSPECIFIED
    }
  }
}
