package app.network

import android.content.res.AssetFileDescriptor
import ca.x_2
import com.lorvavio.android.vaib.http.AssetRequestBody

/**
 * Wraps this descriptor; contentType may be null and is passed through.
 */
fun AssetFileDescriptor.toAssetRequestBody(contentType: x_2?) = AssetRequestBody(this, contentType)
