/*
 * ViewModel for a social feed screen whose content depends on a SocialFeedStatus. Three state
 * flows hold the status, the processing model and the avatar list, and they are combined into one
 * SocialFeedUIState. checkProgress settles the status and order id, then does one of three things:
 * it clears the data, loads avatars, or, for Generating, fetches the order and polls it every
 * minute until it completes and the status moves to NewlyGenerated. viewGenerated records in
 * preferences that the finished order was shown and drops back to Basic, and onCleared stops any
 * polling.
 */
package com.lorvavio.android.vaib.ui.feed

import app.preferences.PreferencesHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.feed.model.FeedFilteringType
import com.lorvavio.android.vaib.http.response.AvatarListResponse
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.OrderStatus
import com.lorvavio.android.vaib.ui.processing.AvatarProcessingModel
import app.extension.launchWithDefaults
import app.avatar.AvatarGroup
import kotlin.math.max
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.network.dataOrNull
import session.UserSession

class SocialFeedFragmentViewModel(status: SocialFeedStatus, _orderId: String) :
    BaseFeedViewModel(FeedFilteringType.All) {

    private val statusFlow = MutableStateFlow(status)
    val status = statusFlow.asStateFlow()
    private val processingFlow = MutableStateFlow<AvatarProcessingModel?>(null)
    private val avatarsFlow = MutableStateFlow<AvatarListResponse?>(null)
    /**
     * Recomputed whenever any of the three flows emits. DailyGenerated shows only the first five
     * avatars, while totalCount always reports the full count. Eager sharing means a value exists
     * at once, and that first value carries only the status.
     */
    val uiState = combine(
        statusFlow,
        processingFlow,
        avatarsFlow
    ) { status, processing, avatars ->
        SocialFeedUIState(
            currentStatus = status,
            processing = processing,
            avatars = if (status is SocialFeedStatus.DailyGenerated) avatars?.data?.take(5) else avatars?.data,
            totalCount = avatars?.totalCount
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SocialFeedUIState(status, null, null, null))
    /**
     * Holds the polling ticker so that a later Generating check or onCleared can cancel the loop
     * already running.
     */
    private var processJob: ReceiveChannel<Unit>? = null
    private val _orders = MutableLiveData<List<AvatarOrder>>(emptyList())
    val orders: LiveData<List<AvatarOrder>> = _orders
    /**
     * checkProgress replaces this when it is passed a different non-null id, and it forms part of
     * the preference key for the shown flag.
     */
    var orderId = _orderId
        private set

    /**
     * Acts only in DailyGenerated or NewlyGenerated. It stores a flag keyed by user id and order
     * id, then resets to Basic and empties the avatar and processing flows.
     */
    fun viewGenerated() {
        viewModelScope.launchWithDefaults {
            if (statusFlow.value != SocialFeedStatus.DailyGenerated &&
                statusFlow.value != SocialFeedStatus.NewlyGenerated
            ) return@launchWithDefaults

            PreferencesHolder.store.putBoolean(
                "order_complete_shown-${UserSession.userId}-${orderId}", true
            )
            statusFlow.emit(SocialFeedStatus.Basic)
            avatarsFlow.emit(null)
            processingFlow.emit(null)
        }
    }

    /**
     * An empty order id yields null without a repository call, and a failed response also yields
     * null through dataOrNull.
     */
    private suspend fun ensureAvatars (filter: String, orderId: String) = if (orderId.isEmpty()) null
    else feedRepository.getAvatars(filter, null, orderId, null).dataOrNull

    /**
     * Returns null when the order response has no data. Progress is computed only for PROCESSING
     * and may go above 100 or below 0, so callers clamp it. For example, a start 90 minutes ago
     * gives 5,400,000 * 100 / 10,800,000 = 50.
     */
    private suspend fun getOrderStatusAndProgress (orderId: String): AvatarProcessingModel? {
        val order = feedRepository.getAvatarOrder(orderId)
            .dataOrNull ?: return null
        val status = OrderStatus.fromKey(order.status)
        val (processAt, progress) = when(status) {
            OrderStatus.PROCESSING -> {
                val processAt = order.processedAt?.toEpochMilli() ?: 0L
                // percentage of an expected three-hour processing time
                processAt to (if (processAt == 0L) 0
                else ((System.currentTimeMillis() - processAt) * 100 / 10800000).toInt())
            }
            else -> 0L to 0
        }

        // A missing creation time becomes 0.
        val createdAt = order.createdAt?.toEpochMilli() ?: 0L
        return AvatarProcessingModel(order.id, status,  processAt, createdAt, progress)
    }

    override fun onCleared() {
        super.onCleared()
        processJob?.cancel()
    }

    /**
     * A null argument keeps the current status or order id. The full order list is loaded into
     * orders before any branch runs.
     */
    fun checkProgress(status: SocialFeedStatus?, orderId: String?) {
        viewModelScope.launchWithDefaults {
            lateinit var currentStatus: SocialFeedStatus
            lateinit var currentOrderId: String
            _orders.value = profileRepository.getAllAvatarOrders()

            status ?.also {
                currentStatus = status
                if (status != statusFlow.value) {
                    statusFlow.emit(status)
                }
            } ?: also {
                currentStatus = statusFlow.value
            }

            orderId ?.also {
                currentOrderId = orderId
                if (orderId != this@SocialFeedFragmentViewModel.orderId) {
                    this@SocialFeedFragmentViewModel.orderId = orderId
                }
            } ?: also {
                currentOrderId = this@SocialFeedFragmentViewModel.orderId
            }

            // Teaser and Basic show neither avatars nor progress, so both flows are cleared.
            if (currentStatus is SocialFeedStatus.Teaser || currentStatus is SocialFeedStatus.Basic) {
                avatarsFlow.emit(null)
                processingFlow.emit(null)
                return@launchWithDefaults
            } else
            if (currentStatus is SocialFeedStatus.DailyGenerated  ) {
                // The orderId property already equals currentOrderId here, because the block above
                // has synced it.
                PreferencesHolder.store.putBoolean(
                    "order_complete_shown-${UserSession.userId}-${this@SocialFeedFragmentViewModel.orderId}"
                    , true
                )
                avatarsFlow.emit(ensureAvatars(AvatarGroup.today.value, currentOrderId))
                processingFlow.emit(null)
                return@launchWithDefaults
            } else
            if (currentStatus is SocialFeedStatus.NewlyGenerated) {
                avatarsFlow.emit(ensureAvatars(AvatarGroup.unlocked.value, currentOrderId))
                processingFlow.emit(null)
                return@launchWithDefaults
            } else
            if (currentStatus is SocialFeedStatus.Generating) {
                // Stops any earlier polling loop so that two tickers never update the same flows.
                processJob?.cancel()
                // Clamps progress to 100 when the order is COMPLETED, otherwise caps it at 99 and
                // floors it at 0. A raw value of 130 therefore shows as 99 until the server
                // reports completion.
                var _processModel = getOrderStatusAndProgress(currentOrderId)?.let { processModel ->
                    processModel.copy(
                        progress = if (processModel.orderStatus == OrderStatus.COMPLETED)
                            100 else if (processModel.progress >= 100) 99 else max(0, processModel.progress)
                    )
                }
                // If the order is already complete on the first fetch, the code switches straight
                // to NewlyGenerated and never starts polling.
                if (_processModel ?.orderStatus == OrderStatus.COMPLETED) {
                    val avatars = ensureAvatars(AvatarGroup.unlocked.value, currentOrderId)
                    statusFlow.emit(SocialFeedStatus.NewlyGenerated)
                    avatarsFlow.emit(avatars)
                    processingFlow.emit(_processModel)

                    return@launchWithDefaults
                }

                processingFlow.emit(_processModel)

                // This is 0 when the order could not be fetched, is not PROCESSING, or has no
                // start time, and the loop below then waits for a real start time.
                var processAt = _processModel ?.processAt ?: 0L
                // poll the order once a minute
                ticker(60000L, 60000L).also { ticker ->
                    processJob = ticker
                    // The ticker's first event comes after 60 seconds, and this loop suspends the
                    // coroutine until the ticker is cancelled by completion, a new Generating
                    // check or onCleared.
                    for (event in ticker) {
                        // A processAt of 0 means processing has not started yet. Poll until the
                        // order is PROCESSING with a real start time, then count progress from
                        // that time, or until the order is COMPLETED.
                        if (processAt == 0L) {
                            val polled = getOrderStatusAndProgress(currentOrderId)
                            if (polled?.orderStatus == OrderStatus.COMPLETED) {
                                val avatars = ensureAvatars(AvatarGroup.unlocked.value, currentOrderId)
                                statusFlow.emit(SocialFeedStatus.NewlyGenerated)
                                avatarsFlow.emit(avatars)
                                processingFlow.emit(polled?.copy(progress = 100))
                                // Cancelling the channel ends the for loop after this iteration.
                                ticker.cancel()
                            } else polled
                                ?.takeIf { it.orderStatus == OrderStatus.PROCESSING && it.processAt > 0 }
                                ?.also { processModel ->
                                    processingFlow.emit(processModel)
                                    processAt = processModel.processAt
                                }
                        } else {
                            // Once a start time is known, progress comes from the local clock and
                            // the stored processAt. The fetched order serves only to detect
                            // COMPLETED, so a failed fetch just falls back to the time-based
                            // value.
                            _processModel = getOrderStatusAndProgress(currentOrderId)
                            val _progress =
                                ((System.currentTimeMillis() - processAt) * 100 / 10800000).toInt()
                            val progress = if (_processModel ?.orderStatus == OrderStatus.COMPLETED) 100
                            else if (_progress >= 100) 99
                            else max(0, _progress)
                            // Time-based progress is capped at 99, so this branch runs only when
                            // the server reports COMPLETED.
                            if (progress >= 100) {
                                val avatars = ensureAvatars(AvatarGroup.unlocked.value, currentOrderId)
                                statusFlow.emit(SocialFeedStatus.NewlyGenerated)
                                avatarsFlow.emit(avatars)
                                // This copies the current processing value with the status forced
                                // to COMPLETED. If that value is null, null is emitted.
                                processingFlow.emit(
                                    processingFlow.value?.copy(
                                        orderStatus = OrderStatus.COMPLETED,
                                        progress = progress
                                    )
                                )
                                ticker.cancel()
                            } else processingFlow.emit(
                                processingFlow.value?.copy(
                                    progress = progress
                                )
                            )
                        }
                    }
                }

                return@launchWithDefaults
            }
        }
    }

    companion object {

    }

}
