/*
 * Drives nickname entry: each input change becomes a Typing state in one state flow, and hint text
 * and length validity are derived from that flow as LiveData. createNickName sends the input to
 * the repository, emits Loading states around the call and ends in Idle or an Error carrying a
 * hint. initInputFromProfile fills the input from the fetched profile and saves the profile to
 * UserSession.
 */
package com.lorvavio.android.vaib.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import app.repository.FnfDataRepository

import logging.AppLog

import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.utils.UiText

import com.haroldadmin.cnradapter.NetworkResponse

import com.vaib.ai.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import session.UserSession

open class NickNameViewModel : BaseViewModel() {

    private val repository: FnfDataRepository by inject()
    /**
     * Starts as Loading(false), so hintText begins null and lengthValid false until the first
     * input arrives.
     */
    private val mutableState = MutableStateFlow<UiState>(Loading(false))
    val state = mutableState.asStateFlow()
    val nicknameInput = MutableLiveData<String>()
    val hintText: LiveData<UiText?>
    val lengthValid: LiveData<Boolean>

    init {
        // Only Error states carry a hint, and every other state maps to null, so typing again
        // clears the hint; distinctUntilChanged drops repeated equal values.
        hintText = state.map {
            (it as? Error)?.hint
        }.asLiveData().distinctUntilChanged()
        // Valid when the typed nickname is between 6 and the configured max length
        lengthValid = state.map {
            // Any non-Typing state counts as length 0, so a 7-character entry that is valid while
            // typing turns invalid as soon as Loading(true) is emitted.
            val length = (it as? Typing)?.content?.length ?: 0
            length in 6..maxNicknameLength
        }.asLiveData()
        nicknameInput.observeForever {
            viewModelScope.launch {
                mutableState.emit(Typing(it))
            }
        }
    }

    fun createNickName() {
        val nickname = nicknameInput.value
        // Null or empty input sends no request and emits no state.
        if (nickname.isNullOrEmpty()) return
        viewModelScope.launch {
            mutableState.emit(Loading(true))
            val response = repository.setNickname(nickname)
            // Loading(false) is emitted before the outcome, so observers see loading end and then
            // the result.
            mutableState.emit(Loading(false))
            val newState: UiState? = when (response) {
                is NetworkResponse.Success -> Idle
                is NetworkResponse.ServerError -> {
                    val code = response.body?.errorCode
                    // The server error code in the response body picks the hint resource; a
                    // missing body or an unlisted code falls back to the generic message.
                    val msgRes = when (code) {
                        "100003", "100004" -> R.string.nickname_create_error_hint_length
                        "100002" -> R.string.nickname_create_error_hint_used
                        "100005", "100006", "100007" -> R.string.nickname_create_error_hint_not_appropriate
                        else -> R.string.something_went_wrong
                    }
                    Error(UiText.StringResource(msgRes))
                }
                is NetworkResponse.NetworkError -> Error(UiText.StringResource(R.string.something_went_wrong), response.error)
                is NetworkResponse.UnknownError -> Error(UiText.StringResource(R.string.something_went_wrong), response.error)
            }
            mutableState.emit(newState ?: Error(UiText.StringResource(R.string.something_went_wrong)))
        }
    }

    fun initInputFromProfile() {
        viewModelScope.launch {
            mutableState.emit(Loading(true))
            val response = repository.getUserProfile(false)
            mutableState.emit(Loading(false))
            if (response is NetworkResponse.Success) {
                // Setting the value also triggers the observer in init, so the loaded nickname
                // becomes a Typing state and is length-checked like typed text; a missing nickname
                // becomes an empty string.
                nicknameInput.value = response.body.nickname ?: ""
                UserSession.save(response.body)
            } else {
                // On failure the input stays unchanged and only a log entry is written; no Error
                // state is emitted.
                AppLog.e((response as NetworkResponse.Error<*, *>).error, "fetch profile fail")
            }
        }
    }

    companion object {
        /**
         * Read once, on first access to the companion, so FnfApp.getInstance() must be set by then.
         */
        val maxNicknameLength = FnfApp.getInstance().resources.getInteger(R.integer.nicknameMaxLength)
    }

    sealed interface UiState

    object Idle : UiState

    class Loading(val loading: Boolean) : UiState

    data class Typing(val content: String): UiState

    data class Error(val hint: UiText, val throwable: Throwable? = null) : UiState

}
