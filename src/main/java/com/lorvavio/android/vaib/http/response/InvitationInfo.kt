/*
 * Maps one required phone_number string from a JSON invitation record.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class InvitationInfo(
    @SerializedName("phone_number")
    val phoneNumber: String
)
