/*
 * Pairs a category name with its avatar themes, decoded from theme_category and theme_list.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvatarCategoryThemes(
    @SerializedName("theme_category")
    val themeCategory: String,
    @SerializedName("theme_list")
    val themeList: List<AvatarTheme>
)
