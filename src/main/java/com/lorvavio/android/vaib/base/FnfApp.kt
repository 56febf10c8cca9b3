/*
 * Application subclass that starts process-wide services at launch and gives the rest of the app
 * static helpers that need no Context. onCreate runs a fixed sequence: it stores the instance in
 * appContext, plants a Timber tree that drops every message, starts Firebase, installs the app's
 * components and preferences, sets pull-to-refresh defaults, registers activity tracking,
 * configures Braze and then chains a crash reporter onto the uncaught-exception handler. The
 * lifecycle callbacks feed the companion's startedActivities list and currentActivity reference.
 * The companion's toast overloads all resolve text through appContext and show it on the main
 * thread.
 */
package com.lorvavio.android.vaib.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import session.UserSession
import app.analytics.DataTracker
import app.core.AppComponents
import app.epoxy.models.EpoxyConfig
import app.modules.AppModule
import app.settings.AppSettings
import app.settings.ErrorTracker
import app.settings.SslHelper
import app.settings.resolveUiText
import app.preferences.PreferencesHolder
import com.airbnb.epoxy.EpoxyController
import com.braze.enums.NotificationSubscriptionType
import com.lorvavio.android.vaib.utils.UiText
import com.lorvavio.android.vaib.widget.NcwRefreshFooter
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vaib.ai.R
import com.google.android.gms.tasks.Task
import java.lang.ref.WeakReference
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import timber.log.Timber

class FnfApp : Application() {
    /**
     * Runs in the constructor, before onCreate and before any step that onCreate performs.
     */
    init {
        SslHelper.preload(this)
    }

    /**
     * Sets up global exception handling that chains with the default handler.
     * Reports all uncaught exceptions to [com.google.firebase.crashlytics.FirebaseCrashlytics]
     * and delegates to the previously installed handler for standard crash behaviour.
     */
    private fun setupExceptionHandler() {
        // Captured before replacing it so the new handler can forward to it afterwards; if nothing
        // was installed, defaultHandler is null and the exception is only recorded.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread: Thread, throwable: Throwable ->
            FirebaseCrashlytics.getInstance().recordException(throwable)
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Initializes Braze SDK with API credentials, configures lifecycle callbacks
     * for session tracking, subscribes to notifications, and retrieves the FCM
     * push token to register with Braze.
     */
    private fun setupBraze() {
        // If either constant is empty the method returns here, so no Braze configuration, aliases,
        // lifecycle listener, subscription or push token registration happens at all.
        if (BRAZE_API_KEY.isEmpty() || BRAZE_CUSTOM_END_POINT.isEmpty()) {
            Timber.w("[Braze] `BRAZE_API_KEY` and `BRAZE_CUSTOM_END_POINT` are not well-configured")
            return
        }
        val configuration =
            BrazeConfig.Builder()
                .setApiKey(BRAZE_API_KEY)
                .setCustomEndpoint(BRAZE_CUSTOM_END_POINT)
                .setHandlePushDeepLinksAutomatically(true)
                .build()
        Braze.configure(this, configuration)
        // if user is logged in
        // -> link the device id and the user id to each other as aliases
        val userId = UserSession.userId
        val isUserLoggedIn = UserSession.isLoggedIn() && userId.isNotEmpty()
        if (isUserLoggedIn) {
            val deviceId = AppSettings.getDeviceId()
            // One flag per device id, e.g. device id "abc" gives the key "abc_has_alias", so the
            // block below runs once per device id and is skipped on later launches.
            val keyHomeHasSetAlias = "${deviceId}_has_alias"
            Timber.d("device uuid: $deviceId")
            if (!PreferencesHolder.store.getBoolean(keyHomeHasSetAlias, false)) {
                // Switching to the device id first makes the user_id alias attach to the device-id
                // user before the flag is stored.
                Braze.getInstance(this.getApplicationContext()).changeUser(deviceId)
                Braze
                    .getInstance(this.getApplicationContext())
                    .currentUser
                    ?.addAlias(userId, "user_id")
                PreferencesHolder.store.putBoolean(keyHomeHasSetAlias, true)
            }
            // Unlike the guarded block above, this runs on every launch while logged in, making
            // the user id current and attaching the device id as an alias.
            Braze.getInstance(this.getApplicationContext()).changeUser(userId)
            Braze
                .getInstance(this.getApplicationContext())
                .currentUser
                ?.addAlias(deviceId, "android_device_id")
        }
        Timber.d("setupBraze start")
        // Registered only after Braze.configure, because the early return above skips Braze setup
        // entirely.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
        Braze
            .getInstance(this.getApplicationContext())
            .currentUser
            ?.setPushNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED)
        // The token request is asynchronous, so the listener may run after onCreate has returned;
        // a failure is only logged and no token is registered.
        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener { task: Task<String> ->
                if (!task.isSuccessful) {
                    // error
                    Timber.w(task.exception)
                } else {
                    // success - token result
                    val token = task.result
                    Braze.getInstance(this.getApplicationContext()).registeredPushToken = token
                }
            }
        Timber.d("setupBraze end")
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so getInstance, showToast and the other companion helpers work for every
        // later step; using appContext before this throws, since it is lateinit.
        appContext = this
        plantLogTree()
        // No library manifest is merged into this build, so no FirebaseInitProvider starts Firebase.
        FirebaseApp.initializeApp(this)
        EpoxyConfig.setup(this)
        AppModule(this).apply {
            AppComponents.install(this)
        }
        // Must come before setupBraze, which reads PreferencesHolder.store for the alias flag.
        PreferencesHolder.init(this)
        DataTracker.initialize(this)
        configureSmartRefresh()
        registerLifecycleCallbacks()
        setupBraze()
        // Installed after the other setup steps, so any handler those steps set becomes
        // defaultHandler and is chained to rather than lost.
        setupExceptionHandler()
        ErrorTracker.init(this)
        EpoxyController
            .setGlobalDuplicateFilteringDefault(true)
    }

