package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AvatarCategoryClasses(
    @c_2("class_category")
    val classCategory: String,
    @c_2("class_list")
    val classList: List<AvatarClass>
)
