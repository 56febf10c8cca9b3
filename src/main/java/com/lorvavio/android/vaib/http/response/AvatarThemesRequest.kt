package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * themeIds is declared non-null; pass an empty list when there are none.
 */
@Keep
data class AvatarThemesRequest(
    @c_2("themes_id") val themeIds: List<String>,
)
