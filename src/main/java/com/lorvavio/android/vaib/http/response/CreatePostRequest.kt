package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both ids are non-null, so a post needs a mood and an avatar.
 */
@Keep
data class CreatePostRequest(
    @c_2("mood_id") val moodId: String,
    @c_2("avatar_id") val avatarId: String,
)
