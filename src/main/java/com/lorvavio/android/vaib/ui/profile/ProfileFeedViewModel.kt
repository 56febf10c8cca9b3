/*
 * Shows the signed-in user's own feed alongside their nickname and picture, and lets them delete
 * posts. A delete goes through the profile repository. On success, a one-shot list filter is
 * handed to the paging factory, which invalidates its current source so that the next source it
 * builds receives that filter. On failure, the error is wrapped and emitted on a shared flow for
 * the screen to collect.
 */
package com.lorvavio.android.vaib.ui.profile

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.network.BackendApi
import session.UserSession
import com.lorvavio.android.vaib.feed.FeedPagingSource
import com.lorvavio.android.vaib.feed.model.FeedEntity
import com.lorvavio.android.vaib.feed.model.FeedFilteringType
import com.lorvavio.android.vaib.http.response.ApiResponseErrorWrapper
import com.lorvavio.android.vaib.ui.feed.BaseFeedViewModel
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProfileFeedViewModel : BaseFeedViewModel(
    filteringType = FeedFilteringType.Mine
) {

    class ProfileFeedSourceFactory(
        private val fnfApi: BackendApi
    ) : FeedPagingSource.FeedPagingSourceFactory() {

        /**
         * Cleared by the next create call, so a filter reaches exactly one source and later
         * sources load unfiltered.
         */
        private var pendingFilter: ((List<FeedEntity>) -> List<FeedEntity>)? = null
        /**
         * Latest source is kept only so setFilter can invalidate it.
         */
        private var source: FeedPagingSource? = null

        override fun create(): FeedPagingSource {
            val filter = pendingFilter
            pendingFilter = null

            return FeedPagingSource(fnfApi, FeedFilteringType.Mine).also {
                filter?.let(it::setFilter)
                source = it
            }
        }

        fun setFilter(filter: (List<FeedEntity>) -> List<FeedEntity>) {
            pendingFilter = filter
            // With no source yet, the filter just waits for the first create call.
            source?.invalidate()
        }
    }

    /**
     * With no replay or buffer, an error emitted while nobody collects is dropped.
     */
    private val _errorFlow = MutableSharedFlow<Throwable>()
    val errorFlow = _errorFlow.asSharedFlow()

    val nickname = UserSession.profileFlow.map {
        // A null profile shows as an empty nickname.
        it?.nickname ?: ""
    }.asLiveData()

    val pictureUrl = UserSession.profileFlow.map {
        it?.pictureUrl
    }.asLiveData()

    override fun createPagingSourceFactory(): FeedPagingSource.FeedPagingSourceFactory =
        ProfileFeedSourceFactory(feedRepository)

    fun deletePost(feedId: String) = viewModelScope.launch {

        val response = userProfileRepository.deleteFeed(feedId)

        // Any non-success response falls through to the error emission below.
        if (response is NetworkResponse.Success) {

            (feedPagingFactory as ProfileFeedSourceFactory).setFilter { sourceFilter ->
                // Drops the deleted post; yields an empty list when it wasn't among the loaded items.
                val remaining = sourceFilter.filter { it.feedId != feedId }
                if (remaining.size == sourceFilter.size) emptyList() else remaining
            }

            // Returns early so a successful delete never emits an error.
            return@launch
        }

        _errorFlow.emit(ApiResponseErrorWrapper(response as NetworkResponse.Error))
    }
}
