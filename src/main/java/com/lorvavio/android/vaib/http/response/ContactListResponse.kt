/*
 * Response whose data is typed Any?, so Gson gives back maps, lists or primitives rather than
 * typed objects.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

@Keep
data class ContactListResponse(
    val data: Any?,
)
