/*
 * Pairs an upload id with the presigned URL that goes with it, both read from JSON.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadProfilePictureUrl(
    @SerializedName("upload_id")
    val uploadId: String,
    @SerializedName("presigned_url")
    val url: String
)
