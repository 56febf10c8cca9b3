/*
 * Describes a progress-button state that a TextView can be switched to. Show stores the view's
 * current text under a tag before showing progress. Hide restores that stored text unless it is
 * given new text, so Show must run first for the restore to work.
 */
package app.settings

import android.graphics.Color
import android.widget.TextView
import com.lorvavio.android.vaib.utils.UiText
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.vaib.ai.R

sealed interface ProgressState {
    fun apply(view: TextView)

    data class Hide(private val newText: UiText? = null) : ProgressState {
        override fun apply(view: TextView) {
            // With neither new text nor a stored CharSequence, hideProgress gets null.
            val text = newText
                ?: view.getTag(R.id.progressButtonPreviousText)
                    .let { it as? CharSequence }
                    ?.let { UiText.DynamicString(it) }
            view.hideProgress(text?.resolve(view.context)?.toString())
        }
        companion object {
            val DEFAULT: Hide = Hide()
        }
    }

    data class Show(private val params: (com.github.razir.progressbutton.ProgressParams) -> Unit) : ProgressState {
        override fun apply(view: TextView) {
            view.setTag(R.id.progressButtonPreviousText, view.text)
            view.showProgress(params)
        }

        companion object {
            /**
             * The default spinner is white and centred.
             */
            val DEFAULT: Show = Show { progress ->
                progress.progressColor = Color.WHITE
                progress.gravity = DrawableButton.GRAVITY_CENTER
            }
        }
    }
}
