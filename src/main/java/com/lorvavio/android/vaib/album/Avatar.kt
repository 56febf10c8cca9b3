/*
 * Wraps an avatar response with lock, paging and selection flags, exposing its id and image URL
 * from the raw response. Equality and hashing use the derived url and id plus the flags, so
 * avatars built from different response objects with the same id and URL compare equal.
 */
package com.lorvavio.android.vaib.album

import androidx.annotation.Keep
import com.lorvavio.android.vaib.http.response.AvatarResponse

@Keep
data class Avatar(
    val rawResponse: AvatarResponse,
    val isLocked: Boolean,
    val hasMore: Boolean? = null,

    val selected: Boolean = false,
) {
    val id: String? get() = rawResponse.id

    val url: String get() = rawResponse.imageUrl

    // Equality is based on the derived url and id rather than the raw response
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Avatar
        if (url != other.url) return false
        if (isLocked != other.isLocked) return false
        if (id != other.id) return false
        if (hasMore != other.hasMore) return false
        return selected == other.selected
    }

    override fun hashCode(): Int {
        // The hash mixes the same five values that equals compares, multiplying by 31 and using 0
        // for a null id or hasMore, so equal avatars always hash alike.
        var result = url.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (hasMore?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        return result
    }
}
