// Small replacement for the NetworkResponseAdapter library (com.haroldadmin.cnradapter), which no
// registry here serves: the Retrofit CallAdapter.Factory, with only the members the app calls.
package com.haroldadmin.cnradapter

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets Retrofit service functions (typically `suspend`) declare `NetworkResponse<S, E>` as their
 * return type. For a suspend function Retrofit asks for an adapter of `Call<NetworkResponse<S, E>>`;
 * this factory answers with one that never fails the call but maps every outcome to a
 * [NetworkResponse]. Other return types are left to the next factory (returns null).
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        if (returnType !is ParameterizedType) return null

        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        require(responseType is ParameterizedType) {
            "NetworkResponse must be parameterized as NetworkResponse<SuccessType, ErrorType>"
        }

        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        val errorConverter: Converter<ResponseBody, Any> =
            retrofit.nextResponseBodyConverter(null, errorType, annotations)

        return NetworkResponseCallAdapter<Any, Any>(successType, errorConverter)
    }
}

private class NetworkResponseCallAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(call, successType, errorConverter)
}

/** Wraps the real call; always delivers a successful Retrofit response holding a [NetworkResponse]. */
private class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(fromResponse(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(fromFailure(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S, E>> {
        val result = try {
            fromResponse(delegate.execute())
        } catch (t: Throwable) {
            fromFailure(t)
        }
        return Response.success(result)
    }

    private fun fromFailure(t: Throwable): NetworkResponse<S, E> = when (t) {
        is IOException -> NetworkResponse.NetworkError(t)
        else -> NetworkResponse.UnknownError(t, null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun fromResponse(response: Response<S>): NetworkResponse<S, E> {
        if (response.isSuccessful) {
            val body = response.body()
            return when {
                body != null -> NetworkResponse.Success(body, response)
                // 204/205 (or an empty body) for a Unit function: Retrofit hands back null.
                successType == Unit::class.java -> NetworkResponse.Success(Unit as S, response)
                else -> NetworkResponse.UnknownError(
                    IllegalStateException("Response body was null for a non-Unit success type $successType"),
                    response,
                )
            }
        }

        val errorBody = response.errorBody()
        val parsed: E? = when {
            errorBody == null || errorBody.contentLength() == 0L -> null
            else -> try {
                errorConverter.convert(errorBody)
            } catch (_: Exception) {
                // Not the expected error shape (HTML page, empty chunked body, ...): keep it a ServerError.
                null
            }
        }
        return NetworkResponse.ServerError(parsed, response)
    }

    override fun clone(): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(delegate.clone(), successType, errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
