/*
 * Extension properties on BillingResult: the code mapped to BillingResponseCode, and whether it
 * equals 0.
 */
package com.lorvavio.android.vaib.manager.billing

import com.android.billingclient.api.BillingResult

val BillingResult.responseCodeEnum: BillingResponseCode
    get() = BillingResponseCode.fromNativeCode(this.responseCode)

val BillingResult.isOk: Boolean
    get() = this.responseCode == 0
