/*
 * Gson model carrying a profile picture URL under the key "picture_url".
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfilePictureData(
    @SerializedName("picture_url") val pictureUrl: String
)
