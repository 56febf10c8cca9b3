/*
 * Body that sends an ID token under the id_token JSON key.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SocialAuthInfo(
    @SerializedName("id_token")
    val idToken: String
)
