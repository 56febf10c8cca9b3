/*
 * Read-only contract for mini album items: cover URL, amount and product type.
 */
package com.lorvavio.android.vaib.http.response

import com.lorvavio.android.vaib.manager.billing.FnfOrder

interface IMiniAlbum {
    val coverUrl: String?
    val amount: Int
    val productType: FnfOrder.Type?
}
