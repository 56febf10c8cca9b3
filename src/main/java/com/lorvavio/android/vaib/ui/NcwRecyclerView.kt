/*
 * Adjusts EpoxyRecyclerView so that each instance keeps its own view pool and does not intercept
 * touches while detached or when the event is null.
 */
package com.lorvavio.android.vaib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.airbnb.epoxy.EpoxyRecyclerView

class NcwRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Returning false stops this list from sharing recycled views with other Epoxy lists in the
     * same context.
     */
    override fun shouldShareViewPoolAcrossContext(): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Returning false here lets children handle the event without passing it to the
        // superclass.
        if (parent == null || e == null) return false
        return super.onInterceptTouchEvent(e)
    }
}
