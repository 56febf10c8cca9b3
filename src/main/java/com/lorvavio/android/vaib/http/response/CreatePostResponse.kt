package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * postTime is held as a raw String, not parsed into a time type.
 */
@Keep
data class CreatePostResponse(
    @c_2("feed_id") val feedId: String,
    @c_2("post_time") val postTime: String,
)
