/*
 * Wraps an AssetFileDescriptor, with an optional media type, into an AssetRequestBody.
 */
package app.network

import android.content.res.AssetFileDescriptor
import okhttp3.MediaType
import com.lorvavio.android.vaib.http.AssetRequestBody

fun AssetFileDescriptor.toAssetRequestBody(contentType: MediaType?) = AssetRequestBody(this, contentType)
