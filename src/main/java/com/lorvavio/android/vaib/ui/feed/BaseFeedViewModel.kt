/*
 * Builds a paged feed for one filtering type and exposes it as a state flow of FeedDto items that
 * local vote changes can edit. Each change of UserSession's logged-in flow starts a new Pager. Its
 * pages are cached in the view model scope, mapped to FeedDto and stored in a state flow. Vote
 * events re-map the latest stored data. voteFeed emits a local vote before the backend call and
 * emits the opposite action when the call fails.
 */
package com.lorvavio.android.vaib.ui.feed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.feed.FeedPagingSource
import com.lorvavio.android.vaib.feed.FeedPagingSource.FeedPagingSourceFactory
import com.lorvavio.android.vaib.feed.model.FeedDto
import com.lorvavio.android.vaib.feed.model.FeedEntity
import com.lorvavio.android.vaib.feed.model.FeedFilteringType
import com.lorvavio.android.vaib.feed.model.FeedVoteEvent
import com.lorvavio.android.vaib.feed.model.VoteAction
import com.lorvavio.android.vaib.feed.model.VoteType
import com.haroldadmin.cnradapter.NetworkResponse
import app.extension.showNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLog
import app.network.BackendApi
import app.network.isSuccess
import org.koin.core.component.inject
import app.repository.FnfDataRepository
import session.UserSession

open class BaseFeedViewModel(
    private val filteringType: FeedFilteringType,
) : BaseViewModel() {
    protected val feedRepository: BackendApi by inject()
    protected val profileRepository: FnfDataRepository by inject()
    protected val userProfileRepository: FnfDataRepository by inject()

    /**
     * createPagingSourceFactory is open and runs during construction, so an override must not rely
     * on a subclass's own properties, which are not yet set at that point.
     */
    protected val feedPagingFactory: FeedPagingSourceFactory = createPagingSourceFactory()
    private val cachedPagingData: Flow<PagingData<FeedEntity>> = UserSession.loggedInFlow.flatMapLatest {
        // Create a NEW pager instance on every isLoggedIn change.
        Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = { feedPagingFactory.create() },
        ).flow
    }.cachedIn(viewModelScope)
    /**
     * Each new emission from cachedPagingData replaces this value entirely, so votes applied to
     * the previous value are kept only if the new entities already reflect them.
     */
    private val pagingDataState = MutableStateFlow<PagingData<FeedDto>>(PagingData.empty())
    /**
     * Has no replay or buffer, so emit suspends until the collector started in init receives the
     * event.
     */
    private val voteRequests = MutableSharedFlow<FeedVoteEvent>()

    init {
        cachedPagingData.onEach { pagingData ->
            pagingDataState.value = pagingData.map { FeedDto.fromEntity(it) }
        }.launchIn(viewModelScope)

        // Each vote wraps the current PagingData in one more map, so applyVote runs per item as
        // pages are read; for example, two votes stack two transforms.
        voteRequests.onEach { vote ->
            pagingDataState.value = pagingDataState.value.map { it.applyVote(vote) }
        }.launchIn(viewModelScope)
    }

    val pagingData: StateFlow<PagingData<FeedDto>>
        get() = pagingDataState

    open fun createPagingSourceFactory(): FeedPagingSourceFactory {
        return object : FeedPagingSourceFactory() {
            override fun create() = FeedPagingSource(feedRepository, filteringType)
        }
    }

    /**
     * Returns the Job so callers can wait for it or cancel it. It does nothing when logged out,
     * and a failed request is only logged.
     */
    fun refreshUserProfile(): Job {
        return viewModelScope.launch {
            if (! UserSession.isLoggedIn()) return@launch
            val rs = userProfileRepository.getUserProfile()
            if (rs !is NetworkResponse.Success) {
                AppLog.d((rs as NetworkResponse.Error<*, *>).error)
            }
        }
    }

    suspend fun voteFeed(
        feedId: String,
        voteType: VoteType,
        voted: Boolean,
    ): Boolean {
        val vote = FeedVoteEvent(
            feedId = feedId,
            voteType = voteType,
            action = if (voted) VoteAction.Add else VoteAction.Remove
        )
        // Apply the vote locally first; it is reverted below if the request fails.
        voteRequests.emit(vote)
        val response = feedRepository.voteFeed(vote)
        if (response !is NetworkResponse.Success) {
            AppLog.warn("voteFeed failed:${response}")
            (response as NetworkResponse.Error).showNetworkError()
            // Emits the opposite action to undo the local change; for example, voted = true emits
            // Add first and then Remove, which restores the item's earlier state.
            voteRequests.emit(
                FeedVoteEvent(
                    feedId = feedId,
                    voteType = voteType,
                    action = if (voted) VoteAction.Remove else VoteAction.Add
                )
            )
        }
        // True only when the backend accepted the vote; callers get false after the local change
        // has been reverted.
        return response.isSuccess
    }
}
