/*
 * One page of invited entries, with has_more telling whether further entries exist.
 */
package com.lorvavio.android.vaib.http.response

import com.google.gson.annotations.SerializedName

data class InvitedList(
    @SerializedName("has_more")
    var hasMore: Boolean,
    @SerializedName("data")
    var data: List<InvitedInfo>
)
