package com.lorvavio.android.vaib.http.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Parcelized so it can go into a Bundle; theme may be null.
 */
@Keep
@Parcelize
data class AvatarResponse(
    @c_2(value = "id") val id: String,
    @c_2(value = "image_url") val imageUrl: String,
    @c_2(value = "theme") val theme: AvatarTheme?,
) : Parcelable
