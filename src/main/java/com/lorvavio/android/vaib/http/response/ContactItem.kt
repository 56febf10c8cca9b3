package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are non-null, so every entry needs a number and a name.
 */
@Keep
data class ContactItem(
    @c_2("phone_number")
    val phoneNumber: String,
    @c_2("name")
    val name: String
)
