package ui.target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/**
 * Used to define operations for handling drawables of a load.
 */
interface DrawableTarget {

    /**
     * Called after the load has failed.
     *
     * @param error The drawable to place in the view, or `null`.
     */
    @MainThread
    fun onLoadFailed(error: Drawable?)

    /**
     * Called when the load has started.
     *
     * @param placeholder The drawable to place in the view while the
     * load is running, or `null`.
     */
    @MainThread
    fun onLoadStart(placeholder: Drawable?)

    /**
     * Called after the load has successfully completed.
     *
     * @param result The drawable or `null`.
     */
    @MainThread
    fun onLoadSuccess(result: Drawable?)
}
