/*
 * Holds a list of avatars with a has_more flag and a total_count; every field is nullable.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvatarListResponse(
    @SerializedName("has_more")
    val hasMore: Boolean?,
    @SerializedName("data")
    val data: List<AvatarResponse>?,
    @SerializedName("total_count")
    val totalCount: Int?
)
