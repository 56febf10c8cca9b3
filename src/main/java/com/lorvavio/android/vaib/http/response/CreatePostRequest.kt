/*
 * Request body that pairs a mood ID with an avatar ID; Gson writes them as "mood_id" and
 * "avatar_id".
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreatePostRequest(
    @SerializedName("mood_id") val moodId: String,
    @SerializedName("avatar_id") val avatarId: String,
)
