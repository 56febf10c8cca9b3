/*
 * Gson model for order limits: an initial drop size and a maximum number of themes to select, each
 * null if absent.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Order(
    @SerializedName("initial_drop_size") val initialDropSize: Int?,
    @SerializedName("maximum_selection_theme_amount") val maxSelectThemeCount: Int?
)
