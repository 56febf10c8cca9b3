package app.network

import ca.b0_2
import ca.b_2
import ca.d0_2
import ca.f0_2
import logging.AppLog
import session.UserSession

/**
 * ForceLogoutAuthenticator handles 401 responses and forces logout.
 */
class ForceLogoutAuthenticator : b_2 {
    /**
     * Called when a 401 Unauthorized response is received.
     * Logs out if a session is active and returns null to stop retries.
     */
    override fun a(route: f0_2?, response: d0_2): b0_2? {
        val reason = response.Q().j().d()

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
