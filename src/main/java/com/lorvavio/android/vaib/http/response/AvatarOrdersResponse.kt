/*
 * Response body that Gson fills from the keys "has_more" and "data"; data is null when that key is
 * missing.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson finds by
 * reflection.
 */
@Keep
data class AvatarOrdersResponse(
    @SerializedName(value = "has_more") val hasMore: Boolean,
    @SerializedName(value = "data") val data: List<AvatarOrder>?,
)
