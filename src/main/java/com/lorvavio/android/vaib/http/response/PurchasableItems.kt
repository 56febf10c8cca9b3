/*
 * Parcelable wrapper for the mini albums a user can unlock, read from "unlock_mini_albums".
 */
package com.lorvavio.android.vaib.http.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PurchasableItems(
    @SerializedName("unlock_mini_albums") val miniAlbums: List<PurchasableMiniAlbum>?
) : Parcelable
