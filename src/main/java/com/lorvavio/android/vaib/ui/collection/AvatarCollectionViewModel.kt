package com.lorvavio.android.vaib.ui.collection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extension.launchWithDefaults
import com.android.billingclient.api.ProductDetails
import com.haroldadmin.cnradapter.NetworkResponse
import com.lorvavio.android.vaib.base.BaseBillingViewModel
import com.lorvavio.android.vaib.http.response.AvatarListResponse
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.AvatarResponse
import com.lorvavio.android.vaib.http.response.IMiniAlbum
import com.lorvavio.android.vaib.http.response.PurchasedMiniAlbum
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import logging.AppLog

/**
 * One avatar order's mini albums (AvatarCollectionActivity, shared with its
 * AvatarSubCollectionFragments): the thumbnail row, the avatars of each purchased mini album page
 * by page, the selection for sharing, and buying a locked mini album.
 */
class AvatarCollectionViewModel : BaseBillingViewModel() {

    /**
     * One mini album of the order, holding avatars [indexStart] to [indexEnd] (counted from 1
     * across the order's mini albums, in [AvatarOrder.miniAlbumList] order).
     */
    data class MiniAlbumThumbnail(
        val miniAlbum: IMiniAlbum,
        val indexStart: Int,
        val indexEnd: Int,
    ) {
        /** Only purchased mini albums have an id; null for a locked one. */
        val miniAlbumId: String? get() = (miniAlbum as? PurchasedMiniAlbum)?.miniAlbumId
    }

    data class OrderState(
        val isLoading: Boolean,
        val order: AvatarOrder?,
        val thumbnailList: List<MiniAlbumThumbnail>,
    )

    data class AvatarState(
        val isOnSelect: Boolean,
        /** Avatar id to avatar, in the order they were selected. */
        val selectedAvatars: Map<String, AvatarResponse>,
        /** Mini album id to the avatars loaded so far. */
        val avatarMap: Map<String, AvatarListResponse>,
    )

    sealed interface AvatarEvent {
        data class MiniAlbumSelected(val thumbnail: MiniAlbumThumbnail) : AvatarEvent
        data class AvatarSelected(val position: Int, val list: List<AvatarResponse>) : AvatarEvent
        data class ShareAvatars(val urlList: List<String>) : AvatarEvent
        data class PurchaseMiniAlbum(val orderId: String, val thumbnail: MiniAlbumThumbnail) : AvatarEvent
    }

    private lateinit var avatarOrderId: String

    private val orderFlow = MutableStateFlow(OrderState(false, null, emptyList()))
    val avatarOrderState: StateFlow<OrderState> = orderFlow.asStateFlow()

    /** True while the order is being (re)loaded: the pull-to-refresh indicator. */
    val loadingStateFlow: Flow<Boolean> = orderFlow.map { it.isLoading }

    private val avatarStateFlow = MutableStateFlow(AvatarState(false, emptyMap(), emptyMap()))
    val avatarState: StateFlow<AvatarState> = avatarStateFlow.asStateFlow()

    /** The full-screen loading of billing and sharing; the layout binds it as [loading]. */
    val loadingState: MutableLiveData<Boolean> get() = loading

    private val eventChannel = Channel<AvatarEvent>(Channel.BUFFERED)
    val events: Flow<AvatarEvent> = eventChannel.receiveAsFlow()

    /** Mini album ids with a page request running. */
    private val pageRequests = mutableSetOf<String>()

    fun setAvatarOrderId(orderId: String) {
        avatarOrderId = orderId
    }

