/*
 * Response that lists the countries under "data"; Gson matches this key to the property name
 * directly.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

@Keep
data class CountryCodeResponse(
    val data: List<CountryModel>?,
)
