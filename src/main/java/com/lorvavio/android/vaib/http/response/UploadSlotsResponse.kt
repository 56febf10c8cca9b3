/*
 * Wraps the list of S3Slot entries read from the data key.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

@Keep
data class UploadSlotsResponse(
    val data: List<S3Slot>
)
