/*
 * Decides where the splash screen sends the user and whether an app update is offered, and
 * publishes both through state flows the UI observes. checkDestination reads the active billing
 * orders and the user's avatar orders, then maps the first processing or completed order into a
 * feed page state. resolveDestination may then replace that state with an unacknowledged feed when
 * the push payload reports a finished order. setPushData must run before checkDestination for the
 * pushed order to be matched. checkUpgrade compares the server's Android build number with a fixed
 * one.
 */
package com.lorvavio.android.vaib.ui.splash

import androidx.lifecycle.viewModelScope
import logging.AppLog
import app.extension.launchWithDefaults
import app.extension.showErrorMessage
import app.feed.PageState
import app.network.BackendApi
import app.notification.NotificationType
import app.repository.FnfDataRepository
import session.UserSession
import app.preferences.PreferencesHolder
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.OrderStatus
import com.lorvavio.android.vaib.http.response.wrapResponseError
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs
import com.lorvavio.android.vaib.ui.feed.SocialFeedStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject

class SplashViewModel(
    private val fnfRepository: FnfDataRepository
) : BaseViewModel() {

    private val versionRepository: BackendApi by inject()

    /**
     * Starts as null so observers can tell "not decided yet" apart from Empty, which is emitted
     * for logged-out users or users with no matching orders.
     */
    private val destinationState = MutableStateFlow<PageState?>(null)
    val destinationFlow: StateFlow<PageState?> = destinationState

    /**
     * Stays null until checkUpgrade finishes, then holds true only when the server reports a
     * higher build.
     */
    val upgradeState: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Set from the repository's onError callback; while it is non-null, checkDestination emits no
     * destination.
     */
    private val errorState = MutableStateFlow<Throwable?>(null)
    val errorFlow: StateFlow<Throwable?> = errorState.asStateFlow()

    private val billingManager: BillingManager by inject()

    /**
     * checkDestination and resolveDestination read only the notification_type and avatar_order_id
     * keys.
     */
    private val pushData = mutableMapOf<String, String>()

    /**
     * Only a completed order matching the pushed id, combined with an ORDER_COMPLETED or
     * ORDER_DAILY_DROP notification, changes the result. For example, an Empty initial state with
     * such a push becomes UnackedSocialFeed with default builder args; an existing feed state
     * keeps its own args.
     */
    private fun resolveDestination(order: AvatarOrder?, destination: PageState): PageState {
        order ?: return destination
        val notificationType = NotificationType.parse(pushData["notification_type"])
        if (notificationType == NotificationType.ORDER_COMPLETED ||
            notificationType == NotificationType.ORDER_DAILY_DROP
        ) {
            val args = if (destination is PageState.SocialFeedState) destination.args else SocialFeedFragmentArgs.SocialFeedFragmentArgsBuilder().build()
            return PageState.SocialFeedState.UnackedSocialFeed(args)
        }
        return destination
    }

    fun checkDestination(checkAgain: Boolean) {
        viewModelScope.launchWithDefaults {
            if (!UserSession.isLoggedIn()) {
                destinationState.emit(PageState.Empty)
                return@launchWithDefaults
            }
            // Stays false if the billing query throws, so a billing failure does not block
            // routing.
            var wmFreeActive = false
            try {
                wmFreeActive = (billingManager.getExplicitActiveOrders()).any {
                    it.first == FnfOrder.Type.UnWatermark
                }
            } catch (e: Throwable) {
            }

            var inProgressOrder: AvatarOrder? = null
            var completeOrder: AvatarOrder? = null
            var dropOpenTask: AvatarOrder? = null
            val dropId = pushData["avatar_order_id"]
            // Cleared before the lookup so an error from an earlier run does not suppress this
            // one.
            errorState.value = null
            fnfRepository.getAllAvatarOrders(
                onError = { _, e ->
                    errorState.emit(e.wrapResponseError())
                }
            ).forEach { avatarOrder ->
                if (inProgressOrder == null && avatarOrder.isStatus(OrderStatus.PROCESSING)) {
                    inProgressOrder = avatarOrder
                }
                if (completeOrder == null && avatarOrder.isStatus(OrderStatus.COMPLETED)) {
                    completeOrder = avatarOrder
                }
                if (avatarOrder.isStatus(OrderStatus.COMPLETED) && avatarOrder.id.equals(dropId, true)) {
                    dropOpenTask = avatarOrder
                }
            }
            if (dropId != null && dropOpenTask == null) {
                AppLog.log("can not find push order, $dropId")
            }
            // A failed lookup leaves the choice to the retry dialog.
            if (errorState.value != null) return@launchWithDefaults
            // A processing order takes priority over a completed one; with neither, the user lands
            // on Empty.
            val initState = when {
                inProgressOrder != null -> {
                    PageState.SocialFeedState.createState(
                        inProgressOrder!!.id,
                        SocialFeedStatus.Generating,
                        wmFreeActive
                    )
                }

                completeOrder != null -> {
                    // The key is per user and per order. Once it is true, the feed opens in Basic
                    // status with an empty id instead of NewlyGenerated.
                    val key = "order_complete_shown-${UserSession.userId}-${completeOrder!!.id}"
                    if (PreferencesHolder.store.getBoolean(key, false)) {
                        PageState.SocialFeedState.createState(
                            "",
                            SocialFeedStatus.Basic,
                            wmFreeActive
                        )
                    } else {
                        PageState.SocialFeedState.createState(
                            completeOrder!!.id,
                            SocialFeedStatus.NewlyGenerated,
                            wmFreeActive
                        )
                    }
                }

                else -> PageState.Empty
            }
            val destination = resolveDestination(dropOpenTask, initState)
            destinationState.emit(destination)
        }
    }

    fun checkUpgrade() {
        viewModelScope.launchWithDefaults {
            runCatching {
                versionRepository.getAppVersion()
            }.onSuccess {
                // A missing or non-numeric build number becomes 0. For example, a null android
                // field gives 226 < 0, which is false, so no upgrade is offered.
                val newVersionCode = it.android?.buildNumber?.toLongOrNull() ?: 0L
                // 226 is the build number of this app version
                upgradeState.emit(226L < newVersionCode)
            }.onFailure {
                // Emitting false on failure ensures upgradeState still leaves null when the
                // version call fails.
                upgradeState.emit(false)
                AppLog.logError(it)
                it.showErrorMessage()
            }
        }
    }

    fun setPushData(data: Map<String, String>) {
        // Clearing first makes each call replace the payload rather than merge keys from an
        // earlier push.
        pushData.clear()
        pushData.putAll(data)
    }
}
