/*
 * Puts one drawable source into whichever slot of a Coil request the caller names: placeholder,
 * error or fallback.
 */
package com.lorvavio.android.vaib.utils.coil

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import coil.request.ImageRequest
import imageloading.DrawableSlot

/**
 * A stand-in drawable for an image request: its placeholder, error or fallback image.
 */
sealed class CoilDrawableSrc {

    abstract fun applyToBuilderAs(builder: ImageRequest.Builder, slot: DrawableSlot): ImageRequest.Builder

    @Keep
    data class ResId(@DrawableRes val resId: Int) : CoilDrawableSrc() {
        /**
         * The when covers every DrawableSlot and returns the builder Coil's setter hands back, so
         * calls can chain.
         */
        override fun applyToBuilderAs(builder: ImageRequest.Builder, slot: DrawableSlot) = when (slot) {
            DrawableSlot.Placeholder -> builder.placeholder(resId)
            DrawableSlot.Error -> builder.error(resId)
            DrawableSlot.Fallback -> builder.fallback(resId)
        }
    }
}
