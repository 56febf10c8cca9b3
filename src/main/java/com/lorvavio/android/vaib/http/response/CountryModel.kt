/*
 * Country entry in which the key "country" fills name and "iso_3166_1_code" fills iso3166; only
 * code is declared non-null.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountryModel(
    @SerializedName("country") val name: String?,
    @SerializedName("code") val code: String,
    @SerializedName("iso_3166_1_code") val iso3166: ISO3166?,
)
