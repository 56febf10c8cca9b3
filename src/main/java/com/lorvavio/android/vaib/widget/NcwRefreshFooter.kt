/*
 * ClassicsFooter whose finish step resets the progress view at once and hides it, and reports no
 * delay before the layout carries on.
 */
package com.lorvavio.android.vaib.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout

class NcwRefreshFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ClassicsFooter(context, attrs) {

    // Stops the progress indicator and hides it without any finish delay
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        mProgressView.drawable.let {
            if (it is Animatable) {
                if (it.isRunning) {
                    it.stop()
                }
            } else {
                // Drawables that are not animatable are snapped back to zero rotation immediately.
                mProgressView.animate().rotation(0f).setDuration(0L)
            }
        }
        mProgressView.visibility = View.GONE
        return 0
    }
}
