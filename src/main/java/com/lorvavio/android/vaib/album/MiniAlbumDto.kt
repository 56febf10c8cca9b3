/*
 * Wraps a mini album record with its in-app price and precomputes what a list item shows: a label,
 * a cover image source and whether it can be bought. The factory resolves the price from a map
 * keyed by the album's product type, so every instance carries a displayable price. Equality and
 * hashing use only the record and the price, since the other fields derive from the record.
 */
package com.lorvavio.android.vaib.album

import com.lorvavio.android.vaib.http.response.IMiniAlbum
import com.lorvavio.android.vaib.http.response.PurchasableMiniAlbum
import com.lorvavio.android.vaib.http.response.PurchasedMiniAlbum
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.utils.UiText
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.vaib.ai.R

class MiniAlbumDto private constructor(
    private val entity: IMiniAlbum,
    val iapPrice: UiText
) {
    companion object MiniAlbumDtoFactory {
        /**
         * Falls back to a placeholder price string when the record has no product type or the map
         * has no entry for it.
         */
        fun create(entity: IMiniAlbum, priceMap: Map<FnfOrder.Type, UiText>): MiniAlbumDto {
            val price = entity.productType?.let { priceMap[it] }
                ?: UiText.StringResource(R.string.iap_price_placeholder)

            return MiniAlbumDto(entity, price)
        }
    }

    /**
     * Picks a different field per record subtype and returns null for other subtypes; takeIf turns
     * an empty string into null too.
     */
    val label: CharSequence? = when (entity) {
        is PurchasableMiniAlbum -> entity.coverUrl
        is PurchasedMiniAlbum -> entity.miniAlbumId
        else -> null
    }?.takeIf { it.isNotEmpty() }

    /**
     * Fixed at construction from the record's runtime type.
     */
    private val purchasable = entity is PurchasableMiniAlbum

    /**
     * A null cover URL becomes the Empty source rather than null, so image loading always gets a
     * non-null source.
     */
    val coverSource: CoilRequestSrc = entity.coverUrl?.let { CoilRequestSrc.String(it) }
        ?: CoilRequestSrc.Empty

    val miniAlbum: IMiniAlbum
        get() = entity

    fun isPurchasable() = purchasable

    /**
     * Compares only the record and the price; label, coverSource and purchasable follow from the
     * record, so they need no separate check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiniAlbumDto) return false

        if (entity != other.entity) return false
        if (iapPrice != other.iapPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entity.hashCode()
        result = 31 * result + iapPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "MiniAlbumDto(entity=$entity, iapPrice=$iapPrice)"
    }
}
