/*
 * Drives the login screen: loading phone country codes, requesting SMS codes behind a reCAPTCHA
 * token, running Google or phone sign-in and sign-up, logging out, and a 60-second resend
 * countdown. Each action launches a coroutine and reports through its own state flow, which the
 * screen reads through the getters; failures of sign-in and SMS requests are also sent on
 * errorFlow. A successful sign-in fills UserSession, reloads the profile, then identifies the user
 * to Braze and DataTracker.
 */
package com.lorvavio.android.vaib.ui.login

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extension.launchWithDefaults
import app.extension.showErrorBody
import app.extension.showServerError
import logging.AppLog
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.http.response.AccountDataModel
import com.lorvavio.android.vaib.http.response.CountryModel
import com.lorvavio.android.vaib.http.response.LoginRequest
import com.lorvavio.android.vaib.http.response.SocialAccountType
import com.lorvavio.android.vaib.http.response.UserInfoDataModel
import com.lorvavio.android.vaib.http.response.UserProfile
import app.analytics.DataTracker
import app.settings.AppSettings
import app.network.BackendApi
import app.network.RecaptchaManager
import app.network.isSuccess
import app.repository.FnfDataRepository
import session.UserSession
import com.haroldadmin.cnradapter.NetworkResponse
import com.braze.enums.NotificationSubscriptionType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.component.inject
import com.braze.Braze

class LoginViewModel : BaseViewModel() {

    sealed interface LoginEvent {

        data class ApiError(val throwable: Throwable) : LoginEvent
    }

    private val apiService: BackendApi by inject()
    private val authService: FnfDataRepository by inject()
    private val recaptchaClient: RecaptchaManager by inject()

    /**
     * Filled at most once per successful fetch; getCountryList hands out this same list.
     */
    private val countryList = mutableListOf<CountryModel>()
    private val selectedCountry = MutableStateFlow<CountryModel?>(null)

    // sendSms
    private val smsStatus = MutableStateFlow<Pair<Boolean?, String?>>(Pair(null, null))

    // login
    private val loginStatus = MutableStateFlow<Pair<Boolean?, Boolean?>>(Pair(null, null))
    private val countdown = MutableStateFlow("")

    private val logoutStatus = MutableStateFlow<Boolean?>(null)
    /**
     * A default MutableSharedFlow keeps no replay, so an ApiError emitted while nothing collects
     * errorFlow is dropped.
     */
    private val errorEvents = MutableSharedFlow<LoginEvent>()
    val errorFlow: SharedFlow<LoginEvent> = errorEvents.asSharedFlow()

    val loading = MutableLiveData(false)

    fun getCountryList(): List<CountryModel> = countryList

    fun fetchCountryCodes() {
        // The check runs before the launch, so two calls before the first response both fetch; the
        // clear below keeps the list from holding duplicates.
        if (countryList.isNotEmpty()) return

        viewModelScope.launchWithDefaults {
            when (val result = apiService.getPhoneCountries()) {
                is NetworkResponse.Success -> {
                    // A null data field gives an empty list, and selectedCountry then becomes
                    // null.
                    val countries = result.body.data ?: emptyList()
                    countryList.clear()
                    countryList.addAll(countries)
                    selectedCountry.emit(countries.firstOrNull())
                }

                is NetworkResponse.Error -> {
                    AppLog.errorWithCause(result.error, result.toString())
                    result.showServerError()
                }
            }
        }
    }

    fun getSelectedCountry(): MutableStateFlow<CountryModel?> = selectedCountry

    /**
     * Counts 60 seconds in 1-second ticks; onFinish does nothing, so countdown keeps the last
     * tick's value.
     */
    private val countdownTimer = object : CountDownTimer(60000L, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            viewModelScope.launchWithDefaults {
                // Integer division drops the fraction, e.g. 59400 ms left shows "59".
                countdown.emit((millisUntilFinished / 1000).toString())
            }
        }

