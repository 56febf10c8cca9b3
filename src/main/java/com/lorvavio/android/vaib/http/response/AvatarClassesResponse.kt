package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import u5.c_2

@Keep
data class AvatarClassesResponse(
    @c_2("data")
    val data: List<AvatarCategoryClasses>
)
