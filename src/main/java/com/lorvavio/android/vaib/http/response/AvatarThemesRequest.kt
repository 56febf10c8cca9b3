/*
 * Request body that Gson writes as {"themes_id": [...]}; the JSON key is not the same as the
 * property name themeIds.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvatarThemesRequest(
    @SerializedName("themes_id") val themeIds: List<String>,
)