        override fun onFinish() {
        }
    }

    init {
        viewModelScope.launchWithDefaults {
            // Requested at construction, before any sendSms call asks it for a token.
            recaptchaClient.getRecaptchaClient()
        }
    }

    private fun performLogin(
        loginType: String,
        callSignup: suspend () -> UserInfoDataModel?,
        callLogin: suspend () -> AccountDataModel,
    ) {
        viewModelScope.launchWithDefaults {
            // Any exception in this block fails the whole sign-in, including one thrown by the
            // profile reload or the Braze calls after the session was saved.
            runCatching {
                // Sign-up discards callSignup's result and always reports a new user.
                val isNewUser = if (loginType == AuthType.SignUp.type) {
                    // 註冊
                    callSignup()
                    UserSession.onSignUp()
                    true
                } else {
                    // 登入
                    callLogin().also { accountInfo ->
                        UserSession.saveAccount(accountInfo)
                        // Only id, nickname and picture are kept; the fourth field is an empty
                        // string and the account type is UNKNOWN.
                        accountInfo.userInfo?.let { user ->
                            UserSession.save(
                                UserProfile(
                                    user.id.orEmpty(),
                                    user.nickname,
                                    user.pictureUrl,
                                    "",
                                    SocialAccountType.UNKNOWN
                                )
                            )
                        }
                    }.isNewlyCreatedUser == true
                }
                // Runs after the session is saved on either path, so the profile reload and the
                // Braze user id below read the new session.
                authService.getUserProfile(true)
                // Braze Tracking
                val deviceId = AppSettings.getDeviceId()
                val context = FnfApp.appContext
                Braze.getInstance(context).changeUser(UserSession.userId)
                Braze.getInstance(context).currentUser?.apply {
                    addAlias(deviceId, "android_device_id")
                    setPushNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED)
                }
                DataTracker.onLogin()
                isNewUser
            }.onSuccess { isNewUser ->
                loginStatus.emit(Pair(true, isNewUser))
            }.onFailure { e ->
                AppLog.exception(e)
                // The error event goes out before loginStatus changes, so a collector of both sees
                // the error first.
                errorEvents.emit(LoginEvent.ApiError(e))
                loginStatus.emit(Pair(false, null))
            }
        }
    }

    fun loginWithGoogle(loginType: String, idToken: String) {
        AppLog.debug("loginWithGoogle, loginType: $loginType")
        performLogin(
            loginType,
            callSignup = {
                authService.fetchGoogleUserInfo(idToken)
            },
            callLogin = {
                authService.signInWithGoogle(idToken)
            }
        )
    }

    fun loginWithPhone(loginType: String, phone: String?, code: String?, guest: Boolean) {
        AppLog.debug("loginWithPhone, loginType: $loginType, guest: $guest")
        performLogin(
            loginType,
            callSignup = {
                apiService.signUp(phone.orEmpty(), code.orEmpty())
            },
            callLogin = {
                apiService.login(LoginRequest(guest, phone, code))
            }
        )
    }

    fun logout() {
        // GlobalScope is not cancelled with this ViewModel, so the logout request and status
        // emission continue after the screen is cleared.
        GlobalScope.launchWithDefaults {
            val loginResult = apiService.logout()
            when (loginResult) {
                is NetworkResponse.Success -> {
                    // The session is cleared only when the server accepts the logout; on an error
                    // it stays as it was.
                    UserSession.clear()
                }

                is NetworkResponse.Error -> {
                    AppLog.error(loginResult.toString())
                    loginResult.showServerError()
                }
            }
            logoutStatus.emit(loginResult.isSuccess)
        }
    }

    fun sendSms(type: String, account: String) {
        viewModelScope.launchWithDefaults {
            runCatching {
                // Set inside runCatching so both result branches below can reset it.
                loading.value = true
                val token = recaptchaClient.execute(RecaptchaManager.sendOtpAction)
                apiService.requestPhoneOtp(account, type, token)
            }.onSuccess { response ->
                if (response.code() in 200..299) {
                    smsStatus.emit(Pair(true, null))
                } else {
                    response.showErrorBody()
                    smsStatus.emit(Pair(false, null))
                }
                loading.value = false
            }.onFailure { e ->
                AppLog.exception(e)
                errorEvents.emit(LoginEvent.ApiError(e))
                smsStatus.emit(Pair(false, null))
                loading.value = false
            }
        }
    }

    /**
     * These getters return the mutable flows themselves, so a caller can also write to them.
     */
    fun getLoginStatus(): MutableStateFlow<Pair<Boolean?, Boolean?>> = loginStatus

    fun getLogoutStatus(): MutableStateFlow<Boolean?> = logoutStatus

    fun getSmsStatus(): MutableStateFlow<Pair<Boolean?, String?>> = smsStatus

    fun getCountdown(): MutableStateFlow<String> = countdown

    fun startCountdown() {
        viewModelScope.launchWithDefaults {
            // Shows "60" at once, since the timer's first tick already reports 59 or fewer
            // seconds.
            countdown.emit("60")
            countdownTimer.start()
        }
    }

    override fun onCleared() {
        // Stops pending ticks, which would otherwise keep launching emissions on the cleared
        // viewModelScope.
        countdownTimer.cancel()
        super.onCleared()
    }
}
