package auth

import app.analytics.DataTracker
import logging.AppLog

/**
 * Post-login hook of the phone verification step.
 */
object LoginExt {
    /**
     * Records how a phone login ended; [isNewUser] is null when it failed.
     */
    fun loginSuccess(success: Boolean, isNewUser: Boolean?) {
        AppLog.info("phone login finished, success: $success, new user: $isNewUser")
        DataTracker.track("Verification Code Submission Attempted", "result" to success, "new_user" to isNewUser)
    }
}
