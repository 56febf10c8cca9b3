/*
 * Holds the required build number, which Gson reads from required_build_number as a string.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AndroidVersionResponse(
    @SerializedName("required_build_number")
    val buildNumber: String?
)
