/*
 * Sets view visibility in short calls and turns on optional menu icons for menus that are a
 * MenuBuilder.
 */
package app.extension

import timber.log.Timber
import android.annotation.SuppressLint
import android.view.Menu
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.databinding.BindingAdapter

inline fun View.hide() {
    visibility = View.GONE
}

inline fun View.invisible() {
    visibility = View.INVISIBLE
}

@SuppressLint("RestrictedApi")
@Suppress("NOTHING_TO_INLINE")
inline fun Menu.setOptionalIconsVisibleCompat(visible: Boolean) {
    // Other menus are left unchanged, and any error is logged, not thrown.
    runCatching {
        (this as? MenuBuilder)?.setOptionalIconsVisible(visible)
    }.onFailure { Timber.w(it, "Failed to `setOptionalIconsVisibleCompat($visible)`") }
}

inline fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Data binding calls this for visibleOrGone; false hides the view without keeping its layout
 * space.
 */
@BindingAdapter(value = ["visibleOrGone"])
inline fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
