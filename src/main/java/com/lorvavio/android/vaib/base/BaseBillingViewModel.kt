/*
 * Provides a shared base for view models that sell extra in-app products. It asks the backend to
 * create an order, looks up the store product the backend names, and returns the backend payment
 * id paired with that product. Dependencies come from Koin through the KoinComponent on
 * BaseViewModel.
 */
package com.lorvavio.android.vaib.base

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import com.lorvavio.android.vaib.manager.billing.BillingFailure
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import app.network.BackendApi
import app.network.dataOrNull
import org.koin.core.component.inject
import app.repository.FnfDataRepository
import com.haroldadmin.cnradapter.NetworkResponse

open class BaseBillingViewModel : BaseViewModel() {
    // Resolved lazily through Koin
    protected val billingRepository: BackendApi by inject()
    protected val localStore: FnfDataRepository by inject()
    protected val billingManager: BillingManager by inject()

    /**
     * Starts as false, and nothing in this class changes it, so subclasses set it and observers
     * read it.
     */
    val loading = MutableLiveData(false)

    /**
     * Suspends for two calls in order: the backend order request, then the store product query.
     * Every outcome other than backend success ends in an exception.
     */
    suspend fun getExtraIapProduct(
        relatedAvatarOrderId: String?,
        productType: FnfOrder.Type
    ): Pair<String, ProductDetails> {
        val response = billingRepository.createFnfOrder(
            FnfOrder.Request(productType, relatedAvatarOrderId)
        )
        if (response is NetworkResponse.Success) {
            // A success response must carry a body; a null body throws a NullPointerException
            // here.
            val data = response.dataOrNull!!
            val productResponse = billingManager.queryProductDetails(listOf(data.googleProductId))
            // For example, backend data with paymentId "p1" and product id "x" queries ["x"] and
            // returns ("p1", the first details found). An empty query result makes first() throw
            // NoSuchElementException.
            return Pair(data.paymentId, productResponse.first())
        } else {
            when (response) {
                is NetworkResponse.ServerError -> {
                    response.code
                    response.response
                    response.body
                }
                is NetworkResponse.NetworkError -> {
                    response.error
                }
                is NetworkResponse.UnknownError -> {
                    response.code
                    response.response
                    response.error
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Wraps the failed response as NetworkResponse.Error with an empty list, so callers
            // catch BillingFailure rather than inspecting the network result.
            throw BillingFailure.ApiError(
                emptyList(),
                response as NetworkResponse.Error,
            )
        }

    }
}
