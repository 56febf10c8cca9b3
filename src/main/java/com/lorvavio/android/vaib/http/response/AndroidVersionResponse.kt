package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import u5.c_2

/**
 * Build number is held as a String and may be null.
 */
@Keep
data class AndroidVersionResponse(
    @c_2("required_build_number")
    val buildNumber: String?
)
