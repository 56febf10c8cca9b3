/*
 * One vote entry from JSON: num is its count, type may be null, and voted holds the server's flag.
 */
package com.lorvavio.android.vaib.feed.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FeedVote(
    @SerializedName("num") val num: Int,
    @SerializedName("type") val type: VoteType?,
    @SerializedName("voted") val voted: Boolean,
) : Parcelable
