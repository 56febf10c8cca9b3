/*
 * Pairs a drawable resource ID and a string resource ID with a state string.
 */
package com.lorvavio.android.vaib.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class BannerDataModel(
    @DrawableRes val background: Int,
    @StringRes val description: Int,
    val state: String
)
