/*
 * A vote change for one feed, matched by id. isAdd is true only for Add, so Unknown counts as not
 * adding.
 */
package com.lorvavio.android.vaib.feed.model

import com.google.gson.annotations.SerializedName

data class FeedVoteEvent(
    @SerializedName("feed_id") val feedId: String,
    @SerializedName("type") val voteType: VoteType,
    @SerializedName("action") val action: VoteAction,
) {
    val isAdd: Boolean
        get() = action == VoteAction.Add
}
