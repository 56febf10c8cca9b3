/*
 * Databinding glue for the progress-button library: registers a TextView with a lifecycle owner
 * and applies a ProgressState, ignoring null states.
 */
package app.settings

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.github.razir.progressbutton.bindProgressButton

fun TextView.bindProgressLifecycle(owner: LifecycleOwner) {
    owner.bindProgressButton(this)
}

@BindingAdapter("textView_progressState")
fun TextView.setProgressState(state: ProgressState?) {
    state?.apply(this)
}
