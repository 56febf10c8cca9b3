/*
 * Turns the signed-in profile from UserSession.profileFlow into observable values for an
 * edit-profile screen. The typed nickname from the inherited nicknameInput is compared with the
 * stored one, and submission is allowed only when the inherited length check passes and the text
 * differs. The inherited state drives the progress indicator, and profile values fall back to an
 * empty string or UNKNOWN while there is no profile.
 */
package com.lorvavio.android.vaib.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.settings.ProgressState
import app.settings.orFalse
import com.lorvavio.android.vaib.http.response.SocialAccountType
import com.lorvavio.android.vaib.ui.login.NickNameViewModel
import com.lorvavio.android.vaib.utils.UiText
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.vaib.ai.R
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import session.UserSession

class EditProfileViewModel : NickNameViewModel() {
    private val nickname: LiveData<String> =
        UserSession.profileFlow.map { it?.nickname.orEmpty() }.asLiveData()

    /**
     * Compares stored and typed nicknames as either arrives; for example, stored "neo" with input
     * "neo" gives false, and input "neo2" gives true.
     */
    val nicknameChanged: LiveData<Boolean> =
        nickname.combine(nicknameInput) { nicknameProperty, value -> nicknameProperty != value }

    /**
     * A null from either source, such as before its first emission, counts as false, so submission
     * stays off.
     */
    val canSubmit: LiveData<Boolean> =
        lengthValid.combine(nicknameChanged) { valid, changed ->
            valid.orFalse() && changed.orFalse()
        }

    val progressState: LiveData<ProgressState> =
        state.map {
            // Any state other than Loading, or Loading with a false flag, hides the progress
            // indicator.
            val loading = (it as? NickNameViewModel.Loading)?.loading.orFalse()
            if (loading) ProgressState.Show.DEFAULT else ProgressState.Hide.DEFAULT
        }.asLiveData()

    /**
     * Eager sharing collects from creation, so value holds the latest URL even with no collectors,
     * and stays "" until the profile flow emits.
     */
    val pictureUrl: StateFlow<String> =
        UserSession.profileFlow.map { it?.pictureUrl.orEmpty() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = "")

    val pictureRequest: LiveData<CoilRequestSrc> =
        pictureUrl.map { CoilRequestSrc.String(it) }.asLiveData()

    val socialAccountType: LiveData<SocialAccountType> =
        UserSession.profileFlow.map { it?.socialAccountType ?: SocialAccountType.UNKNOWN }.asLiveData()
    val socialLoginText: LiveData<UiText> =
        socialAccountType.map {
            UiText.StringResource(
                R.string.linked_with_social_login_type,
                UiText.StringResource(it.displayNameId)
            )
        }
    val account: LiveData<String> =
        UserSession.profileFlow.map { it?.account.orEmpty() }.asLiveData()


    init {
        initInputFromProfile()
    }
}

/**
 * Emits [transform] of both latest values each time either source changes; a source that has not
 * emitted yet counts as null.
 */
private fun <A, B, R> LiveData<A>.combine(other: LiveData<B>, transform: (A?, B?) -> R): LiveData<R> =
    MediatorLiveData<R>().also { result ->
        result.addSource(this) { result.value = transform(it, other.value) }
        result.addSource(other) { result.value = transform(this@combine.value, it) }
    }
