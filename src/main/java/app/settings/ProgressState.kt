package app.settings

import android.graphics.Color
import android.widget.TextView
import com.lorvavio.android.vaib.utils.UiText
import com.github.razir.progressbutton.c_2
import com.vaib.ai.R

sealed interface ProgressState {
    fun apply(view: TextView)

    data class Hide(private val newText: UiText? = null) : ProgressState {
        override fun apply(view: TextView) {
            // Without newText, this restores the text that Show saved; if nothing was saved, null
            // is passed.
            val text = newText
                ?: view.getTag(R.id.progressButtonPreviousText)
                    .let { it as? CharSequence }
                    ?.let { UiText.DynamicString(it) }
            c_2.g(view, text?.asCharSequence(view.context)?.toString())
        }
        companion object {
            val DEFAULT: Hide = Hide()
        }
    }

    data class Show(private val params: (com.github.razir.progressbutton.h_2) -> Unit) : ProgressState {
        override fun apply(view: TextView) {
            // This saves the current text before the progress display replaces it, so Hide can
            // restore it.
            view.setTag(R.id.progressButtonPreviousText, view.text)
            c_2.m(view, params)
        }

        companion object {
            val DEFAULT: Show = Show { progress ->
                progress.n(Color.WHITE)
                progress.f(2)
            }
        }
    }
}
