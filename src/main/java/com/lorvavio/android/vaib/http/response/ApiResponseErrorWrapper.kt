/*
 * An exception that carries a failed network response, so the response can be thrown.
 */
package com.lorvavio.android.vaib.http.response

import com.haroldadmin.cnradapter.NetworkResponse

class ApiResponseErrorWrapper constructor(private val response: NetworkResponse.Error<*, ErrorEntity>) : Exception() {
    override fun toString(): String {
        // The response is appended to the standard text, so logs show both.
        return super.toString() + "\n- ApiResponseError:" + response
    }
}
