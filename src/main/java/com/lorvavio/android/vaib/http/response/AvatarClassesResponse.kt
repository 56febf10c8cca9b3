/*
 * Wraps the data array of category groups, and each group holds its avatar classes.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvatarClassesResponse(
    @SerializedName("data")
    val data: List<AvatarCategoryClasses>
)
