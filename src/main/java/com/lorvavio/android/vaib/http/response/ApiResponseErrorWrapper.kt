package com.lorvavio.android.vaib.http.response

import z5.b_2

/**
 * Passes no message to Exception, so toString gives the class name, a newline, then the response.
 */
class ApiResponseErrorWrapper constructor(private val response: b_2.a<*, ErrorEntity>) : Exception() {
    override fun toString(): String {
        return super.toString() + "\n- ApiResponseError:" + response
    }
}
