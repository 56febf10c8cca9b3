package com.lorvavio.android.vaib.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * Text for the screen: either given as is, or a string resource with its format arguments (an
 * argument that is a UiText itself is resolved first).
 */
sealed class UiText : java.io.Serializable {
    data class DynamicString(val value: CharSequence) : UiText()

    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UiText()

    fun resolve(context: Context): CharSequence = when (this) {
        is DynamicString -> value
        is StringResource -> context.getString(resId, *args.map { if (it is UiText) it.resolve(context) else it }.toTypedArray())
    }
}
