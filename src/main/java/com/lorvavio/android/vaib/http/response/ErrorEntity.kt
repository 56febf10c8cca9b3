/*
 * Parses an error body's error_code and error_message, each defaulting to null when the key is
 * absent.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ErrorEntity(
    @SerializedName("error_code")
    val errorCode: String? = null,

    @SerializedName("error_message")
    val errorMessage: String? = null
)
