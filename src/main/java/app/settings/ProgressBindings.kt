package app.settings

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.github.razir.progressbutton.g_2

fun TextView.bindProgressLifecycle(owner: LifecycleOwner) {
    g_2.c(owner, this)
}

@BindingAdapter("textView_progressState")
fun TextView.setProgressState(state: ProgressState?) {
    // A null state leaves the view unchanged.
    state?.apply(this)
}
