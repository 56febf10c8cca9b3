/*
 * Lists the payment methods, each with the wire code Gson matches, a priority and analytics event
 * strings.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class PaymentMethod(
    val code: String,
    val priority: Int,
    val clickEvent: String,
    private val proceedEventPropertyValue: String
) {
    @SerializedName("credit")
    CREDIT("credit", 0, "Refer Friends For Avatars Clicked", "refer"),

    @SerializedName("google_in_app_purchase")
    IAP("google_in_app_purchase", 1, "Buy Avatars Clicked", "pay");

    /**
     * Property pair for the proceed event, for example IAP gives "pay_option" to "pay".
     */
    val proceedEventProperty = "pay_option" to proceedEventPropertyValue

    companion object {
        /**
         * Finds a method by code, for example codeMap["credit"] is CREDIT; unknown codes give
         * null.
         */
        val codeMap = values().associateBy { it.code }
    }
}
