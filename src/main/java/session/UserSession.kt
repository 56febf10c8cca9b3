package session

import app.preferences.PreferencesHolder
import com.lorvavio.android.vaib.http.response.AccountDataModel
import com.lorvavio.android.vaib.http.response.UserProfile
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Who is logged in: the application token, user id, user name and whether the account is a guest
 * (kept in [PreferencesHolder]) and the latest profile. Logging out clears it all.
 */
object UserSession {
    private val store get() = PreferencesHolder.store

    val accessToken: String get() = store.getString("access_token").orEmpty()
    val userId: String get() = store.getString("user_id").orEmpty()
    val userName: String get() = store.getString("user_name").orEmpty()

    private val loggedIn = MutableStateFlow(false)
    val loggedInFlow: StateFlow<Boolean> get() = loggedIn.apply { value = isLoggedIn() }.asStateFlow()

    private val profile = MutableStateFlow<UserProfile?>(null)
    val profileFlow: StateFlow<UserProfile?> = profile.asStateFlow()

    val logoutEvents = LogoutEvents()

    fun isLoggedIn(): Boolean = accessToken.isNotEmpty()

    /** A guest still has to sign up; a phone or Google sign-up ends it. */
    fun isGuest(): Boolean = store.getBoolean("guest", false)

    fun saveAccount(account: AccountDataModel) {
        store.putString("access_token", account.applicationToken)
        store.putString("user_id", account.userInfo?.id)
        store.putString("user_name", account.userInfo?.nickname)
        store.putBoolean("guest", account.userInfo?.guest == true)
        loggedIn.value = isLoggedIn()
    }

    /** Signing up binds the account to the session's (guest) token, which stays. */
    fun onSignUp() {
        store.putBoolean("guest", false)
        loggedIn.value = isLoggedIn()
    }

    fun save(userProfile: UserProfile) {
        if (userProfile.userId.isNotEmpty()) store.putString("user_id", userProfile.userId)
        store.putString("user_name", userProfile.nickname)
        profile.value = userProfile
    }

    fun clear() {
        listOf("access_token", "user_id", "user_name").forEach { store.putString(it, null) }
        store.putBoolean("guest", false)
        profile.value = null
        loggedIn.value = false
    }

    /** The server refused the token: the session ends and the screens hear why. */
    fun forceLogout(reason: String) {
        clear()
        logoutEvents.reasons.tryEmit(reason)
    }

    class LogoutEvents {
        internal val reasons = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        fun logoutReasons(): Flow<String> = reasons
    }
}
