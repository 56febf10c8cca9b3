// Small replacement for the NetworkResponseAdapter library (com.haroldadmin.cnradapter), which no
// registry here serves. Written from how the app uses it; holds only the members the app reads.
package com.haroldadmin.cnradapter

import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Outcome of a Retrofit call whose service function returns `NetworkResponse<S, E>`:
 * either [Success] with the converted body, or one of the [Error] cases. Nothing is thrown.
 *
 * [S] is the type of a successful body, [E] the type of a parsed error body.
 */
sealed class NetworkResponse<out S : Any, out E : Any> {

    /** A 2xx response. For `Unit` (or an empty 204/205 body with type `Unit`) [body] is `Unit`. */
    data class Success<S : Any, E : Any>(
        val body: S,
        val response: Response<*>?,
    ) : NetworkResponse<S, E>()

    /** Every non-success outcome. */
    sealed class Error<out S : Any, out E : Any> : NetworkResponse<S, E>() {
        /** What went wrong; for [ServerError] an [HttpException] describing the status. */
        abstract val error: Throwable

        /** The parsed error body, only ever non-null for [ServerError]. */
        abstract val body: E?
    }

    /**
     * A non-2xx response. [body] is the error body converted with Retrofit's converter for [E],
     * or null when the body is empty or cannot be converted.
     */
    data class ServerError<S : Any, E : Any>(
        override val body: E?,
        val response: Response<*>?,
    ) : Error<S, E>() {
        /** HTTP status code, or null when there is no response. */
        val code: Int? get() = response?.code()

        override val error: Throwable by lazy(LazyThreadSafetyMode.PUBLICATION) {
            response?.let { HttpException(it) }
                ?: IllegalStateException("Server error without a response")
        }
    }

    /** The request never got a response (connection refused, timeout, canceled, ...). */
    data class NetworkError<S : Any, E : Any>(
        override val error: IOException,
    ) : Error<S, E>() {
        override val body: E? get() = null
    }

    /** Anything else: a body that could not be converted, a missing body, an unexpected exception. */
    data class UnknownError<S : Any, E : Any>(
        override val error: Throwable,
        val response: Response<*>?,
    ) : Error<S, E>() {
        /** HTTP status code, or null when the failure happened before a response arrived. */
        val code: Int? get() = response?.code()

        override val body: E? get() = null
    }
}
