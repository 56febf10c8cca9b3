package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AvatarClass(
    @c_2("class_id")
    val classId: String,
    @c_2("class_name")
    val className: String?,
    @c_2("image_url")
    val imageUrl: String?
)
