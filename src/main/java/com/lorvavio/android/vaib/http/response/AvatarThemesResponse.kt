/*
 * Gson maps the "data" array to AvatarCategoryThemes items; a missing key leaves the list null
 * despite its non-null type.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvatarThemesResponse(
    @SerializedName("data") val data: List<AvatarCategoryThemes>,
)
