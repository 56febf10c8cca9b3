/*
 * Parcelable theme attached to an avatar; only themeId is declared non-null, while the name and
 * image may be absent.
 */
package com.lorvavio.android.vaib.http.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class AvatarTheme(
    @SerializedName(value = "theme_id") val themeId: String,
    @SerializedName(value = "theme_name") val themeName: String?,
    @SerializedName(value = "image_url") val imageUrl: String?,
) : Parcelable {
    /**
     * Both keys are always present: when themeName is null, the "theme" pair holds an empty string
     * instead of null.
     */
    fun getEventProperties(): Array<Pair<String, String>> = arrayOf(
        "theme_id" to themeId, "theme" to themeName.orEmpty()
    )
}
