/*
 * Entry screen that sets up notifications, passes any push payload to the view model, routes the
 * user to another screen and then closes itself. setupData starts three collectors on the view
 * model's upgradeState, destinationFlow and errorFlow, and only then calls checkUpgrade to begin
 * the chain. A true upgrade result shows the upgrade dialog, and a false one asks the view model
 * for a destination. Each non-null destination starts the matching screen and finishes this
 * activity. An error shows a dialog whose retry asks for the destination again and whose cancel
 * closes the screen.
 */
package com.lorvavio.android.vaib.ui.splash

import app.analytics.DataTracker
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorvavio.android.vaib.album.AlbumSetFragment
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.databinding.ActSplashBinding
import com.lorvavio.android.vaib.onboarding.AwarenessActivity
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragment
import com.lorvavio.android.vaib.ui.options.OptionsActivity
import com.google.firebase.FirebaseApp
import com.vaib.ai.R
import com.lorvavio.android.vaib.dialog.UpgradeDialog
import app.extension.launchWithDefaults
import app.feed.PageState
import kotlinx.coroutines.GlobalScope
import logging.AppLog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.ConfigurationFetcher
import app.settings.NotificationHelper

class SplashActivity : BaseActivity<ActSplashBinding>(ActSplashBinding::inflate) {

    private val viewModel: SplashViewModel by viewModel()

    companion object IntentFactory {
        // Each notification entry with a non-null value becomes a string extra, so setupData can
        // later read keys such as notification_type; a null map gives an intent with no extras.
        fun createIntent(context: Context, notificationData: Map<String, String?>?): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                notificationData?.forEach { (key, value) -> if (value != null) putExtra(key, value) }
            }
        }
    }

    /**
     * NotificationChannel exists only from API 26. Android accepts a channel being created again
     * with the same id, so calling this on every launch does not fail.
     */
    @TargetApi(26)
    private fun createChannel(channelId: String, channelName: String, importance: Int) {
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun createOrderChannel() {
        createChannel("channel_id_order", "Order Status", NotificationManager.IMPORTANCE_HIGH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark status bar icons over a transparent status bar, with the layout drawn beneath it,
        // let the splash background fill the whole screen.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        window.setBackgroundDrawableResource(R.drawable.bg_splash_cp)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        // When another activity already sits below this one in the task, the splash closes instead
        // of showing.
        if (!isTaskRoot) {
            finish()
            return
        }

        createOrderChannel()
    }

    override fun setupData() {
        DataTracker.trackInstall()
        ConfigurationFetcher.fetch()

        // A push is handled here only when it carries a non-empty notification_type and FnfApp
        // reports no started activities. In every other case the extras are ignored and normal
        // routing runs.
        val isForeground = FnfApp.hasStartedActivities()
        val intent = intent
        val type = intent?.getStringExtra("notification_type")
        AppLog.log("foreground:$isForeground, isRoot:$isTaskRoot, push:$type")
        if (intent != null && !type.isNullOrEmpty() && !isForeground) {
            if (!isTaskRoot) {
                // Relaunch in a fresh task so the push is handled from the task root
                startActivity(Intent(intent).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK })
                finish()
                return
            } else {
                // Only these two extras are forwarded. avatar_order_id may be absent, which gives
                // a map such as {notification_type=x, avatar_order_id=null}.
                val pushMap = mapOf("notification_type" to type, "avatar_order_id" to intent.getStringExtra("avatar_order_id"))
                AppLog.log("push payload: $pushMap")
                viewModel.setPushData(pushMap)
            }
        }

        lifecycleScope.launchWithDefaults {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle restarts this collection each time the activity returns to
                // STARTED, so the null reset below keeps a result from being handled again after a
                // restart.
                viewModel.upgradeState.collect {
                    if(it == null) return@collect
                    // Reset so the state is consumed only once
                    viewModel.upgradeState.emit(null)
                    // True ends the chain at the upgrade dialog. False moves on to the destination
                    // lookup.
                    if (it) {
                        showRateDialog()
                    } else {
                        viewModel.checkDestination(false)
                    }
                }
            }
        }

        lifecycleScope.launchWithDefaults {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.destinationFlow.collect {
                    if (it == null) return@collect
                    // Each branch starts its screen, and the finish below then closes the splash.
                    // The else branch of SocialFeedState starts nothing but still finishes.
                    when (it) {
                        is PageState.PaymentOptionsPage -> startActivity(OptionsActivity.createIntent(this@SplashActivity, it.avatarOrder, it.entryChannel))
                        is PageState.SocialFeedState -> {
                            when (it) {
                                is PageState.SocialFeedState.SocialFeed -> SocialFeedFragment.launchWithStatus(this@SplashActivity, it.status, it.orderId)
                                is PageState.SocialFeedState.UnackedSocialFeed -> AlbumSetFragment.launch(this@SplashActivity, it.args)
                                else -> {}
                            }
                        }
                        PageState.Empty -> AwarenessActivity.launch(this@SplashActivity)
                    }
                    finish()
                }
            }
        }

        lifecycleScope.launchWithDefaults {
            // Unlike the two collectors above, this one is not tied to STARTED and runs for the
            // whole lifecycleScope.
            viewModel.errorFlow.collect { error ->
                if (error != null) showRetryDialog()
            }
        }

        // Its result arrives through upgradeState, so the collectors above are registered before
        // this call.
        viewModel.checkUpgrade()
        NotificationHelper.getAndPostFCMToken(GlobalScope)
        val firebaseApp = FirebaseApp.getInstance()
        AppLog.log("firebase, aID, ${firebaseApp.options.applicationId}, pID, ${firebaseApp.options.projectId}")
    }

    private fun showRetryDialog() {
        AlertDialog.Builder(ContextThemeWrapper(this, R.style.Theme_Dialog_General))
                .setTitle(R.string.oops)
                .setMessage(R.string.something_went_wrong_try_again)
                .setCancelable(false)
                .setPositiveButton(R.string.retry) { dialog, which -> onRetryClicked(dialog, which) }
                .setNegativeButton(R.string.cancel) { dialog, which -> onCancelClicked(dialog, which) }
                .show()
    }

    /**
     * Retry skips the upgrade check and requests the destination directly, passing false just as
     * the non-upgrade path does.
     */
    private fun onRetryClicked(dialog: DialogInterface, which: Int) {
        viewModel.checkDestination(false)
    }

    /**
     * Cancel closes the splash without going to any destination.
     */
    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun showRateDialog() {
        UpgradeDialog(this)
            .setOnConfirmListener { openStoreListing(it) }
            .show()
    }

    /**
     * The view intent opens the app's store listing, and finish removes the splash so the user
     * does not come back to it.
     */
    private fun openStoreListing(v: View) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=com.vaib.ai")
        }
        startActivity(intent)
        finish()
    }
}
