/*
 * Joins the mood text and emoji with one space, e.g. "Calm" and "X" give "Calm X".
 */
package com.lorvavio.android.vaib.ui.post.adapter

import com.lorvavio.android.vaib.http.response.MoodItemResponse

fun MoodItemResponse.formatMood() = "${moodText} ${moodEmoji}"
