/*
 * Turns a raw FeedEntity into the feed item the UI uses, replacing each missing field with an
 * empty default. applyVote returns a new copy instead of changing this one, so likeText is
 * computed again for the copy.
 */
package com.lorvavio.android.vaib.feed.model

import app.settings.TimeFormatter

import com.lorvavio.android.vaib.utils.UiText
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.vaib.ai.R

data class FeedDto(
    val postAvatarSrc: CoilRequestSrc,
    val feedId: String,
    val mood: FeedMood,
    val nickname: String,
    val postTimeText: UiText,
    val userAvatarSrc: CoilRequestSrc,
    val userId: String,
    val themeId: String,
    val votes: Map<VoteType, FeedVote>,
) {
    /**
     * Computed once per instance. A missing Like entry, or a count of 0 or 1, picks the singular
     * format. For example, num 3 picks plural and shows 3.
     */
    val likeText =
        UiText.StringResource(
            votes[VoteType.Like]?.num.let {
                if (it == null || it <= 1) R.string.like_format_singular else R.string.like_format_plural
            },
            votes[VoteType.Like]?.num ?: 0,
        )

    fun applyVote(voteEvent: FeedVoteEvent): FeedDto {
        // Events for other feeds are ignored, and a null result from the map update also keeps
        // this instance.
        if (feedId == voteEvent.feedId) {
            votes.applyVote(voteEvent)?.let { newVotes ->
                return copy(votes = newVotes)
            }
        }
        return this
    }

    companion object Factory {
        fun fromEntity(feedEntity: FeedEntity): FeedDto {
            return FeedDto(
                postAvatarSrc = CoilRequestSrc.String(feedEntity.postAvatar?.imageUrl ?: feedEntity.postAvatarUrl ?: ""),
                feedId = feedEntity.feedId ?: "",
                mood = feedEntity.mood ?: FeedMood.empty,
                nickname = feedEntity.nickname ?: "",
                postTimeText =
                    UiText.DynamicString(
                        TimeFormatter.formatRelative(feedEntity.postTime),
                    ),
                userAvatarSrc = CoilRequestSrc.String(feedEntity.userAvatarUrl ?: ""),
                userId = feedEntity.userId ?: "",
                themeId = feedEntity.postAvatar?.theme?.themeId ?: "",
                votes =
                    feedEntity.votes?.associateBy { it.type ?: VoteType.Unknown } ?: mapOf(),
            )
        }
    }
}
