/*
 * Request body with the phone number, where type is null unless given.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

@Keep
data class SMSRequest(
    val phone_number: String,
    val type: String? = null
)
