/*
 * Maps a JSON credit record: an integer required_amount and an optional auto_invite flag.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreditInfo(
    @SerializedName("required_amount")
    val requiredAmount: Int,
    @SerializedName("auto_invite")
    val autoInvite: Boolean?,
)
