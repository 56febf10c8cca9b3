/*
 * Backs an album landing screen by holding the current avatar order and three avatar lists, today,
 * upcoming and unlocked, as LiveData. loadAvatars fetches the three groups in parallel, wraps each
 * item with a lock flag and raises a loading flag around the fetch. loadAvatarsByGroup fetches one
 * group from a cursor into a separate raw-response LiveData. The order's id is sent with every
 * avatar request. refreshCurrentOrder reloads the order, and getRemoveWatermarkProduct uses it to
 * create a watermark-removal purchase.
 */
package com.lorvavio.android.vaib.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.response.AvatarListResponse
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.manager.billing.BillingFailure
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.haroldadmin.cnradapter.NetworkResponse
import logging.AppLog
import app.avatar.AvatarGroup
import app.extension.launchWithDefaults
import app.extension.showServerError
import app.network.BackendApi
import app.network.dataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.koin.core.component.inject

class AlbumLandingViewModel(initAvatarOrder: AvatarOrder?) : BaseViewModel() {
    private val fnfApi: BackendApi by inject()
    private val billingManager: BillingManager by inject()

    private val todayAvatars = MutableLiveData<List<Avatar>>(emptyList())
    private val upcomingAvatars = MutableLiveData<List<Avatar>>(emptyList())
    private val unlockedAvatars = MutableLiveData<List<Avatar>>(emptyList())
    private val avatarListResponse = MutableLiveData<AvatarListResponse>()
    private val orderData = MutableLiveData<AvatarOrder?>(initAvatarOrder)
    /**
     * True only when the order has an extra label of type UnWatermark. A null order or null labels
     * give false, and the value is recomputed whenever orderData changes.
     */
    private val watermarkRemovable = orderData.map { o ->
        o?.extraLabels?.any { it.type == FnfOrder.Type.UnWatermark } ?: false
    }
    private val loading = MutableLiveData(false)


    /**
     * Null until an order is passed in or loaded, so avatar requests then go out with a null
     * orderId.
     */
    private fun getCurrentOrderId(): String? = orderData.value?.id

    // Runs in the caller's scope so the request is a child of the loading job
    private fun CoroutineScope.getAvatarsAsync(group: AvatarGroup): Deferred<AvatarListResponse?> =
        async {
            // dataOrNull yields null for a failed response, so a failed group ends up posting null
            // rather than an empty list.
            fnfApi.getAvatars(
                groupType = group.value,
                orderId = getCurrentOrderId(),
                miniAlbumId = null,
            ).dataOrNull
        }

    fun loadAvatars() {
        viewModelScope.launchWithDefaults {
            loading.value = true
            try {
                // All three requests start before any await, so they run concurrently. Results are
                // still posted in the fixed order today, upcoming, unlocked, whichever finishes
                // first.
                val deferredTodayResponse = getAvatarsAsync(AvatarGroup.today)
                val deferredUnLockResponse = getAvatarsAsync(AvatarGroup.unlocked)
                val deferredUpcomingResponse = getAvatarsAsync(AvatarGroup.upcoming)

                // A null response or null data posts null, which replaces the initial empty list
                // seen by observers.
                todayAvatars.postValue(deferredTodayResponse.await()?.let { response ->
                    response.data?.map {
                        Avatar(
                            rawResponse = it,
                            isLocked = false,
                            hasMore = response.hasMore
                        )
                    }
                })

                upcomingAvatars.postValue(deferredUpcomingResponse.await()?.let { response ->
                    response.data?.map {
                        Avatar(
                            rawResponse = it,
                            isLocked = true,
                            hasMore = response.hasMore
                        )
                    }
                })

                unlockedAvatars.postValue(deferredUnLockResponse.await()?.let { response ->
                    response.data?.map {
                        Avatar(
                            rawResponse = it,
                            isLocked = false,
                            hasMore = response.hasMore
                        )
                    }
                })
            } catch (e: Throwable) {
                // An exception from any await skips the remaining posts, so lists not yet posted
                // keep their previous values.
                AppLog.logException(e)
            }
            // This runs after the catch as well, so the flag returns to false after a failure too.
            loading.value = false
        }
    }

    fun getAvatarListResponse(): MutableLiveData<AvatarListResponse> {
        return avatarListResponse
    }

    /**
     * A null group does nothing. avatarId is the startingAfter cursor, so a null avatarId asks for
     * the first page.
     */
    fun loadAvatarsByGroup(avatarGroup: String?, avatarId: String?) {
        if (avatarGroup == null) return
        viewModelScope.launchWithDefaults {
            val response = fnfApi.getAvatars(
                groupType = avatarGroup,
                startingAfter = avatarId,
                orderId = getCurrentOrderId(),
                miniAlbumId = null,
            )
            // A success replaces the whole value with the new page rather than appending it.
            // Response kinds other than Success and Error are ignored.
            if (response is NetworkResponse.Success) {
                avatarListResponse.value = response.body
            } else if (response is NetworkResponse.Error) {
                AppLog.logError("fnfApi.getAvatars failed: $response")
                response.showServerError()
            }
        }
    }

    fun getAvatarOrder(): LiveData<AvatarOrder?> = orderData
    fun getTodayAvatars(): LiveData<List<Avatar>> = todayAvatars
    fun getWatermarkRemovable(): LiveData<Boolean> = watermarkRemovable
    fun getLoading(): MutableLiveData<Boolean> = loading
    fun getUnlockedAvatars(): LiveData<List<Avatar>> = unlockedAvatars
    fun getUpcomingAvatars(): LiveData<List<Avatar>> = upcomingAvatars

    /**
     * Throws NullPointerException when there is no order and BillingFailure.ApiError on a network
     * error. Otherwise it creates an UnWatermark order tied to the current one, then looks up the
     * product details for its Google product id. It returns the paymentId paired with the first
     * details, and first() throws if the query returns an empty list.
     */
    suspend fun getRemoveWatermarkProduct(): Pair<String, ProductDetails> {
        val orderId = getCurrentOrderId() ?: throw NullPointerException("null AvatarOrder")
        val req = FnfOrder.Request(
            productType = FnfOrder.Type.UnWatermark,
            relatedOrderId = orderId,
        )
        val resFnfOrder = fnfApi.createFnfOrder(req)
        if (resFnfOrder is NetworkResponse.Error) {
            throw BillingFailure.ApiError(emptyList(), resFnfOrder)
        }
        val fnfOrder = resFnfOrder.dataOrNull!!
        val pds = billingManager.queryProductDetails(listOf(fnfOrder.googleProductId))
        return fnfOrder.paymentId to pds.first()
    }

    /**
     * With no order id, this logs and returns without a request. A success replaces orderData,
     * which also updates watermarkRemovable. A failure keeps the old order.
     */
    fun refreshCurrentOrder() {
        val orderId = getCurrentOrderId()
        if (orderId == null) {
            AppLog.logError("Null currentAvatarOrderId")
            return
        }
        viewModelScope.launchWithDefaults {
            val res = fnfApi.getAvatarOrder(orderId)
            if (res is NetworkResponse.Success) {
                orderData.value = res.body
            } else {
                AppLog.logError("getOrder(orderId=$orderId) failed:$res")
            }
        }
    }
}
