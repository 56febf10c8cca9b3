package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AvatarCategoryThemes(
    @c_2("theme_category")
    val themeCategory: String,
    @c_2("theme_list")
    val themeList: List<AvatarTheme>
)
