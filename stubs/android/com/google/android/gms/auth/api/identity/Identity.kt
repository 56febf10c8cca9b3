// A stand-in for Google's sign-in service (One Tap, com.google.android.gms.auth.api.identity),
// which can't run here: there is no Google account service on this machine. Only the members the
// app calls. It signs in one local account kept on the device and hands back an unsigned
// JWT-shaped id token with that account's sub and email claims (and the server client id as aud),
// which the replacement backend (stubs/server) accepts. Tasks are the real play-services-tasks.
// The sign-in "UI" is LocalSignInActivity, started through the PendingIntent of beginSignIn; it
// returns its own extras as the result, which getSignInCredentialFromIntent reads.
package com.google.android.gms.auth.api.identity

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import kotlin.random.Random

/** Entry point: hands out the sign-in client. */
object Identity {
    @JvmStatic
    fun getSignInClient(activity: Activity): SignInClient = SignInClient(activity.applicationContext)
}

class SignInClient internal constructor(private val context: Context) {

    /** Fails with DEVELOPER_ERROR when the request asks for no id token; otherwise the result's
     *  pendingIntent starts the sign-in of the local account. */
    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        val options = request.googleIdTokenRequestOptions
        if (!options.isSupported) {
            return Tasks.forException(ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR, "No sign-in option requested")))
        }
        val intent = Intent(context, LocalSignInActivity::class.java)
            .putExtra(EXTRA_ID_TOKEN, LocalAccount.of(context).idToken(options.serverClientId))
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        return Tasks.forResult(BeginSignInResult(pendingIntent))
    }

    /** Throws an ApiException (CANCELED) when the result carries no credential. */
    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        val idToken = data?.getStringExtra(EXTRA_ID_TOKEN) ?: throw ApiException(Status.RESULT_CANCELED)
        return SignInCredential(idToken)
    }

    /** Nothing is remembered between sign-ins, so there is nothing to forget. */
    fun signOut(): Task<Void?> = Tasks.forResult(null)

    internal companion object {
        const val EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.identity.ID_TOKEN"
    }
}

class BeginSignInRequest private constructor(val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions) {

    class Builder {
        private var googleIdTokenRequestOptions = GoogleIdTokenRequestOptions.builder().build()

        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions) = apply { googleIdTokenRequestOptions = options }

        fun build() = BeginSignInRequest(googleIdTokenRequestOptions)
    }

    class GoogleIdTokenRequestOptions private constructor(val isSupported: Boolean, val serverClientId: String?) {

        class Builder {
            private var supported = false
            private var serverClientId: String? = null

            fun setSupported(supported: Boolean) = apply { this.supported = supported }

            /** The one local account always counts as authorized, so the filter changes nothing. */
            fun setFilterByAuthorizedAccounts(filter: Boolean) = this

            fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }

            fun build() = GoogleIdTokenRequestOptions(supported, serverClientId)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class BeginSignInResult(val pendingIntent: PendingIntent)

class SignInCredential(val googleIdToken: String?)

/** The sign-in screen: with a single local account there is nothing to choose, so it returns at once. */
class LocalSignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtras(intent))
        finish()
    }
}

/** The device's local account: a Google-like numeric subject made once and kept in preferences. */
private class LocalAccount(val sub: String) {
    val email = "local.$sub@example.com"

    fun idToken(audience: String?): String {
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val claims = JSONObject().put("iss", "local").put("aud", audience).put("sub", sub).put("email", email)
        return "${encode(header)}.${encode(claims)}.unsigned"
    }

    private fun encode(json: JSONObject) =
        Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    companion object {
        fun of(context: Context): LocalAccount {
            val prefs = context.getSharedPreferences("local_google_account", Context.MODE_PRIVATE)
            val sub = prefs.getString("sub", null)
                ?: ("1" + (1..20).joinToString("") { Random.nextInt(10).toString() }).also {
                    prefs.edit().putString("sub", it).apply()
                }
            return LocalAccount(sub)
        }
    }
}
