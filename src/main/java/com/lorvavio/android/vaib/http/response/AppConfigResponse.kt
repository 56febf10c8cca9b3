/*
 * Groups the app config sections; each one is nullable, so a section missing from the JSON decodes
 * to null.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppConfigResponse(
    @SerializedName("documents")
    val documents: DocumentsLinkInfo?,
    @SerializedName("payments")
    val payments: PaymentsResponse?,
    @SerializedName("avatar_orders")
    val avatarOrders: Order?,
    @SerializedName("mini_album")
    val miniAlbumConfig: MiniAlbumConfig?
)
