package ui.target

import android.view.View

/**
 * A [DrawableTarget] bound to a view.
 */
interface ViewTarget<T : View> : DrawableTarget {
    /**
     * Returns the view receiving the drawables.
     */
    val view: T
}
