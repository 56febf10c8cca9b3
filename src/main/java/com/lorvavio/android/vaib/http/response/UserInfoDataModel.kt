/*
 * User fields decoded from JSON. Every field is nullable, so callers must handle any of them being
 * absent, including id and guest.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfoDataModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("guest")
    val guest: Boolean?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("picture_url")
    val pictureUrl: String?
)