    fun loadAvatarOrder() {
        viewModelScope.launchWithDefaults {
            orderFlow.update { it.copy(isLoading = true) }
            when (val response = localStore.getAvatarOrder(avatarOrderId)) {
                is NetworkResponse.Success -> {
                    orderFlow.value = OrderState(false, response.body, thumbnailsOf(response.body))
                }
                is NetworkResponse.Error -> {
                    AppLog.logError("getAvatarOrder($avatarOrderId) failed: $response")
                    orderFlow.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun thumbnailsOf(order: AvatarOrder): List<MiniAlbumThumbnail> {
        var lastIndex = 0
        return order.miniAlbumList.map { miniAlbum ->
            val start = lastIndex + 1
            lastIndex += miniAlbum.amount
            MiniAlbumThumbnail(miniAlbum, start, lastIndex)
        }
    }

    /** A purchased mini album is shown; a locked one starts its purchase. */
    fun onMiniAlbumClicked(thumbnail: MiniAlbumThumbnail) {
        eventChannel.trySend(
            if (thumbnail.miniAlbumId != null) AvatarEvent.MiniAlbumSelected(thumbnail)
            else AvatarEvent.PurchaseMiniAlbum(avatarOrderId, thumbnail)
        )
    }

    fun isPurchased(miniAlbumId: String): Boolean =
        orderFlow.value.order?.miniAlbums?.any { it.miniAlbumId == miniAlbumId } == true

    /** Entering or leaving select mode starts with an empty selection. */
    fun setSelectMode(isOnSelect: Boolean) {
        avatarStateFlow.update { it.copy(isOnSelect = isOnSelect, selectedAvatars = emptyMap()) }
    }

    /**
     * In select mode a tap toggles the avatar's selection (at most [MAX_SHARE_COUNT]); otherwise it
     * opens the avatar among the loaded avatars of its mini album.
     */
    fun onAvatarClicked(avatar: AvatarResponse) {
        val state = avatarStateFlow.value
        if (state.isOnSelect) {
            val selected = state.selectedAvatars.toMutableMap()
            if (selected.remove(avatar.id) == null) {
                if (selected.size >= MAX_SHARE_COUNT) return
                selected[avatar.id] = avatar
            }
            avatarStateFlow.value = state.copy(selectedAvatars = selected)
        } else {
            val list = state.avatarMap.values.firstNotNullOfOrNull { page ->
                page.data?.takeIf { avatar in it }
            } ?: listOf(avatar)
            eventChannel.trySend(AvatarEvent.AvatarSelected(list.indexOf(avatar), list))
        }
    }

    fun shareSelectedAvatars() {
        val urls = avatarStateFlow.value.selectedAvatars.values.map { it.imageUrl }
        if (urls.isNotEmpty()) {
            eventChannel.trySend(AvatarEvent.ShareAvatars(urls))
        }
    }

    /** Loads the first page of a mini album's avatars, replacing what was loaded before. */
    fun fetchMiniAlbumAvatars(miniAlbumId: String) {
        loadAvatarPage(miniAlbumId, append = false)
    }

    /** Loads the next page, if the last one said there is more. */
    fun loadMoreMiniAlbumAvatars(miniAlbumId: String) {
        if (avatarStateFlow.value.avatarMap[miniAlbumId]?.hasMore != true) return
        loadAvatarPage(miniAlbumId, append = true)
    }

    private fun loadAvatarPage(miniAlbumId: String, append: Boolean) {
        if (!pageRequests.add(miniAlbumId)) return
        viewModelScope.launchWithDefaults {
            try {
                val loaded = avatarStateFlow.value.avatarMap[miniAlbumId]
                val cursor = if (append) loaded?.data?.lastOrNull()?.id else null
                when (val response = localStore.getAvatarList(avatarOrderId, miniAlbumId, cursor)) {
                    is NetworkResponse.Success -> {
                        val page = response.body
                        val avatars = if (append && loaded != null) {
                            page.copy(data = loaded.data.orEmpty() + page.data.orEmpty())
                        } else {
                            page
                        }
                        avatarStateFlow.update { it.copy(avatarMap = it.avatarMap + (miniAlbumId to avatars)) }
                    }
                    is NetworkResponse.Error -> {
                        AppLog.logError("getAvatarList($miniAlbumId, $cursor) failed: $response")
                    }
                }
            } finally {
                pageRequests.remove(miniAlbumId)
            }
        }
    }

    /** Creates the backend order and finds the store product for it: (payment id, product). */
    suspend fun purchaseMiniAlbum(orderId: String, productType: FnfOrder.Type): Pair<String, ProductDetails> =
        getExtraIapProduct(orderId, productType)

    /** Reloads the order, so the bought mini album shows as unlocked. */
    fun onPurchaseSucceed(paymentId: String) {
        AppLog.log("mini album purchased: $paymentId")
        loadAvatarOrder()
    }

    companion object {
        /** The most avatars that can be shared at once. */
        const val MAX_SHARE_COUNT = 6
    }
}
