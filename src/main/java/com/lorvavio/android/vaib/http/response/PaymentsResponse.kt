/*
 * Gson model for the offered payment methods plus credit info; either is null when absent.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentsResponse(
    @SerializedName("payment_methods") val paymentMethods: List<PaymentMethod>?,
    @SerializedName("credit") val credit: CreditInfo?
)
