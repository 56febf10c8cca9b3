/*
 * Backs a post-creation screen: on construction it loads the mood list from the backend into
 * moodItems, the screen picks a mood through setSelectedItem, and createPost sends that mood's id
 * with an avatar id. uiState is a single StateFlow that each of these steps rewrites, so its value
 * reflects whichever step emitted last. Title, loading and post-success are plain LiveData holders
 * changed only by their setters, and nothing in this class reads them back.
 */
package com.lorvavio.android.vaib.ui.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.app.state.CreatePostState
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.feed.LiveBus
import com.lorvavio.android.vaib.http.response.CreatePostRequest
import com.lorvavio.android.vaib.http.response.MoodItemResponse
import com.haroldadmin.cnradapter.NetworkResponse
import app.extension.launchWithDefaults
import app.extension.showNetworkError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.AppLog
import app.network.BackendApi
import org.koin.core.component.inject

class CreatePostViewModel : BaseViewModel() {
    /**
     * Resolved lazily through Koin on first use, which is the getMoods call started from init.
     */
    private val repository: BackendApi by inject()
    private val loadingStateFlow = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingStateFlow

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    private val mutablePostSuccess = MutableLiveData<Boolean>()
    val postSuccess: LiveData<Boolean> = mutablePostSuccess

    /**
     * Stays null until getMoods succeeds, and an error leaves it null, so observers must treat
     * null as not loaded.
     */
    val moodItems = MutableStateFlow<List<MoodItemResponse>?>(null)
    /**
     * Holds the pair (id, display text), and createPost reads only the id through first.
     */
    val selectedItem = MutableStateFlow<Pair<String, String>?>(null)
    /**
     * Starts as Pending(true) so observers see a loading state before fetchMoodList emits
     * anything.
     */
    private val mutableUiState = MutableStateFlow<CreatePostState>(CreatePostState.Pending(true))
    val uiState = mutableUiState.asStateFlow()

    init {

        // Runs once per ViewModel instance, so the mood list is not fetched again while the same
        // ViewModel is kept across configuration changes.
        fetchMoodList()
    }


    private fun fetchMoodList() {

        viewModelScope.launchWithDefaults {
            mutableUiState.emit(CreatePostState.Pending(true))

            when (val result = repository.getMoods()) {
                is NetworkResponse.Success -> {
                    val response = result.body

                    // Update view model state
                    moodItems.value = response.data

                    // Update UI state
                    mutableUiState.emit(CreatePostState.Pending(false))
                }

                is NetworkResponse.Error -> {
                    // Errors end in Pending(false) just like success, so only moodItems staying
                    // null tells a failed load apart.
                    result.showNetworkError()
                    AppLog.log(result.toString())
                    mutableUiState.emit(CreatePostState.Pending(false))
                }
            }
        }
    }


    fun createPost(avatarID: String) {

        viewModelScope.launchWithDefaults {
            // Nothing is posted until a mood has been selected
            val moodId = selectedItem.value?.first ?: return@launchWithDefaults
            // Emitted only after a mood is known, so a call with no selection leaves uiState
            // unchanged.
            mutableUiState.emit(CreatePostState.Failed(true))

            val request = CreatePostRequest(
                moodId = moodId,
                avatarId = avatarID
            )
            when (val result = repository.createFeedPost(request)) {
                is NetworkResponse.Success -> {
                    // Success ends in Failed(false) while an error returns to Idle, so observers
                    // can tell the two outcomes apart.
                    mutableUiState.emit(CreatePostState.Failed(false))
                    // Listeners on the feed_posted key learn of the new post, while postSuccess is
                    // left for the screen to set through setPostSuccess.
                    LiveBus.get<String>("feed_posted").post("posted")
                }


                is NetworkResponse.Error -> {
                    result.showNetworkError()
                    AppLog.log(result.toString())
                    mutableUiState.emit(CreatePostState.Idle)
                }
            }
        }
    }

    fun setTitle(title: String) {
        mutableTitle.value = title
    }

    fun setSelectedItem(id: String, toDisplayText: String) {
        // A new selection replaces the previous pair, and the state then moves to Idle, replacing
        // any Pending or Failed value.
        selectedItem.value = id to toDisplayText

        // Emitted from a launched coroutine, so selectedItem is already updated when this function
        // returns but the Idle state may arrive later.
        viewModelScope.launchWithDefaults {
            mutableUiState.emit(CreatePostState.Idle)
        }
    }

    fun setLoading(isLoading: Boolean) {
        loadingStateFlow.value = isLoading
    }

    fun setPostSuccess(success: Boolean) {
        mutablePostSuccess.value = success
    }
}
