/*
 * Creates a reCAPTCHA client on first use, caches it, and runs actions through it, turning any
 * failure into a thrown exception.
 */
package app.network

import android.app.Application

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient

import kotlinx.coroutines.sync.Mutex

/**
 * Manages [RecaptchaClient] in a single place.
 */
class RecaptchaManager(
    private val app: Application,
) {
    private var recaptchaClient: RecaptchaClient? = null
    private val mutex = Mutex()

    suspend fun execute(action: RecaptchaAction): String {
        val client = getRecaptchaClient()
        return client.execute(action).getOrThrow()
    }

    /**
     * Gets the [RecaptchaClient] lazily.
     */
    suspend fun getRecaptchaClient(): RecaptchaClient {
        recaptchaClient?.let { return it }

        // The mutex lets one coroutine build the client while others suspend. The recheck below
        // returns a client that was built while this caller waited.
        mutex.lock()
        try {
            recaptchaClient?.let { return it }

            // Only a successful result is cached, so a failed getClient is retried on the next
            // call rather than remembered.
            return Recaptcha.getClient(
                app,
                "YOUR_RECAPTCHA_SITE_KEY",
            ).onSuccess { recaptchaClient = it }
                .getOrThrow()
        } finally {
            mutex.unlock()
        }
    }

    companion object {
        val sendOtpAction = RecaptchaAction.Companion.custom("send_otp")
    }
}
