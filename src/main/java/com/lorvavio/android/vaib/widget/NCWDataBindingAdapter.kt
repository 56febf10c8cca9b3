/*
 * A layout's singleClick attribute registers onClick2 on the view, and a null ClickAction makes
 * clicks do nothing.
 */
package com.lorvavio.android.vaib.widget

import android.view.View
import androidx.databinding.BindingAdapter
import app.extension.onClick2

object NCWDataBindingAdapter {
    @JvmStatic
    @BindingAdapter("singleClick")
    fun View.singleClick(action: ClickAction?) {
        onClick2 { action?.action?.invoke() }
    }
}
