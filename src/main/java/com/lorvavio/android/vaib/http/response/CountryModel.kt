package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only code is required; name and iso3166 may both be null.
 */
@Keep
data class CountryModel(
    @c_2("country") val name: String?,
    @c_2("code") val code: String,
    @c_2("iso_3166_1_code") val iso3166: ISO3166?,
)
