/*
 * Maps Play Billing response codes to a user message and two flags: whether to show a toast and
 * whether to report the error. Lookup goes through a map keyed by nativeCode, built once in the
 * companion object.
 */
package com.lorvavio.android.vaib.manager.billing

import com.lorvavio.android.vaib.utils.UiText

enum class BillingResponseCode(
    val nativeCode: Int,
    val message: UiText,
    val showToast: Boolean,
    val reportError: Boolean,
) {

    SERVICE_UNAVAILABLE(
        2,
        UiText.DynamicString("No Internet connection. Make sure Wi-Fi or cellular data is turned on, then try again."),
        showToast = true,
        reportError = true,
    ),

    DEVELOPER_ERROR(
        5,
        UiText.DynamicString("There is already a pending purchase for the requested item."),
        showToast = true,
        reportError = true,
    ),

    /**
     * A user cancel is shown to the user but not reported.
     */
    USER_CANCELED(
        1,
        UiText.DynamicString("User canceled"),
        showToast = true,
        reportError = false,
    ),

    BILLING_UNAVAILABLE(
        3,
        UiText.DynamicString("Please try to clear cache of your Google Play Store"),
        showToast = true,
        reportError = true,
    ),

    /**
     * OK carries the same 0 that isOk tests for.
     */
    OK(
        0,
        UiText.DynamicString("OK"),
        showToast = true,
        reportError = false,
    ),

    SERVICE_TIMEOUT(
        -3,
        UiText.DynamicString("SERVICE_TIMEOUT"),
        showToast = false,
        reportError = true,
    ),

    FEATURE_NOT_SUPPORTED(
        -2,
        UiText.DynamicString("FEATURE_NOT_SUPPORTED"),
        showToast = false,
        reportError = true,
    ),

    /**
     * Unlike the other negative codes, a disconnect is neither toasted nor reported.
     */
    SERVICE_DISCONNECTED(
        -1,
        UiText.DynamicString("SERVICE_DISCONNECTED"),
        showToast = false,
        reportError = false,
    ),

    ITEM_UNAVAILABLE(
        4,
        UiText.DynamicString("ITEM_UNAVAILABLE"),
        showToast = false,
        reportError = true,
    ),

    ERROR(
        6,
        UiText.DynamicString("ERROR"),
        showToast = false,
        reportError = true,
    ),

    ITEM_ALREADY_OWNED(
        7,
        UiText.DynamicString("ITEM_ALREADY_OWNED"),
        showToast = false,
        reportError = true,
    ),

    ITEM_NOT_OWNED(
        8,
        UiText.DynamicString("ITEM_NOT_OWNED"),
        showToast = false,
        reportError = true,
    );

    companion object {
        /**
         * associateBy keeps the last entry for a repeated nativeCode, so each code must appear
         * once to stay reachable.
         */
        private val codeMap: Map<Int, BillingResponseCode> = values().associateBy({ it.nativeCode }, { it })
        /**
         * Any code not listed falls back to ERROR; for example, 12 returns ERROR, with showToast
         * false and reportError true.
         */
        fun fromNativeCode(code: Int): BillingResponseCode = codeMap.getOrDefault(code, ERROR)
    }
}
