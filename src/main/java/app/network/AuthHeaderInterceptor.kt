package app.network

import ca.b0_2
import ca.d0_2
import ca.w_2
import session.UserSession

/**
 * Attaches the common headers to every call to the backend.
 */
class AuthHeaderInterceptor : w_2 {
    override fun a(chain: w_2.a): d0_2 {
        return chain.b(
            chain.a().h()
                .addHeaders()
                .b()
        )
    }

    private fun b0_2.a.addHeaders(): b0_2.a = apply {
        // User-Agent and version both hardcode 1.6.2; keep them in step.
        a("User-Agent", "VAIB/1.6.2 (Android; build:226)")
        a("Client-Name", "ANDROID")
        // The token is read on every request, so the current one is always sent.
        a("Authorization", "Bearer ${UserSession.getAccessToken()}")
        a("version", "1.6.2")
    }

    companion object
}
