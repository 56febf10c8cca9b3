/*
 * Defines string codes for nickname errors and an extension that turns a failed network response
 * into a Throwable.
 */
package com.lorvavio.android.vaib.http.response

import com.haroldadmin.cnradapter.NetworkResponse

/**
 * The codes are text in the range 100001 to 100007, so compare them as strings.
 */
const val ERROR_CODE_NICKNAME_IS_EMPTY = "100001"
const val ERROR_CODE_NICKNAME_DUPLICATED = "100002"
const val ERROR_CODE_NICKNAME_TOO_SHORT = "100003"
const val ERROR_CODE_NICKNAME_TOO_LONG = "100004"
const val ERROR_CODE_NICKNAME_VULGARITY = "100005"
const val ERROR_CODE_NICKNAME_EMOJI = "100006"
const val ERROR_CODE_NICKNAME_SPECIAL_CHARS = "100007"

/**
 * The error response is kept inside the wrapper rather than copied.
 */
fun NetworkResponse.Error<*, ErrorEntity>.wrapResponseError(): Throwable {
    return ApiResponseErrorWrapper(this)
}
