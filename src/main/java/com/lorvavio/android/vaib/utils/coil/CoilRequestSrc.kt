/*
 * Wraps each supported image source kind in one sealed type whose data is handed to Coil. applyTo
 * builds an ImageRequest that targets the ImageView, applies the caller's builder block, enqueues
 * the request on the loader and stores the returned Disposable so getDisposable can expose it
 * later.
 */
package com.lorvavio.android.vaib.utils.coil

import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import coil.Coil
import coil.ImageLoader

import coil.request.Disposable
import coil.request.ImageRequest

sealed class CoilRequestSrc {

    abstract val data: Any
    private var disposable: Disposable? = null

    /**
     * The default loader comes from the view's context, and the builder block runs after data and
     * target are set, so it can override either of them.
     */
    fun applyTo(
        view: ImageView,
        imageLoader: ImageLoader = Coil.imageLoader(view.context),
        builder: ImageRequest.Builder.() -> Unit = {}
    ): Disposable {
        val request =
            ImageRequest.Builder(view.context).data(data).target(view).apply(builder).build()
        val r = imageLoader.enqueue(request)
        // Each call replaces the stored Disposable, so only the latest request is kept here,
        // though earlier ones were still returned to their callers.
        disposable = r
        return r
    }

    object Empty : CoilRequestSrc() {
        override val data: Any
            get() = Unit
    }

    @Keep
    data class Bitmap(override val data: android.graphics.Bitmap) : CoilRequestSrc()

    @Keep
    data class Drawable(override val data: android.graphics.drawable.Drawable) :
        CoilRequestSrc()

    @Keep
    data class ResId(@DrawableRes override val data: Int) : CoilRequestSrc()

    @Keep
    data class File(override val data: java.io.File) : CoilRequestSrc()

    @Keep
    data class Uri(override val data: android.net.Uri) : CoilRequestSrc()

    @Keep
    data class HttpUrl(override val data: okhttp3.HttpUrl) : CoilRequestSrc()

    @Keep
    data class String(override val data: kotlin.String) : CoilRequestSrc()

    fun getDisposable(): Disposable? {
        return disposable
    }

    // Identity-based equality; the data subclasses supply their own.
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
