/*
 * One invited entry: a user_id and phone_number pair, both mutable strings.
 */
package com.lorvavio.android.vaib.http.response

import com.google.gson.annotations.SerializedName

data class InvitedInfo(
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("phone_number")
    var phoneNumber: String,
)
