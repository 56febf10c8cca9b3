/*
 * Gson model carrying a purchase token under the key "purchase_token".
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentDetails(
    @SerializedName("purchase_token") val purchaseToken: String
)
