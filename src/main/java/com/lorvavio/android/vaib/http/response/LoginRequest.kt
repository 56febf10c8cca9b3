package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

/**
 * Login body; Gson uses the raw property names guest, phone_number and otp as JSON keys.
 */
@Keep
data class LoginRequest(
    val guest: Boolean?,
    val phone_number: String?,
    val otp: String?,
)
