/*
 * The mood attached to a post, deserialized by Gson. display turns it into a localized line with
 * the mood text in bold.
 */
package com.lorvavio.android.vaib.feed.model

import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FeedMood(
    @SerializedName("mood_emoji") val moodEmoji: String?,
    @SerializedName("mood_text") val moodText: String?,
) : Parcelable {
    fun display(context: Context, @StringRes stringId: Int): CharSequence {
        // The resource is formatted with "text emoji". A null field appears as the text "null",
        // because the string template writes it that way.
        val text = context.getString(
            stringId, "$moodText $moodEmoji"
        )
        val boldSpan = SpannableString(text)
        val moodTextValue = moodText
        // Only the first occurrence of moodText in the formatted line is bolded. An empty or
        // absent moodText, or one that can't be found, leaves the line plain.
        if (!moodTextValue.isNullOrEmpty()) {
            val startIndex = text.indexOf(moodTextValue)
            if (startIndex >= 0) {
                val endIndex = startIndex + moodTextValue.length
                boldSpan.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        return boldSpan
    }

    companion object {
        private val EMPTY = FeedMood("", "")
        val empty: FeedMood
            get() = EMPTY
    }
}
