// Small stand-in for the reCAPTCHA Enterprise Android SDK (com.google.android.recaptcha), which no
// registry here serves and whose anti-abuse service cannot run here. Only the members the app calls:
// Recaptcha.getClient, RecaptchaClient.execute and RecaptchaAction.custom. Tokens are local
// random UUID-based strings, not real reCAPTCHA tokens.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

/** Entry point: hands out a [RecaptchaClient] for a site key. */
object Recaptcha {
    /** Fails (as a [Result]) only for a blank site key; otherwise returns a local client. */
    suspend fun getClient(
        application: Application,
        siteKey: String,
        timeout: Long = 10_000L,
    ): Result<RecaptchaClient> {
        if (siteKey.isBlank()) {
            return Result.failure(IllegalArgumentException("reCAPTCHA site key must not be blank"))
        }
        return Result.success(LocalRecaptchaClient(siteKey))
    }
}

/** Produces a token for a protected user action. */
interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

/** A user action to protect; the app only builds custom ones. */
class RecaptchaAction private constructor(val action: String) {
    override fun toString(): String = action
    override fun equals(other: Any?): Boolean = other is RecaptchaAction && other.action == action
    override fun hashCode(): Int = action.hashCode()

    companion object {
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}

private class LocalRecaptchaClient(private val siteKey: String) : RecaptchaClient {
    override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
        Result.success("local-recaptcha-${action.action}-${UUID.randomUUID()}")
}
