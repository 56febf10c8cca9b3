/*
 * Defines the feed states as parcelable singleton objects, so a state can be written to a Parcel,
 * and isLogin is true for every state except Teaser.
 */
package com.lorvavio.android.vaib.ui.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class SocialFeedStatus(
    val isLogin: Boolean
) : Parcelable {
    @Parcelize
    @Keep
    object Basic : SocialFeedStatus(true)

    @Parcelize
    @Keep
    object Generating : SocialFeedStatus(true)

    @Parcelize
    @Keep
    object DailyGenerated : SocialFeedStatus(true)

    @Parcelize
    @Keep
    object NewlyGenerated : SocialFeedStatus(true)

    @Parcelize
    @Keep
    object Teaser : SocialFeedStatus(false)
}
