package app.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import logging.AppLog
import session.UserSession

/**
 * ForceLogoutAuthenticator handles 401 responses and forces logout.
 */
class ForceLogoutAuthenticator : Authenticator {
    /**
     * Called when a 401 Unauthorized response is received.
     * Logs out if a session is active and returns null to stop retries.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val reason = response.request.url.encodedPath

        // Log the unauthorized response
        AppLog.log("Unauthorized, $reason")

        // Only logout if we currently have a valid session
        synchronized(UserSession) {
            // The check and the logout share one lock on UserSession, so concurrent 401 handlers
            // cannot both pass the check. Null is returned either way.
            if (UserSession.isLoggedIn()) {
                val forceLogoutReason = "reason_invalid_token"
                AppLog.logError(IllegalStateException("force logout, $forceLogoutReason, $reason"))
                UserSession.forceLogout(forceLogoutReason)
            }
        }
        // Return null to stop retrying
        return null
    }
}
