/*
 * Gson and Parcelable model for one unlockable mini album, filling the IMiniAlbum properties
 * amount, cover URL and product type.
 */
package com.lorvavio.android.vaib.http.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PurchasableMiniAlbum(
    @SerializedName("amount") override val amount: Int,
    @SerializedName("cover") override val coverUrl: String?,
    @SerializedName("product_type") override val productType: FnfOrder.Type?
) : Parcelable, IMiniAlbum
