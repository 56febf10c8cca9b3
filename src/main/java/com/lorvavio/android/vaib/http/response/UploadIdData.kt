/*
 * Gson model holding only the upload id read from the upload_id key.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadIdData(
    @SerializedName("upload_id")
    val uploadId: String
)
