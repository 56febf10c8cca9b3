/*
 * Holds the two nullable codes read from JSON keys alpha_2 and alpha_3.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ISO3166(
    @SerializedName("alpha_2")
    val alpha2: String?,
    @SerializedName("alpha_3")
    val alpha3: String?,
)
