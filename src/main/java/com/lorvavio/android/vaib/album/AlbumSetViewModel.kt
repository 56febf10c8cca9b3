/*
 * Builds the album list screen state from locally stored avatar orders, keeping only orders whose
 * photos are uploaded and whose status is processing or completed. The order list, per-order
 * expanded flags, in-app prices and refresh ticks are combined into an eagerly shared list of
 * AlbumOverview, from which empty and all-ready LiveData are derived. Each login emission reloads
 * orders, and each new order list triggers a billing lookup whose prices are merged into the
 * shared price map. After a purchase, orders are reloaded before the payment id is checked against
 * them.
 */
package com.lorvavio.android.vaib.album

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.base.BaseBillingViewModel
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.OrderStatus
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.utils.UiText
import com.vaib.ai.R
import app.extension.launchWithDefaults
import app.extension.withInitialValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import logging.AppLog
import session.UserSession
import app.settings.AppSettings

class AlbumSetViewModel : BaseBillingViewModel() {

    private val avatarOrders = MutableStateFlow<List<AvatarOrder>>(emptyList())

    /**
     * An order id missing from this map counts as collapsed.
     */
    private val themeExpandedStates = MutableStateFlow<Map<String, Boolean>>(emptyMap()) // Map(avatarOrder.id, Boolean)

    /**
     * Emitting here forces the combine to run again when the order list itself did not change.
     */
    private val refreshRequests = MutableSharedFlow<Unit>()

    private val iapPricesState = MutableStateFlow<Map<FnfOrder.Type, UiText>>(emptyMap())

    val iapPrices = iapPricesState as StateFlow<Map<FnfOrder.Type, UiText>>

    /**
     * Album numbers count down from the list size, so with three orders the first gets 3 and the
     * last gets 1.
     */
    val albumOverviews = combine(
        avatarOrders,
        themeExpandedStates,
        iapPrices,
        refreshRequests.withInitialValue(Unit)
    ) { orders, states, iapPrices, _ ->
        orders.mapIndexed { i, order ->
            AlbumOverview(
                albumNumber = orders.size - i,
                avatarOrder = order,
                themeExpanded = states.getOrDefault(order.id, false),
                miniAlbums = buildList {
                    // Owned mini albums come first, then purchasable ones; a null list adds
                    // nothing.
                    order.miniAlbums?.map { MiniAlbumDto.create(it, iapPrices) }?.let { addAll(it) }
                    order.purchasableItems?.miniAlbums?.map {
                        MiniAlbumDto.create(
                            entity = it,
                            priceMap = iapPrices
                        )
                    }?.let { addAll(it) }
                },
                displayedCreatedTime = order.processedAt.let {
                    // A null processedAt falls back to epoch 0. The relative text is only
                    // recomputed when one of the combined flows emits.
                    DateUtils.getRelativeTimeSpanString(
                        it?.toEpochMilli() ?: 0L,
                        System.currentTimeMillis(),
                        DateUtils.MINUTE_IN_MILLIS
                    )
                }.let {
                    UiText.StringResource(R.string.album_created_time, it)
                }
            )
        }
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val ordersEmptyLiveData = albumOverviews.map { it.isEmpty() }.asLiveData()

    val allReadyLiveData = albumOverviews.map {
        // This is also true for an empty list.
        it.all { it.status != AlbumOverview.AlbumStatus.Creating }
    }.asLiveData()

    private val loadingState = MutableLiveData(false)
    val loadingLiveData = loadingState as LiveData<Boolean>

    init {
        UserSession.loggedInFlow.onEach { refresh() }.launchIn(viewModelScope)

        avatarOrders
            .onEach { updateIapPrices(avatarOrders = it) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    fun refresh() {
        viewModelScope.launchWithDefaults {
            refreshSync()
        }
    }

    fun toggleThemeExpanded(albumOverview: AlbumOverview) {
        val avatarOrderId = albumOverview.avatarOrder.id
        // A fresh map is assigned because mutating the current one in place would not emit. The
        // first toggle of an unknown id sets it to true.
        themeExpandedStates.value = themeExpandedStates.value.toMutableMap().apply {
            put(avatarOrderId, !getOrDefault(avatarOrderId, false))
        }
    }

    fun purchaseSucceed(paymentId: String) = viewModelScope.launchWithDefaults {
        refreshSync()

        // Only owned mini albums of the reloaded orders are matched, not purchasable items.
        val purchasedTheme = avatarOrders.value.any { order ->
            order.miniAlbums?.any { it.paymentId == paymentId } == true
        }
        if (purchasedTheme) {
            AppSettings.addLastAlbumPaymentId(paymentId)
        }
    }

    private suspend fun refreshSync() {
        loadingState.value = true
        // The finally block clears the loading flag even when loading throws.
        try {
            val prevOrders = avatarOrders.value
            val orders = localStore.getAllAvatarOrders { lastOrderId, error ->
                AppLog.logError("Failed to getOrders(lastOrderId:$lastOrderId): $error")
            }
                .filter {
                    // A null photosUploaded is treated as not uploaded.
                    it.photosUploaded == true &&
                        it.statusEnum in processingStatuses
                }

            avatarOrders.value = orders

            // An unchanged list is not re-emitted by the state flow, so load missing prices and force a recombination here
            if (prevOrders == orders) {
                // Prices are fetched here only if none are loaded yet, since the collector in init
                // will not see an equal list.
                if (orders.isNotEmpty() && iapPrices.value.isEmpty()) {
                    updateIapPrices(avatarOrders = orders)
                }
                refreshRequests.emit(Unit)
            }
        } finally {
            loadingState.value = false
        }
    }

    /**
     * runCatching keeps billing failures from reaching the caller, but onFailure rethrows
     * cancellation so coroutine cancellation still propagates.
     */
    private suspend fun updateIapPrices(avatarOrders: List<AvatarOrder>) = billingManager.runCatching {
        val googleProductIds = avatarOrders.flatMap {
            it.purchasableItems?.miniAlbums?.mapNotNull {
                it.productType?.googleProductId
            } ?: emptyList()
        }.distinct()
        // With no product ids there is nothing to query, and the price map stays as it is.
        if (googleProductIds.isEmpty()) {
            return@runCatching
        }

        billingManager.queryProductDetails(googleProductIds)
            .mapNotNull { productDetails ->
                val iapType = FnfOrder.Type.findByGoogleProductId(productDetails.productId)
                    ?: return@mapNotNull null
                // Products with no known type or no one-time offer are dropped.
                val offerDetails = productDetails.oneTimePurchaseOfferDetails
                    ?: return@mapNotNull null

                // The displayed text is the formatted price, a space, then the currency code.
                iapType to UiText.DynamicString("${offerDetails.formattedPrice} ${offerDetails.priceCurrencyCode}")
            }
            .toMap().let { prices ->
                iapPricesState.value = iapPrices.value.toMutableMap().apply { putAll(prices) }
            }
    }.onFailure {
        if (it is CancellationException) throw it
        AppLog.logError("Failed to query product details: $it")
    }

    companion object {
        /**
         * Only orders with these two statuses reach the album list.
         */
        private val processingStatuses = setOf(OrderStatus.PROCESSING, OrderStatus.COMPLETED)
    }

}
