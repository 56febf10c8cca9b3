package com.lorvavio.android.vaib.http.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

@Keep
@Parcelize
data class AvatarTheme(
    @c_2(value = "theme_id") val themeId: String,
    @c_2(value = "theme_name") val themeName: String?,
    @c_2(value = "image_url") val imageUrl: String?,
) : Parcelable {
    /**
     * A null themeName becomes an empty string, so both pairs are always present.
     */
    fun getEventProperties(): Array<Pair<String, String>> = arrayOf(
        "theme_id" to themeId, "theme" to themeName.orEmpty()
    )
}
