/*
 * Gson-mapped, parcelable avatar-generation order that also acts as an FnfOrder for billing. It
 * keeps the server status as a raw string and derives the typed status, the payable check and a
 * merged mini-album list from the stored fields.
 */
package com.lorvavio.android.vaib.http.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.lorvavio.android.vaib.manager.billing.FnfOrder

import java.time.Instant

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class AvatarOrder(
    val id: String,
    @SerializedName("payment_id") override val paymentId: String?,
    @SerializedName("external_transaction_id") override val googleOrderId: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("processed_at") val processedAt: Instant?,
    @SerializedName("created_at") val createdAt: Instant?,
    @SerializedName("next_drip_at") val nextDripAt: Instant?,
    @SerializedName("avatar_count") val avatarCount: Int,
    @SerializedName("photos_uploaded") val photosUploaded: Boolean?,
    @SerializedName("keyword") val keyword: String?,
    @SerializedName("extra_labels") val extraLabels: List<Label>?,
    @SerializedName("themes") val themeNames: List<String>?,
    @SerializedName("teaser_avatars") val teaserAvatars: List<AvatarResponse>?,
    @SerializedName("purchasable_items") val purchasableItems: PurchasableItems?,
    @SerializedName("mini_albums") val miniAlbums: List<PurchasedMiniAlbum>?,
) : Parcelable, FnfOrder {
    /**
     * Compares the enum constant's name with the raw status, ignoring case, so "pending" matches
     * PENDING; a null status never matches.
     */
    fun isStatus(orderStatus: OrderStatus) = orderStatus.name.equals(status, ignoreCase = true)

    /**
     * Builds a new list on every read, with purchased albums first and then purchasable ones; null
     * sources are skipped, so the result may be empty but is never null.
     */
    val miniAlbumList: List<IMiniAlbum>
        get() = mutableListOf<IMiniAlbum>().also { list ->
            miniAlbums?.let { list.addAll(it) }
            purchasableItems?.miniAlbums?.let {
                list.addAll(it)
            }
        }

    @Keep
    @Parcelize
    data class Label(
        @SerializedName("type") val type: FnfOrder.Type?
    ) : Parcelable

    val statusEnum get() = OrderStatus.fromKey(status)
    /**
     * A null photosUploaded counts as not uploaded, so the order is not payable.
     */
    val isPayable get() = statusEnum == OrderStatus.PENDING && photosUploaded == true

    override val productType: FnfOrder.Type
        get() = FnfOrder.Type.AvatarGeneration
}
