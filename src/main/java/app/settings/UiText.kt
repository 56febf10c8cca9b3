/*
 * Lets any Context resolve a UiText by delegating to its resolve method.
 */
package app.settings

import android.content.Context
import com.lorvavio.android.vaib.utils.UiText

fun Context.resolveUiText(uiText: UiText): CharSequence {
    return uiText.resolve(this)
}
