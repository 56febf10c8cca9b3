/*
 * Gson reads the "mood_list" array into data, which is null when that key is absent.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MoodListResponse(
    @SerializedName("mood_list") val data: List<MoodItemResponse>?
)
