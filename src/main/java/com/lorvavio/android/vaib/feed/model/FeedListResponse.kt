/*
 * Gson and Parcelable holder for one response: the data array, which may be null, plus the
 * has_more flag.
 */
package com.lorvavio.android.vaib.feed.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FeedListResponse(
    @SerializedName("data") val feedEntities: List<FeedEntity>?,
    @SerializedName("has_more") val hasMore: Boolean
) : Parcelable
