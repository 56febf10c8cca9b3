/*
 * Response model whose only field is a code that may be absent.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep

@Keep
data class SMSResponse(
    val code: Int?
)
