/*
 * Rebuilds each outgoing request with fixed client headers and a bearer token read from
 * UserSession, then passes it down the chain.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import session.UserSession

/**
 * Attaches the common headers to every call to the backend.
 */
class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeaders()
                .build()
        )
    }

    private fun Request.Builder.addHeaders(): Request.Builder = apply {
        header("User-Agent", "VAIB/1.6.2 (Android; build:226)")
        header("Client-Name", "ANDROID")
        // The token is read again on every request, so a new login takes effect without rebuilding
        // the client.
        header("Authorization", "Bearer ${UserSession.accessToken}")
        header("version", "1.6.2")
    }

    companion object
}
