/*
 * Holds mini album settings from JSON and copies them through a Parcel field by field.
 */
package com.lorvavio.android.vaib.http.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MiniAlbumConfig(
    @SerializedName("album_theme_promotion_banner_image")
    val themeBannerImage: String?,
    @SerializedName("total_count")
    private val albumCount: Int,
    @SerializedName("per_number")
    val avatarCount: Int,
) : Parcelable {
    /**
     * Writes the string, then two ints; createFromParcel must read them back in this exact order,
     * since a Parcel keeps no field names. Swapping the two ints would silently exchange
     * albumCount and avatarCount, so 10 and 3 would become 3 and 10.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(themeBannerImage)
        parcel.writeInt(albumCount)
        parcel.writeInt(avatarCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MiniAlbumConfig> {
        override fun createFromParcel(parcel: Parcel): MiniAlbumConfig {
            return MiniAlbumConfig(parcel.readString(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<MiniAlbumConfig?> {
            return arrayOfNulls(size)
        }
    }
}
