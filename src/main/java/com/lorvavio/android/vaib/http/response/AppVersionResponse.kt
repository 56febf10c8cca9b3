/*
 * With no SerializedName, Gson reads the key android, which is the property's own name.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

@Keep
data class AppVersionResponse(
    val android: AndroidVersionResponse?
)
