package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AvatarClassesResponse(
    @c_2("data")
    val data: List<AvatarCategoryClasses>
)
