/*
 * Loads all avatar orders and turns them into two LiveData flags that the options sheet's
 * data-bound layout reads.
 */
package com.lorvavio.android.vaib.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.response.OrderStatus
import app.extension.launchWithDefaults
import kotlinx.coroutines.Job
import logging.AppLog
import org.koin.core.component.inject
import app.repository.FnfDataRepository as DataRepository

class CreatePostOptionsViewModel : BaseViewModel() {

    private val repository: DataRepository by inject()

    // true while no order is still processing
    private val mutableProcessing = MutableLiveData(false)
    val processing: LiveData<Boolean> = mutableProcessing

    private val mutableCompleted = MutableLiveData(false)
    val completed: LiveData<Boolean> = mutableCompleted

    /**
     * Returns the launched Job. Both flags keep their false defaults until the check finishes.
     */
    fun checkOrderState(): Job = viewModelScope.launchWithDefaults {
        // The callback only logs a failed response with the last order id. The check then goes on
        // with whatever list the repository returns.
        val avatarOrders = repository.getAllAvatarOrders { lastOrderId, response ->
            AppLog.e(response.error, "lastOrderId: $lastOrderId")
        }
        val firstProcessingOrder = avatarOrders.firstOrNull { it.isStatus(OrderStatus.PROCESSING) }
        // For example, orders [COMPLETED, PROCESSING] give processing false and completed true. An
        // empty list gives processing true and completed false.
        mutableProcessing.value = firstProcessingOrder == null
        val firstCompletedOrder = avatarOrders.firstOrNull { it.isStatus(OrderStatus.COMPLETED) }
        mutableCompleted.value = firstCompletedOrder != null
    }

}
