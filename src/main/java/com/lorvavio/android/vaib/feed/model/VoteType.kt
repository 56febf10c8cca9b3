/*
 * Vote kinds. Gson reads Like from "LIKE", and Unknown is the fallback key that FeedDto uses.
 */
package com.lorvavio.android.vaib.feed.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class VoteType(
    val native: String,
) {
    @SerializedName("LIKE")
    Like("LIKE"),
    Unknown("unknown"),
}
