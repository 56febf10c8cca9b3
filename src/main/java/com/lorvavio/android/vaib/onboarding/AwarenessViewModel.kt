/*
 * Works out where onboarding should send a logged-in user from the state of their avatar orders,
 * and exposes that choice plus loading, retry-error and resume-billing signals as flows for the
 * UI. checkOrderStatus does the work: it fetches all orders, picks a destination, publishes it,
 * then, if in-app purchase is enabled, looks for an active billing order to offer for resuming.
 * The loading flag is shared by that check, billing events and logout. A published destination
 * stays in place until completeOrderCheck clears it or another call replaces it.
 */
package com.lorvavio.android.vaib.onboarding

import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.OrderStatus
import com.lorvavio.android.vaib.http.response.PaymentMethod
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.ResumeBillingArgs
import com.lorvavio.android.vaib.ui.feed.SocialFeedStatus
import app.feed.PageState as LaunchDestination
import app.extension.launchWithDefaults
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.inject
import app.repository.FnfDataRepository
import session.UserSession
import app.settings.AppSettings
import app.preferences.PreferencesHolder

class AwarenessViewModel : BaseViewModel() {

    companion object {}

    private val orderRepository: FnfDataRepository by inject()

    private val billingManager: BillingManager by inject()

    /**
     * The scope is built lazily, so withIapScope is first called when checkOrderStatus launches a
     * check.
     */
    private val coroutineScopeLazy = lazy { billingManager.withIapScope(viewModelScope) }
    private val coroutineScope by coroutineScopeLazy

    /**
     * Holds the latest status check, so that a new check or a logout can cancel the one already
     * running.
     */
    private var statusCheckJob: Job? = null


    private val destinationState = MutableStateFlow<LaunchDestination?>(null)
    /**
     * Null means there is nothing to navigate to; a StateFlow replays its current value to every
     * new collector.
     */
    val destinationFlow: StateFlow<LaunchDestination?> = destinationState

    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing is collecting is lost.
     */
    private val resumeBillingChannel = MutableSharedFlow<ResumeBillingArgs>()
    val resumeBillingFlow: Flow<ResumeBillingArgs> = resumeBillingChannel.asSharedFlow()

    private val errorRetryChannel = MutableSharedFlow<String>()
    val errorRetryFlow: SharedFlow<String> = errorRetryChannel.asSharedFlow()


    init {
        // Any billing event clears the loading flag.
        billingManager.getEvents()
            .onEach {
                loadingState.value = false
            }
            .launchIn(viewModelScope)
    }


    fun checkOrderStatus() {
        // The cancel comes before the login test, so a call made after logout still stops a
        // running check.
        statusCheckJob?.cancel()

        if (!UserSession.isLoggedIn()) {
            return
        }

        statusCheckJob = coroutineScope.launchWithDefaults {
            loadingState.emit(true)

            // On a failed fetch the callback clears loading and emits the retry key, unless the
            // failure is a CancellationException.
            val avatarOrders = orderRepository.getAllAvatarOrders { request, response ->
                loadingState.emit(false)
                if (response !is CancellationException) {
                    errorRetryChannel.emit("event_error_retry_check_status")
                }
            }

            var processingOrder: AvatarOrder? = null
            var completedOrder: AvatarOrder? = null
            // Keeps the first order of each status. For example, [completed A, processing B,
            // completed C] gives processing B and completed A.
            for (order in avatarOrders) {
                if (processingOrder == null && order.isStatus(OrderStatus.PROCESSING)) {
                    processingOrder = order
                }

                if (completedOrder == null && order.isStatus(OrderStatus.COMPLETED)) {
                    completedOrder = order
                }
            }

            // A processing order outranks a completed one. With neither, the destination is Empty.
            val newDestination = when {
                processingOrder != null -> {
                    LaunchDestination.SocialFeedState.SocialFeed(
                        processingOrder.id,
                        SocialFeedStatus.Generating
                    )
                }

                completedOrder != null -> {
                    // A completed order whose result was already shown opens the basic feed
                    val completeCheckShown: Boolean =
                        PreferencesHolder.store.getBoolean(
                            "order_complete_shown-${UserSession.userId}-${completedOrder.id}",
                            false
                        )
                    if (completeCheckShown) {
                        LaunchDestination.SocialFeedState.SocialFeed(
                            orderId = "",
                            status = SocialFeedStatus.Basic
                        )
                    } else {
                        LaunchDestination.SocialFeedState.SocialFeed(
                            orderId = completedOrder.id,
                            status = SocialFeedStatus.NewlyGenerated
                        )
                    }
                }

                else -> LaunchDestination.Empty
            }

            // The destination is published before the billing query, so collectors get it even if
            // that query throws.
            destinationState.emit(newDestination)

            val enablingPaymentMethods = AppSettings.paymentMethodsPref.get()
            val iapEnabled = enablingPaymentMethods.contains(PaymentMethod.IAP)
            // Login is checked again because the session may have ended while the fetch was
            // suspended.
            if (iapEnabled && UserSession.isLoggedIn()) {
                try {
                    val pendingOrders = billingManager.getExplicitActiveOrders()
                    // Only the first active order is used. When create returns null, no resume
                    // event is emitted.
                    pendingOrders.firstOrNull()?.let {
                        ResumeBillingArgs.create(
                            it.first,
                            it.second,
                            avatarOrders
                        )?.also { args ->
                            resumeBillingChannel.emit(args)
                        }
                    }
                } catch (e: Throwable) {
                    if (e !is CancellationException) {
                        // The error goes to the scope's handler only if one is installed. The
                        // retry key is emitted either way.
                        coroutineScope.coroutineContext[CoroutineExceptionHandler]?.handleException(
                            coroutineContext,
                            e
                        )
                        errorRetryChannel.emit("event_error_retry_check_status")
                    }
                }
            }

            // Reached after either billing branch, since the catch swallows the error.
            loadingState.emit(false)
        }
    }

    /**
     * Clearing to null stops a collector that resubscribes from being sent to the same destination
     * again.
     */
    fun completeOrderCheck() {
        viewModelScope.launchWithDefaults {
            destinationState.emit(null)
        }
    }

    fun gotoPaymentOptionsPage(
        avatarOrder: AvatarOrder,
        entryChannel: EntryChannel
    ) {
        // Overwrites any pending destination with the payment page for this order.
        viewModelScope.launchWithDefaults {
            destinationState.emit(LaunchDestination.PaymentOptionsPage(avatarOrder, entryChannel))
        }
    }

    fun onLogout() {
        viewModelScope.launchWithDefaults {
            // Stops the running check and clears loading, because that check's own final clear
            // will not run once it is cancelled.
            statusCheckJob?.cancel()
            loadingState.emit(false)
        }
    }
}
