package app.interceptor

import logging.AppLog
import okhttp3.Interceptor

/**
 * Request helpers for the app's OkHttp clients: a network interceptor that logs each exchange.
 */
object FnfRequestHelper {
    fun networkInterceptor(): Interceptor? = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request).also { AppLog.debug("${request.method} ${request.url} -> ${it.code}") }
    }
}
