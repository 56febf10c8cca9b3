/*
 * Exposes a billing client's current connection code as a BillingConnectionState.
 */
package com.lorvavio.android.vaib.manager.billing

import com.android.billingclient.api.BillingClient

val BillingClient.toConnectionState: BillingConnectionState
  get() = BillingConnectionState.fromCode(connectionState)
