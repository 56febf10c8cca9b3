package com.lorvavio.android.vaib.http.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.lorvavio.android.vaib.manager.billing.FnfOrder

import java.time.Instant

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as c_2

@Keep
@Parcelize
data class AvatarOrder(
    val id: String,
    @c_2("payment_id") override val paymentId: String?,
    @c_2("external_transaction_id") override val googleOrderId: String?,
    @c_2("status") val status: String?,
    @c_2("processed_at") val processedAt: Instant?,
    @c_2("created_at") val createdAt: Instant?,
    @c_2("next_drip_at") val nextDripAt: Instant?,
    @c_2("avatar_count") val avatarCount: Int,
    @c_2("photos_uploaded") val photosUploaded: Boolean?,
    @c_2("keyword") val keyword: String?,
    @c_2("extra_labels") val extraLabels: List<Label>?,
    @c_2("themes") val themeNames: List<String>?,
    @c_2("teaser_avatars") val teaserAvatars: List<AvatarResponse>?,
    @c_2("purchasable_items") val purchasableItems: PurchasableItems?,
    @c_2("mini_albums") val miniAlbums: List<PurchasedMiniAlbum>?,
) : Parcelable, FnfOrder {
    /**
     * Compares against the enum constant name ignoring case, so "pending" matches PENDING; a null
     * status never matches.
     */
    fun isStatus(orderStatus: OrderStatus) = orderStatus.name.equals(status, ignoreCase = true)

    /**
     * Builds a new list on each read: purchased mini albums first, then purchasable ones. A null
     * source is skipped, so the list is empty when both are null.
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
        @c_2("type") val type: FnfOrder.Type?
    ) : Parcelable

    val statusEnum get() = OrderStatus.fromKey(status)
    /**
     * A null photosUploaded counts as not uploaded, so the order is not payable.
     */
    val isPayable get() = statusEnum == OrderStatus.PENDING && photosUploaded == true

    override val productType: FnfOrder.Type
        get() = FnfOrder.Type.AvatarGeneration
}
