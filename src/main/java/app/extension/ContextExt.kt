/*
 * Looks up colors and drawables through ResourcesCompat using the context's own theme.
 */
package app.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

@ColorInt
fun Context.getContextColor(@ColorRes id: Int): Int {
    // Passing the theme lets color state lists resolve theme attributes.
    return ResourcesCompat.getColor(resources, id, theme)
}

fun Context.getContextDrawable(@DrawableRes id: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, id, theme)
}
