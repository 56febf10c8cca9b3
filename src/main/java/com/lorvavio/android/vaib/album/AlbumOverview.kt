/*
 * Wraps one avatar order as album display data, deriving status, ready and themeTitle once when
 * constructed. PROCESSING maps to Creating and COMPLETED to Ended, and ready is true for any
 * status other than Creating.
 */
package com.lorvavio.android.vaib.album

import app.settings.fallbackOnError
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.OrderStatus
import com.lorvavio.android.vaib.utils.UiText
import com.vaib.ai.R

data class AlbumOverview(
    val albumNumber: Int,
    val avatarOrder: AvatarOrder,
    val themeExpanded: Boolean,
    val miniAlbums: List<MiniAlbumDto>,
    val displayedCreatedTime: UiText,
) {
    enum class AlbumStatus(val label: UiText) {
        Creating(UiText.StringResource(R.string.drop_status_creating)),
        Ended(UiText.StringResource(R.string.drop_status_ended)),
    }

    val status = avatarOrder.statusEnum.let {
        when (it) {
            OrderStatus.PROCESSING -> AlbumStatus.Creating
            OrderStatus.COMPLETED -> AlbumStatus.Ended
            // PENDING and UNKNOWN have no status of their own, so an UnsupportedOperationException
            // goes to fallbackOnError with Ended as the fallback.
            OrderStatus.PENDING, OrderStatus.UNKNOWN -> UnsupportedOperationException().fallbackOnError(AlbumStatus.Ended)
        }
    }

    val ready = status != AlbumStatus.Creating

    val themeTitle = UiText.StringResource(
        R.string.album_themes,
        avatarOrder.themeNames?.joinToString() ?: ""
    )
}
