/*
 * Pairs a category name with its avatar classes, decoded from class_category and class_list.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvatarCategoryClasses(
    @SerializedName("class_category")
    val classCategory: String,
    @SerializedName("class_list")
    val classList: List<AvatarClass>
)
