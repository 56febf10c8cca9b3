/*
 * Loads feed pages from BackendApi using a string cursor, with a one-shot cache between refreshes.
 * On refresh, getRefreshKey gathers every loaded item, passes them through the filter given to
 * setFilter and stores the result. The next load returns those cached items as its page instead of
 * calling the API, then empties the cache. The default filter returns an empty list, so unless
 * setFilter is called first, a refresh always fetches again from the first page.
 */
package com.lorvavio.android.vaib.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.BackendApi
import logging.AppLog
import com.lorvavio.android.vaib.feed.model.FeedEntity
import com.lorvavio.android.vaib.feed.model.FeedFilteringType
import com.lorvavio.android.vaib.feed.model.FeedListResponse
import com.lorvavio.android.vaib.http.response.ApiResponseErrorWrapper
import com.haroldadmin.cnradapter.NetworkResponse

class FeedPagingSource(private val fnfApi: BackendApi, private val filteringType: FeedFilteringType) : PagingSource<String, FeedEntity>() {

    /**
     * Filled only by getRefreshKey and emptied by the next load, so at most one load uses it.
     */
    private val cachedEntities: MutableList<FeedEntity> = mutableListOf()
    /**
     * Because this default returns an empty list, getRefreshKey falls into its null branch and
     * nothing is cached.
     */
    private var filter: Function1<List<FeedEntity>, List<FeedEntity>> = { emptyList() }

    override fun getRefreshKey(state: PagingState<String, FeedEntity>): String? {

        val mutableList = mutableListOf<FeedEntity>()
        state.pages.forEach {
            mutableList.addAll(it.data)
        }
        cachedEntities.apply {
            clear()
            addAll(
                filter(mutableList)
            )
        }

        // The refresh reuses the cache only when items were loaded and the filter kept some of
        // them. For example, with 40 items loaded, 35 kept and a last nextKey of "abc", the
        // refreshed load returns those 35 items and continues from "abc". Otherwise the null key
        // restarts from the first page.
        return (if (mutableList.isNotEmpty() && cachedEntities.isNotEmpty()) {
            state.pages.lastOrNull()?.nextKey
        } else {
            cachedEntities.clear()
            null
        }).also {
            AppLog.debug("getRefreshKey, loaded=${mutableList.size}, init=${cachedEntities.size}, k=$it")
        }
    }

    fun setFilter(filter: Function1<List<FeedEntity>, List<FeedEntity>>) {
        this.filter = filter
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FeedEntity> {

        // 0. init values
        var nextPageKey: String? = null

        // 1. take over the cached entities
        val toSync = cachedEntities.toList()
        // Clearing the cache here means any load after the first one reaches the API.
        cachedEntities.clear()

        val result = if (toSync.isNotEmpty()) {
            // Here params.key is the refresh key from getRefreshKey, so the next page continues
            // after the last page loaded before the refresh.
            LoadResult.Page(
                data = toSync,
                prevKey = null,
                nextKey = params.key // as page key
            )
        } else {

            // 2. call api if cache is empty
            val pageKey = params.key ?: ""
            val response = fnfApi.getFeeds(filteringType.code, params.loadSize, pageKey)

            when (response) {
                is NetworkResponse.Success -> {
                    val feedResponse: FeedListResponse = response.body
                    val data = feedResponse.feedEntities.orEmpty()
                    LoadResult.Page(
                        data = data,
                        prevKey = null,
                        nextKey = if (feedResponse.hasMore) {
                            // The next key is this page's last feedId (sent as starting_after), or ""
                            // if the page is empty or that id is null.
                            data.lastOrNull()?.feedId ?: ""
                        } else null
                    )
                }
                is NetworkResponse.ServerError -> {
                    // All three failure kinds are wrapped the same way and returned as
                    // LoadResult.Error, which Paging reports as a load error.
                    LoadResult.Error(
                        ApiResponseErrorWrapper(response)
                    )
                }
                is NetworkResponse.NetworkError -> {
                    LoadResult.Error(
                        ApiResponseErrorWrapper(response)
                    )
                }
                is NetworkResponse.UnknownError -> {
                    LoadResult.Error(
                        ApiResponseErrorWrapper(response)
                    )
                }
            }
        }.also {
            // Used only for the log line below; for an error or invalid result it holds that
            // result's class name instead of a key.
            nextPageKey = when (it) {
                is LoadResult.Error, is LoadResult.Invalid -> {
                    it::class.java.simpleName
                }
                is LoadResult.Page -> {
                    it.nextKey
                }
            }
        }

        AppLog.debug("load, key=${params.key}, init:${toSync.size}, next=${nextPageKey}")
        return result
    }

    abstract class FeedPagingSourceFactory {
        abstract fun create(): FeedPagingSource
    }
}
