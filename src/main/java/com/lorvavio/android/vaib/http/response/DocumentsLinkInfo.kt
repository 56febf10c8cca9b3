/*
 * Carries three nullable URL strings read from the tnc_url, pn_url and cod_url JSON keys.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DocumentsLinkInfo(
    @SerializedName("tnc_url")
    val tnc_url: String?,
    @SerializedName("pn_url")
    val pn_url: String?,
    @SerializedName("cod_url")
    val cod_url: String?,
)
