/*
 * Epoxy Carousel variant that keeps its own view pool instead of sharing one across the context,
 * and attaches no snap helper.
 */
package com.lorvavio.android.vaib.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel

class CarouselNoSnap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : Carousel(context, attrs, defStyle) {
    override fun shouldShareViewPoolAcrossContext() = false
    override fun getSnapHelperFactory(): Nothing? = null
}
