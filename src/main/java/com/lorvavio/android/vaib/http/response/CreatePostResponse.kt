/*
 * Holds "feed_id" and "post_time" from the JSON; postTime stays a raw string, and nothing here
 * parses it as a date.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreatePostResponse(
    @SerializedName("feed_id") val feedId: String,
    @SerializedName("post_time") val postTime: String,
)
