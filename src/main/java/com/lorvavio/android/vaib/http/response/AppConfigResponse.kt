package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every section is nullable, so callers must handle each one being absent.
 */
@Keep
data class AppConfigResponse(
    @c_2("documents")
    val documents: DocumentsLinkInfo?,
    @c_2("payments")
    val payments: PaymentsResponse?,
    @c_2("avatar_orders")
    val avatarOrders: Order?,
    @c_2("mini_album")
    val miniAlbumConfig: MiniAlbumConfig?
)
