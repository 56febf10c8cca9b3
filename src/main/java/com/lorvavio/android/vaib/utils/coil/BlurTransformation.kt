package com.lorvavio.android.vaib.utils.coil

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.Keep
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Blurs the image: it is scaled down by [Config.sampling], then blurred with three box-blur passes
 * of [Config.radius] pixels each way (close to a Gaussian blur). Runs on the CPU, so it needs no
 * RenderScript.
 */
class BlurTransformation(
    context: Context,
    private val config: Config = Config(),
) : Transformation {

    /**
     * @param radius blur radius in pixels of the scaled-down image, in (0, 25].
     * @param sampling the image is scaled down by this factor before blurring (at least 1).
     */
    @Keep
    data class Config(val radius: Float = 10f, val sampling: Float = 1f) {
        init {
            require(radius > 0 && radius <= 25) { "radius must be in (0, 25]." }
            require(sampling >= 1) { "sampling must be >= 1." }
        }
    }

    override val cacheKey: String = "${BlurTransformation::class.java.name}-${config.radius}-${config.sampling}"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = max(1, (input.width / config.sampling).roundToInt())
        val height = max(1, (input.height / config.sampling).roundToInt())
        val scaled = Bitmap.createScaledBitmap(input, width, height, true)

        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val radius = max(1, config.radius.roundToInt())
        val buffer = IntArray(pixels.size)
        repeat(3) {
            boxBlur(pixels, buffer, width, height, radius, horizontal = true)
            boxBlur(buffer, pixels, width, height, radius, horizontal = false)
        }

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /**
     * One box-blur pass along rows ([horizontal]) or columns, from [src] into [dst]: each pixel
     * becomes the mean of the 2 * radius + 1 pixels around it, edges repeated.
     */
    private fun boxBlur(
        src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean,
    ) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val window = 2 * radius + 1
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                val c = i.coerceIn(0, length - 1)
                return if (horizontal) line * width + c else c * width + line
            }
            var a = 0; var r = 0; var g = 0; var b = 0
            for (i in -radius..radius) {
                val p = src[index(i)]
                a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            for (i in 0 until length) {
                dst[index(i)] = ((a / window) shl 24) or ((r / window) shl 16) or
                    ((g / window) shl 8) or (b / window)
                val out = src[index(i - radius)]
                val inc = src[index(i + radius + 1)]
                a += (inc ushr 24) - (out ushr 24)
                r += ((inc shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inc shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inc and 0xff) - (out and 0xff)
            }
        }
    }
}
