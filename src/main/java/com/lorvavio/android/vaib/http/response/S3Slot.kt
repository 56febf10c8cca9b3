/*
 * Gson model for one upload slot holding an S3 presigned URL.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class S3Slot(
    @SerializedName("s3_presigned_url")
    val preSignedUrl: String
)
