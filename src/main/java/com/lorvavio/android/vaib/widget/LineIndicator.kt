package com.lorvavio.android.vaib.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator

/**
 * A banner indicator drawn as one line split into a segment per page: the line in the normal
 * colour, the current page's segment in the selected colour. Nothing is drawn for a single page.
 */
class LineIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseIndicator(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = config.indicatorSize
        if (count <= 1) return
        setMeasuredDimension(config.selectedWidth * count, config.height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1) return
        val segment = width.toFloat() / count
        mPaint.color = config.normalColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mPaint)
        mPaint.color = config.selectedColor
        val left = segment * config.currentPosition
        canvas.drawRect(left, 0f, left + segment, height.toFloat(), mPaint)
    }
}
