/*
 * Describes one avatar class: the id is non-null in Kotlin, while the name and image URL may be
 * null.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvatarClass(
    @SerializedName("class_id")
    val classId: String,
    @SerializedName("class_name")
    val className: String?,
    @SerializedName("image_url")
    val imageUrl: String?
)
