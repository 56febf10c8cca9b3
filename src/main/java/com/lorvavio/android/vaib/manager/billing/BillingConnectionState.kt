/*
 * Wraps the billing library's integer connection-state constants in an enum and offers a lookup
 * that turns a raw code back into an entry.
 */
package com.lorvavio.android.vaib.manager.billing

import com.android.billingclient.api.BillingClient

enum class BillingConnectionState(private val code: Int) {
  CLOSED(BillingClient.ConnectionState.CLOSED),
  CONNECTED(BillingClient.ConnectionState.CONNECTED),
  CONNECTING(BillingClient.ConnectionState.CONNECTING),
  DISCONNECTED(BillingClient.ConnectionState.DISCONNECTED);

  companion object {
    private val BY_CODE: Map<Int, BillingConnectionState> = BillingConnectionState.values().associateBy { it.code }
    /**
     * Unknown codes fall back to DISCONNECTED.
     */
    fun fromCode(code: Int): BillingConnectionState = BY_CODE[code] ?: DISCONNECTED
}

}
