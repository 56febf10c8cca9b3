/*
 * Holds main-screen state and actions: a badge flag derived from two theme banner settings, shared
 * flows for refresh events and navigation config, and account operations. Account deletion and
 * logout each call the backend and clear UserSession only on success, while errors are logged and
 * shown to the user. getResumeBillingArgs pairs the first active billing order with all avatar
 * orders from the repository. Most work runs in viewModelScope, so it stops when the ViewModel is
 * cleared.
 */
package com.lorvavio.android.vaib.ui.main

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.response.PaymentMethod
import com.lorvavio.android.vaib.http.response.wrapResponseError
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.ResumeBillingArgs
import com.google.firebase.messaging.FirebaseMessaging
import com.haroldadmin.cnradapter.NetworkResponse
import app.extension.launchWithDefaults
import app.extension.showNetworkError
import app.extension.showServerError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.AppLog
import app.network.BackendApi
import app.network.isSuccess
import org.koin.core.component.get
import app.repository.FnfDataRepository
import session.UserSession
import app.settings.AppSettings

class MainViewModel(
    private val fnfApi: BackendApi,
    private val fnfRepository: FnfDataRepository,
    private val dataRepository: FnfDataRepository
) : BaseViewModel() {
    /**
     * Exposed as-is through getRefreshEvents; with no replay, anything emitted while nobody is
     * collecting is dropped.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    private val navigationConfig =
        MutableSharedFlow<Pair<NavController, AppBarConfiguration>?>()
    /**
     * Resolved from Koin on first access, which in this class happens only inside
     * getResumeBillingArgs.
     */
    private val billingManager: BillingManager by lazy { get<BillingManager>() }

    /**
     * True only when a banner image is set and differs from the last one seen, so current "b" with
     * last seen "a" gives true, and a blank current image always gives false. It starts eagerly so
     * the value is ready before any collector subscribes.
     */
    val showAlbumBadge = combine(
        AppSettings.currentThemeBannerImagePref.asFlow(),
        AppSettings.lastSeenThemeBannerImagePref.asFlow()
    ) { currentThemeBannerImage, lastSeenThemeBannerImage ->
        currentThemeBannerImage.isNotBlank() && currentThemeBannerImage != lastSeenThemeBannerImage
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    fun getNavigationConfig() = navigationConfig
    fun getRefreshEvents() = refreshEvents

    fun registerFirebase() {
        viewModelScope.launch(Dispatchers.Main) {
            // The listener runs once the token task completes. A failed task is logged first, and
            // reading task.result can throw, hence the runCatching fallback.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    AppLog.debug("firebase error = ${task.exception}")
                }
                val token = runCatching { task.result ?: "" }
                AppLog.debug("firebase token = ${token.getOrDefault("")}")
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launchWithDefaults {
            val response = fnfApi.deleteAccount()
            if (response is NetworkResponse.Success) {
                UserSession.clear()
            } else if (response is NetworkResponse.Error) {
                AppLog.error("Failed to delete account, $response")
                response.showNetworkError()
            }
        }
    }

    /**
     * Returns null when IAP is not an allowed payment method or no order is active. A failed
     * avatar-order fetch is rethrown to the caller.
     */
    suspend fun getResumeBillingArgs(): ResumeBillingArgs? {
        // Skip resuming flow if IAP is not supported
        if (PaymentMethod.IAP !in AppSettings.paymentMethodsPref.get()) return null
        val order = billingManager.getExplicitActiveOrders().firstOrNull() ?: return null
        val (orderType, orderId) = order
        val allOrders = fnfRepository.getAllAvatarOrders({ _, error ->
            throw error.wrapResponseError()
        })
        return ResumeBillingArgs.create(orderType, orderId, allOrders)
    }

    /**
     * Skips the request when no user is logged in. Failures are only logged and are not shown to
     * the user.
     */
    fun refreshUserProfile() = viewModelScope.launchWithDefaults {
        if (!UserSession.isLoggedIn()) return@launchWithDefaults
        val response = dataRepository.getUserProfile()
        if (response is NetworkResponse.Error) {
            AppLog.exception(response.error)
        }
    }

    fun logout() {
        viewModelScope.launchWithDefaults {
            val response = fnfApi.logout()
            if (response is NetworkResponse.Success) {
                UserSession.clear()
            } else if (response is NetworkResponse.Error) {
                AppLog.warning(response.toString())
                response.showServerError()
            }
            response.isSuccess
        }
    }
}
