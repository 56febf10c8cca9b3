/*
 * Avatar record that Gson fills from "id", "image_url" and "theme", and that can travel between
 * screens as a Parcelable.
 */
package com.lorvavio.android.vaib.http.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the parcel code from the constructor properties, so AvatarTheme must be
 * Parcelable too.
 */
@Keep
@Parcelize
data class AvatarResponse(
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "image_url") val imageUrl: String,
    @SerializedName(value = "theme") val theme: AvatarTheme?,
) : Parcelable