    private fun configureSmartRefresh() {
        // These are static fields, so they are read from this locale's strings once at startup and
        // apply to footers built afterwards.
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.smart_refresh_config__footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.smart_refresh_config__footer_release)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.smart_refresh_config__footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.smart_refresh_config__footer_loading)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.smart_refresh_config__footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.smart_refresh_config__footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.smart_refresh_config__footer_nothing)
        // Default creators are used by any SmartRefreshLayout that has no header or footer of its
        // own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context).setColorSchemeResources(R.color.color_theme)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            NcwRefreshFooter(context)
        }
    }

    private fun plantLogTree() {
        // SilentLogTree's log does nothing, so Timber calls made through this tree produce no
        // output.
        Timber.plant(SilentLogTree())
    }

    /**
     * No line starts at column zero except the first, so trimIndent strips nothing; for an
     * activity the result is "log lifecycle:" then a line of eight spaces followed by "activity:"
     * and the activity's toString.
     */
    private fun formatActivityLog(activity: Activity) =
        """log lifecycle:
        activity:$activity
    """.trimIndent()

    /**
     * Registers lifecycle callbacks to track the current foreground activity
     * (via [currentActivity] weak reference) and the list of started activities
     * (via [startedActivities] string names).
     */
    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(
            object : ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?,
                ) {
                    Timber.v(
                        formatActivityLog(activity) + ", savedInstanceState:$savedInstanceState",
                    )
                }

                override fun onActivityDestroyed(activity: Activity) {
                    Timber.v(formatActivityLog(activity))
                }

                override fun onActivityPaused(activity: Activity) {
                    Timber.v(formatActivityLog(activity))
                }

                override fun onActivityResumed(activity: Activity) {
                    Timber.v(formatActivityLog(activity))
                    // The only writer of currentActivity among the callbacks; a WeakReference is
                    // stored so this static field does not keep the activity from being garbage
                    // collected.
                    setCurrentActivity(WeakReference(activity))
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle,
                ) {
                    Timber.v(formatActivityLog(activity) + ", outState:$outState")
                }

                override fun onActivityStarted(activity: Activity) {
                    Timber.v(formatActivityLog(activity))
                    // A list, not a set: starting two instances of the same class adds two
                    // entries, and each stop removes one, so hasStartedActivities stays true until
                    // every started instance has stopped.
                    Companion.startedActivities.add(activity.localClassName)
                }

                override fun onActivityStopped(activity: Activity) {
                    Timber.v(formatActivityLog(activity))
                    Companion.startedActivities.remove(activity.localClassName)
                }
            },
        )
    }

    private class SilentLogTree : Timber.Tree() {
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?,
        ) = Unit
    }

    companion object {
        private const val BRAZE_API_KEY = "YOUR_BRAZE_API_KEY"

        private const val BRAZE_CUSTOM_END_POINT = "sdk.iad-03.braze.com"

        lateinit var appContext: FnfApp

        /**
         * True while at least one activity sits between onActivityStarted and onActivityStopped.
         */
        fun hasStartedActivities() = startedActivities.isNotEmpty()

        fun getInstance() = appContext

        private var currentActivity: WeakReference<Activity>? = null

        /**
         * Only mutated from the lifecycle callbacks, which Android delivers on the main thread.
         */
        private val startedActivities: MutableList<String> = ArrayList()

        fun setCurrentActivity(reference: WeakReference<Activity>?) {
            currentActivity = reference
        }

        fun showToast(
            @StringRes id: Int,
        ) {
            showToast(appContext.getString(id))
        }

        fun showToast(uiText: UiText) {
            showToast(appContext.resolveUiText(uiText))
        }

        /**
         * Created once when the companion loads and bound to the main looper, so posted blocks run
         * on the UI thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Displays a short toast, marshalling to the main thread if needed.
         */
        fun showToast(msg: CharSequence) {
            // Every showToast overload ends here, after turning its resource id or UiText into a
            // CharSequence through appContext.
            runOnMainThread {
                Timber.d("[FnfApp.toast] $msg")
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
            }
        }

        private fun runOnMainThread(block: () -> Unit) {
            // On the main thread the toast is shown before this returns; from any other thread it
            // is posted and shown later, after the caller has moved on.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                block()
            } else {
                mainHandler.post(block)
            }
        }
    }
}
