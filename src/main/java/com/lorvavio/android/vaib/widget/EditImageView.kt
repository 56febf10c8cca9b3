/*
 * Shows a bitmap scaled to cover the whole view and lets the user pan it with one finger and
 * pinch-zoom it, then maps the visible area back to bitmap pixels. Gesture callbacks feed
 * dragImage and scaleImage, which update origin and scale, clamp the image so it always covers the
 * view, and invalidate. onDraw rebuilds imageRect from that shared state on every pass. onMeasure
 * and setImage both call resetImage, so any re-measure discards the current pan and zoom.
 * getScaledCroppedRect reads the same state to report the crop.
 */
package com.lorvavio.android.vaib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.view.GestureDetectorCompat
import kotlin.math.max
import kotlin.math.min
import logging.AppLog

class EditImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val TAG = "EditImageView"
    }

    private val gestureDetector: GestureDetectorCompat
    private val scaleDetector: ScaleGestureDetector
    private var bitmap: Bitmap? = null
    /**
     * Smallest scale at which the image still covers the view; zoom may go up to twice this value.
     */
    private var minScale = 1f
    private var scale = 1f
    /**
     * Top-left corner of the drawn image in view coordinates; it is usually negative once the
     * image overflows the view.
     */
    private val origin = PointF()
    private val viewBounds = RectF()
    /**
     * Scratch rectangle that setScaledRect rebuilds from origin and scale before each use.
     */
    private val imageRect = RectF()
    var debugLog = false

    init {
        gestureDetector = GestureDetectorCompat(context, getGestureListener())
        // Long press is turned off so that holding a finger still does not break up a drag.
        gestureDetector.setIsLongpressEnabled(false)
        scaleDetector = ScaleGestureDetector(context, getScaleListener())
    }

    /**
     * Shifts rect so that the point (x, y) ends up at the center of bounds; its size stays the
     * same.
     */
    private fun centerRectAt(rect: RectF, x: Float, y: Float, bounds: RectF) {
        val left = rect.left - (x - bounds.centerX())
        val top = rect.top - (y - bounds.centerY())
        rect.set(left, top, rect.width() + left, rect.height() + top)
    }

    private fun setScaledRect(rect: RectF, left: Float, top: Float, scale: Float) {
        // With no bitmap the rect is left empty.
        rect.setEmpty()
        bitmap ?: return
        rect.set(left, top, left + bitmap!!.width * scale, top + bitmap!!.height * scale)
    }

    private fun dragImage(dx: Float, dy: Float) {
        bitmap ?: return
        // onScroll distances are the previous position minus the current one, so subtracting them
        // moves the image with the finger.
        var left = origin.x - dx
        var top = origin.y - dy

        setScaledRect(imageRect, left, top, scale)
        clampRectToBounds(imageRect, viewBounds)
        origin.set(imageRect.left, imageRect.top)

        debugLog("drag, x=$dx, y=$dy, ${origin.x}_${origin.y}")
        invalidate()
    }

    private fun debugLog(msg: String) {
        if (debugLog) AppLog.tag(TAG).log(msg)
    }

    private fun getGestureListener(): GestureDetector.SimpleOnGestureListener {
        return object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float,
            ): Boolean {
                dragImage(distanceX, distanceY)
                return true
            }
        }
    }

    private fun getScaleListener(): ScaleGestureDetector.SimpleOnScaleGestureListener {
        return object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                scaleImage(detector.scaleFactor)
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scaleImage(detector.scaleFactor)
                return true
            }
        }
    }

    /**
     * Cover-fit: the larger of the two axis ratios is used. For example, a 1000x1000 view and a
     * 2000x500 bitmap give ratios 0.5 and 2. The scale becomes 2, so the image is 4000x1000, and
     * centering sets origin to (-1500, 0).
     */
    private fun resetImage() {
        val bound = viewBounds
        bound.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())

        bitmap?.let {
            val width = it.width
            val height = it.height
            var s = bound.width() / width
            val ys = bound.height() / height
            if (s < ys) s = ys
            scale = s
            minScale = s
        } ?: {
            minScale = 1f
            scale = 1f
        }()

        origin.set(0f, 0f)
        setScaledRect(imageRect, origin.x, origin.y, scale)
        centerRectAt(imageRect, imageRect.centerX(), imageRect.centerY(), viewBounds)
        // sync origin
        origin.set(imageRect.left, imageRect.top)
        debugLog(
            "Set resetConfig, " +
                    "${bitmap?.width}x${bitmap?.height}, $minScale, ${imageRect.left}_${imageRect.top}_${imageRect.right}_${imageRect.bottom}"
        )
        invalidate()
    }

    private fun scaleImage(factor: Float) {
        bitmap ?: return

        val newScale =
            min(max(scale - (1f - factor), minScale), minScale * 2)
        // Equal values mean the scale is already at a limit, so nothing is redrawn.
        if (newScale == scale) return

        // calculate center point percent
        setScaledRect(imageRect, origin.x, origin.y, scale)
        // px and py are the fractions of the image width and height that sit under the view
        // center. Keeping them fixed makes the zoom pivot around the view center.
        val px = (viewBounds.centerX() - origin.x) / imageRect.width()
        val py = (viewBounds.centerY() - origin.y) / imageRect.height()

        // calculate new origin centered with scale
        setScaledRect(imageRect, origin.x, origin.y, newScale)
        // calculate center point
        val cx = origin.x + px * imageRect.width()
        val cy = origin.y + py * imageRect.height()
        centerRectAt(imageRect, cx, cy, viewBounds)

        // deal with edge case
        clampRectToBounds(imageRect, viewBounds)
        origin.set(imageRect.left, imageRect.top)

        scale = newScale
        debugLog("scale, n=$newScale, f=$factor, min=$minScale, ${origin.x}_${origin.y}")
        invalidate()
    }

    /**
     * scale never drops below minScale, so the image is at least as large as the view on both
     * axes, and these shifts close any gap without pushing the image past the opposite edge.
     */
    private fun clampRectToBounds(rect: RectF, bounds: RectF) {
        if (rect.left > bounds.left) {
            rect.offset(bounds.left - rect.left, 0f)
        }
        if (rect.top > bounds.top) {
            rect.offset(0f, bounds.top - rect.top)
        }
        if (rect.right < bounds.right) {
            rect.offset(bounds.right - rect.right, 0f)
        }
        if (rect.bottom < bounds.bottom) {
            rect.offset(0f, bounds.bottom - rect.bottom)
        }
    }

    /**
     * Maps the view bounds into bitmap pixels. With the reset example above (origin -1500, image
     * width 4000, bitmap width 2000), left = 1500/4000*2000 = 750 and right = 2500/4000*2000 =
     * 1250. The result is rounded outward and clamped to the bitmap. It is empty when there is no
     * bitmap.
     */
    fun getScaledCroppedRect(): Rect {
        val result = Rect()
        bitmap?.let { bmp ->
            if (bmp.width == 0 || bmp.height == 0) return result

            val width = bmp.width
            val height = bmp.height

            val scaledCroppedRectF = RectF()

            setScaledRect(imageRect, origin.x, origin.y, scale)
            scaledCroppedRectF.left = (viewBounds.left - (imageRect.left)) / imageRect.width()
                .toFloat() * width
            scaledCroppedRectF.top = (viewBounds.top - (imageRect.top)) / imageRect.height()
                .toFloat() * height
            scaledCroppedRectF.right = (viewBounds.right - (imageRect.left)) / imageRect.width()
                .toFloat() * width
            scaledCroppedRectF.bottom = (viewBounds.bottom - (imageRect.top)) / imageRect.height()
                .toFloat() * height
            scaledCroppedRectF.roundOut(result)

            result.left = max(result.left, 0)
            result.top = max(result.top, 0)
            result.right = min(result.right, width)
            result.bottom = min(result.bottom, height)

            debugLog("calculateScaledCroppedRect, $result")
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        debugLog("onDraw, has bmp=${bitmap != null}")
        super.onDraw(canvas)
        bitmap?.let { bmp ->
            setScaledRect(imageRect, origin.x, origin.y, scale)
            canvas.drawBitmap(bmp, null, imageRect, null)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        debugLog("onLayout")
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        debugLog("onMeasure")
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The bitmap is re-fitted to the new measured size here, and any pan or zoom is lost.
        resetImage()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event. Returning true keeps the whole gesture stream coming to
        // this view.
        val s = scaleDetector.onTouchEvent(event)
        val g = gestureDetector.onTouchEvent(event)

        debugLog("onTouchEvent, ${MotionEvent.actionToString(event.action)}, $g, $s")
        return true
    }

    fun setImage(bitmap: Bitmap) {
        // Zero-sized bitmaps are ignored so that resetImage never divides by zero.
        if (bitmap.width == 0 || bitmap.height == 0) return
        this.bitmap = bitmap
        resetImage()
    }
}
