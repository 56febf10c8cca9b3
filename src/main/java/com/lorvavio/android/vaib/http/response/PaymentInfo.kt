/*
 * Pairs the chosen payment method with optional details, such as a purchase token, parsed by Gson.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentInfo(
    @SerializedName("payment_method") val paymentMethod: PaymentMethod,
    @SerializedName("payment_details") val paymentDetails: PaymentDetails?
)
