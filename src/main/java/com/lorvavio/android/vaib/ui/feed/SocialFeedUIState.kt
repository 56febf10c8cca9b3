package com.lorvavio.android.vaib.ui.feed

import com.lorvavio.android.vaib.http.response.AvatarResponse
import com.lorvavio.android.vaib.ui.processing.AvatarProcessingModel

/**
 * avatarTotalCount may exceed avatarList size; the controller treats null as zero.
 */
data class SocialFeedUIState(
    val status: SocialFeedStatus,
    val orderProgress: AvatarProcessingModel?,
    val avatarList: List<AvatarResponse>?,
    val avatarTotalCount: Int?,
)
