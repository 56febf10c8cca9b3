/*
 * One contact entry that goes inside ContactListRequest; Gson maps it to the keys "phone_number"
 * and "name".
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContactItem(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("name")
    val name: String
)
