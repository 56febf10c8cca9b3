/*
 * Streams an asset file descriptor as an OkHttp request body and reports the descriptor's length
 * as the content length.
 */
package com.lorvavio.android.vaib.http

import android.content.res.AssetFileDescriptor
import androidx.annotation.Keep
import logging.AppLog
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

@Keep
class AssetRequestBody(
    private val descriptor: AssetFileDescriptor,
    private val contentType: MediaType? = null) : RequestBody() {

    override fun contentLength(): Long = descriptor.length

    override fun contentType(): MediaType? = contentType

    override fun writeTo(sink: BufferedSink) {
        AppLog.debug("write asset, length:${descriptor.length}")
        descriptor.createInputStream().source().use { sink.writeAll(it) } // use auto close the source
    }

    /**
     * Each writeTo opens a new input stream, but marking the body one-shot tells OkHttp not to
     * send it more than once.
     */
    override fun isOneShot(): Boolean {
        return true
    }
}
