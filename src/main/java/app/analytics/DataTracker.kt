package app.analytics

import android.app.Application
import com.android.billingclient.api.ProductDetails
import logging.AppLog

/**
 * The app's analytics façade: events and user traits, with their properties. No analytics
 * service is wired in, so each one is written to the log.
 */
object DataTracker {
    private val commonTraits = mutableMapOf<String, Any?>()

    fun initialize(application: Application) = AppLog.info("analytics for ${application.packageName}")

    fun track(event: String, vararg properties: Pair<String, Any?>) =
        AppLog.info("[track] $event ${(commonTraits + properties).entries.joinToString()}")

    fun trackClick(event: String, vararg properties: Pair<String, Any?>) = track(event, *properties)

    fun trackEvent(event: String, vararg properties: Pair<String, Any?>) = track(event, *properties)

    fun trackInstall() = track("Application Installed")

    fun trackInvite() = track("Friend Invited")

    fun onLogin() = track("Logged In")

    fun trackPurchase(offer: ProductDetails.OneTimePurchaseOfferDetails) =
        track("Order Completed", "price" to offer.formattedPrice, "currency" to offer.priceCurrencyCode)

    fun addCommonTraits(vararg traits: Pair<String, Any?>) = commonTraits.putAll(traits)

    fun updateTraits(vararg traits: Pair<String, Any?>) = AppLog.info("[traits] ${traits.joinToString()}")
}
