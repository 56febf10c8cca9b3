/*
 * Loads the avatar class list from the repository into a state flow and records which class the
 * user picks, emitting a one-off event for each pick. initClasses fills uiState. clickAvatarClass
 * first writes selectedId into the state and then emits ClassSelected on eventFlow, both in the
 * same coroutine.
 */
package com.lorvavio.android.vaib.create

import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.response.AvatarCategoryClasses
import com.lorvavio.android.vaib.http.response.AvatarClass
import com.haroldadmin.cnradapter.NetworkResponse
import app.extension.launchWithDefaults
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.AppLog
import org.koin.core.component.inject
import app.repository.FnfDataRepository

class AvatarClassViewModel : BaseViewModel() {

    data class ClassState(
        val isLoading: Boolean,
        val classList: List<AvatarCategoryClasses>,
        val selectedId: String?
    )

    private val repository: FnfDataRepository by inject()

    /**
     * Starts not loading, with an empty list and no selection. An empty classList is also what
     * lets initClasses fetch again.
     */
    private val state = MutableStateFlow(ClassState(false, listOf(), null))
    val uiState = state.asStateFlow()

    /**
     * With no replay, a ClassSelected emitted while nothing collects eventFlow is never delivered
     * to a later collector.
     */
    private val events = MutableSharedFlow<ViewEvent>()
    val eventFlow = events.asSharedFlow()

    interface ViewEvent {
        data class ClassSelected(val avatarClass: AvatarClass) : ViewEvent
    }

    fun clickAvatarClass(avatarClass: AvatarClass) {
        AppLog.log("clickAvatarClass, ${avatarClass.classId}")
        viewModelScope.launchWithDefaults {
            state.update { it.copy(selectedId = avatarClass.classId) }
            events.emit(ViewEvent.ClassSelected(avatarClass))
        }
    }

    fun initClasses() {
        // already loaded
        if (state.value.classList.isNotEmpty()) return

        viewModelScope.launchWithDefaults {
            state.update { it.copy(isLoading = true) }
            repository.getAvatarClasses().apply {
                when (this) {
                    is NetworkResponse.Success -> {
                        // Success replaces the whole state, which clears loading and also resets
                        // any earlier selectedId to null.
                        state.update { ClassState(false, this.body.data, null) }
                    }
                    else -> {
                        // Any other response is logged as an error, and only the loading flag is
                        // cleared, so the previous list and selection stay as they were.
                        AppLog.logError((this as NetworkResponse.Error<*, *>).error)
                        state.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }
}
