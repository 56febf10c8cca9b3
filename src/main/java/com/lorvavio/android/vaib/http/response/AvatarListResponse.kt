package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AvatarListResponse(
    @c_2("has_more")
    val hasMore: Boolean?,
    @c_2("data")
    val data: List<AvatarResponse>?,
    @c_2("total_count")
    val totalCount: Int?
)
