package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import u5.c_2

@Keep
data class AvatarListResponse(
    @c_2("has_more")
    val hasMore: Boolean?,
    @c_2("data")
    val data: List<AvatarResponse>?,
    @c_2("total_count")
    val totalCount: Int?
)
