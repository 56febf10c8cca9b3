/*
 * Handles push-notification setup: fetching the Firebase Cloud Messaging token, registering it
 * with the backend, and opening the system notification settings. getAndPostFCMToken asks Firebase
 * for the token and onTokenResult receives it. postFCMToken then sends it through BackendApi, but
 * only when both the token and the session's access token are non-empty.
 */
package app.settings

import android.annotation.TargetApi
import android.app.Activity
import android.app.NotificationChannel
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.extension.launchWithDefaults
import app.network.BackendApi
import com.lorvavio.android.vaib.http.response.PostTokenRequest
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import logging.AppLog
import org.koin.java.KoinJavaComponent
import session.UserSession
import com.google.android.gms.tasks.Task

object NotificationHelper {

    fun getAndPostFCMToken(scope: CoroutineScope) {
        scope.launchWithDefaults {
            // The request is only started inside the coroutine; its result arrives later in
            // onTokenResult, outside this scope.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(::onTokenResult)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun openNotificationSettings(
        activity: Activity,
        channel: NotificationChannel?
    ) {
        // The channel's own page opens only when a channel is given and the app's notifications
        // are enabled; otherwise the app-level page opens.
        if (channel != null && NotificationManagerCompat.from(activity)
                .areNotificationsEnabled()
        ) {
            val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    putExtra(Settings.EXTRA_CHANNEL_ID, channel.id)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            activity.startActivity(intent)
        } else {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            activity.startActivity(intent)
        }
    }

    fun postFCMToken(scope: CoroutineScope, token: String) {
        AppLog.debug("===post fcm token")
        if (token.isNotEmpty() && UserSession.accessToken.isNotEmpty()) {
            scope.launchWithDefaults {
                try {
                    // BackendApi is looked up from Koin on every post rather than held by this
                    // object.
                    KoinJavaComponent.inject<BackendApi>(BackendApi::class.java).value
                        .registerDevice(PostTokenRequest(fcmToken = token))
                    AppLog.info("===post fcm token success")
                } catch (e: Throwable) {
                    // A failed post is only printed; nothing retries it.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onTokenResult(task: Task<String>) {
        if (!task.isSuccessful) {
            AppLog.error(task.exception)
            task.exception?.printStackTrace()
            return
        }
        val token = try {
            // A result that is null or throws becomes an empty token, which postFCMToken then
            // skips.
            task.result ?: ""
        } catch (e: Throwable) {
            ""
        }
        postFCMToken(GlobalScope, token)
    }

}
