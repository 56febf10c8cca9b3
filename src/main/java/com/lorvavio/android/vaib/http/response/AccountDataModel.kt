/*
 * Gson fills this account payload from the JSON keys named in SerializedName, and every field is
 * nullable.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountDataModel(
    @SerializedName("application_token")
    val applicationToken: String?,
    @SerializedName("user")
    val userInfo: UserInfoDataModel?,
    @SerializedName("is_newly_created_user")
    val isNewlyCreatedUser: Boolean?
)
