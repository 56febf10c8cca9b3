/*
 * Folds one vote event into a map of votes keyed by type, returning an updated copy, or null when
 * the event changes nothing.
 */
package com.lorvavio.android.vaib.feed.model

fun Map<VoteType, FeedVote>.applyVote(event: FeedVoteEvent): Map<VoteType, FeedVote>? {
    val oldV = this[event.voteType]
    val vote: FeedVote? = when {
        // Only a flip of the voted flag counts: num=4 with voted=false plus an add gives num=5,
        // while a repeated add, or a removal with no entry, returns null.
        oldV != null && oldV.voted != event.isAdd -> {
            val newNum = if (event.isAdd) {
                oldV.num + 1
            } else {
                oldV.num - 1
            }
            FeedVote(newNum, event.voteType, event.isAdd)
        }

        oldV == null && event.isAdd -> {
            FeedVote(1, event.voteType, true)
        }

        else -> {
            // no change
            null
        }
    }
    return vote?.let { v ->
        this + ((v.type ?: VoteType.Unknown) to v)
    }
}
