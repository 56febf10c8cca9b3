package com.lorvavio.android.vaib.ui.feed

import com.lorvavio.android.vaib.http.response.AvatarResponse
import com.lorvavio.android.vaib.ui.processing.AvatarProcessingModel

/**
 * totalCount may exceed avatars size; the controller treats null as zero.
 */
data class SocialFeedUIState(
    val currentStatus: SocialFeedStatus,
    val processing: AvatarProcessingModel?,
    val avatars: List<AvatarResponse>?,
    val totalCount: Int?,
)
