/*
 * Receives push messages and lets the Braze handler take the ones it consumes. Every other message
 * becomes a single order notification, with its title and body falling back to per-type string
 * resources. The type is read from the data key notification_type and matched ignoring case; a
 * message with no match is dropped. Tapping the notification opens SplashActivity with the message
 * data. When the token is refreshed, the service subscribes to the all topic and posts the new
 * token.
 */
package com.lorvavio.android.vaib.firebase

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lorvavio.android.vaib.ui.splash.SplashActivity
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.vaib.ai.R
import kotlinx.coroutines.GlobalScope
import logging.AppLog
import app.settings.NotificationHelper
import app.notification.NotificationType

class FnfFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val n = message.notification
        val d = message.data
        // The first enum entry whose key equals the value ignoring case wins; a missing data key
        // matches nothing and yields null.
        val nt = NotificationType.values()
            .find { tp -> tp.key.equals(d["notification_type"], true) }
        val str = "receive msg, t=${n?.title} b=${n?.body}, d=$d"
        AppLog.debug(str)

        // Messages the Braze handler consumes stop here, before the type check, so they are
        // neither shown nor logged as unknown.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {
            return
        }

        if (nt == null) {
            AppLog.warn("Unknown notification type, drop push message")
            return
        }
        val notification = NotificationCompat.Builder(this, ORDER_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
        buildNotification(notification, nt, message)
        val notify = notification.build()
        // Because the id is fixed, each new notification replaces the one already shown instead of
        // stacking.
        NotificationManagerCompat.from(this).notify(NOTIFY_ID_ORDER, notify)
    }

    private fun buildNotification(notification: NotificationCompat.Builder, type: NotificationType, p: RemoteMessage) {
        val notificationMsg = p.notification
        // A null or empty title falls back to the type's string, so an ORDER_DAILY_DROP message
        // without a title shows the daily drop title.
        val t = notificationMsg?.title
            ?.takeIf { !it.isNullOrEmpty() }
            ?: when (type) {
                NotificationType.ORDER_COMPLETED -> getString(com.vaib.ai.R.string.notification_order_result_title)
                NotificationType.ORDER_DAILY_DROP -> getString(com.vaib.ai.R.string.notification_order_daily_drop_title)
            }
        val b = notificationMsg?.body
            ?.takeIf { !it.isNullOrEmpty() }
            ?: when (type) {
                NotificationType.ORDER_COMPLETED -> getString(com.vaib.ai.R.string.notification_order_result_desc)
                NotificationType.ORDER_DAILY_DROP -> getString(com.vaib.ai.R.string.notification_order_daily_drop_desc)
            }
        val intent = SplashActivity.createIntent(this, p.data)
        // With request code 0 and FLAG_UPDATE_CURRENT, each new message overwrites the extras of
        // the existing pending intent.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notification.setContentTitle(t)
            .setContentText(b)
            .setContentIntent(pendingIntent)
    }

    override fun onNewToken(token: String) {
        AppLog.debug("token refreshed")
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        // The token is passed with GlobalScope, which is not tied to this service's lifetime.
        NotificationHelper.postFCMToken(GlobalScope, token)
    }

    companion object {
        private const val ORDER_CHANNEL_ID = "channel_id_order"
        private const val NOTIFY_ID_ORDER = 1109
    }
}
