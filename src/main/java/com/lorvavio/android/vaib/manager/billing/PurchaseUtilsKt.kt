package com.lorvavio.android.vaib.manager.billing

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase

fun Purchase.toDebugString(): String {
  val paymentId = paymentId
  val productTypes = productTypes
  val fullString =
    """
    $this+{
    paymentId:$paymentId
    productTypes:$productTypes 
    }
"""
  return fullString.trimMargin()
}

/**
 * Product ids with no matching order type are dropped, so this list can be shorter than products.
 */
val Purchase.productTypes: List<FnfOrder.Type>
  get() = this.products.mapNotNull { FnfOrder.Type.findByGoogleProductId(it) }

val Purchase.userId: String?
  get() = this.accountIdentifiers?.obfuscatedAccountId

val Purchase.paymentId: String?
  get() = this.accountIdentifiers?.obfuscatedProfileId

fun BillingFlowParams.Builder.withUserId(userId: String) = apply { setObfuscatedAccountId(userId) }

fun BillingFlowParams.Builder.withPaymentId(paymentId: String) = apply { setObfuscatedProfileId(paymentId) }
