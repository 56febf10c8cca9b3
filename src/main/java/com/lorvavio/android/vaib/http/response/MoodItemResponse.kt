/*
 * Maps one mood entry: required mood_id, mood_text and mood_emoji strings from JSON.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MoodItemResponse(
    @SerializedName("mood_id")
    val id: String,
    @SerializedName("mood_text")
    val moodText: String,
    @SerializedName("mood_emoji")
    val moodEmoji: String,
)
