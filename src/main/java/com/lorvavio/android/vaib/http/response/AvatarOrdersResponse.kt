package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * data is nullable, so a null list differs from an empty one.
 */
@Keep
data class AvatarOrdersResponse(
    @c_2(value = "has_more") val hasMore: Boolean,
    @c_2(value = "data") val data: List<AvatarOrder>?,
)
