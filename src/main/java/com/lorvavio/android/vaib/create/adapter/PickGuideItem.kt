/*
 * Describes one pick-guide entry by image and label resources; the good-illustration flag chooses
 * the label's tint.
 */
package com.lorvavio.android.vaib.create.adapter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vaib.ai.R

data class PickGuideItem(
    val isGoodIllustration: Boolean,
    @DrawableRes val imageRes: Int,
    @StringRes val labelRes: Int,
) {
    /**
     * Returns a color resource id, not a resolved color, so callers must resolve it against a
     * context.
     */
    @get:ColorRes
    val labelColor: Int
        get() = if (isGoodIllustration) R.color.color_light_turquoise_90
        else R.color.color_secondary_red_90
}
