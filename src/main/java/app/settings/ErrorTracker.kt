/*
 * Wraps Bugsnag so that every outgoing report first checks reportingEnabled. init must run before
 * the other calls: it starts the client and tags reports with the device id. reportException
 * attaches optional params as metadata. reportError also logs locally, then wraps the name in a
 * RuntimeException that carries any original throwable as its cause. reportBillingError builds
 * such a report from a BillingFailure.
 */
package app.settings

import android.content.Context
import logging.AppLog
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback
import com.bugsnag.android.Severity
import com.lorvavio.android.vaib.manager.billing.BillingFailure
import com.lorvavio.android.vaib.utils.FragmentLifecycleEvent

object ErrorTracker {

    // Reports are sent only from the "prd" build
    private val reportingEnabled = "prd".equals("prd", ignoreCase = true)

    fun init(androidContext: Context) {
        if (reportingEnabled) {
            Bugsnag.start(androidContext)
            Bugsnag.setUser(AppSettings.getDeviceId(), "", "")
        }
    }

    fun recordFragmentBreadcrumb(event: FragmentLifecycleEvent) {
        if (reportingEnabled) {
            // Anonymous fragment classes have no simple name, so the fragment's toString is used
            // as the breadcrumb message instead.
            Bugsnag.leaveBreadcrumb(
                event.f::class.simpleName ?: event.f.toString(),
                mapOf("Fragment" to event.f.toString(), "Lifecycle" to event::class.simpleName),
                BreadcrumbType.NAVIGATION
            )
        }
    }

    fun reportException(throwable: Throwable, params: Map<String, Any?>? = null) {
        if (reportingEnabled) {
            // A callback is built only when params are given; with null params notify gets no
            // callback and the event is sent unchanged.
            val eventFunc = params?.let { x ->
                OnErrorCallback { event ->
                    event.addParamsToEvent(x)
                }
            }
            runCatching { Bugsnag.notify(throwable, eventFunc) }
        }
    }

    fun reportError(
        name: String,
        params: Map<String, Any?>,
        throwable: Throwable? = null,
        severity: Severity? = null,
        unhandled: Boolean? = null
    ) {
        // Both the local log and the notify call sit inside runCatching, so an exception from
        // either is swallowed and never reaches the caller.
        runCatching {
            AppLog.error(throwable, """[ErrorTracker]
                name:$name
                custom severity:$severity
                custom unhandled:$unhandled
                params:$params""".trimMargin())
            if (reportingEnabled) {
                // The name becomes the message of a fresh exception created here, so the report
                // carries this call's stack trace, with the passed throwable chained as its cause.
                val t = RuntimeException(name)
                throwable?.also { t.initCause(it) }
                Bugsnag.notify(t) { x ->
                    x.addParamsAndFlags(params, severity, unhandled)
                }
            }
        }
    }

    fun reportBillingError(throwable: Throwable) {
        val failure = throwable as? BillingFailure
        // Throwables that are not a BillingFailure are always reported; a BillingFailure is
        // reported only when its reportError flag is true.
        if (failure?.reportError ?: true) {
            reportError(
                "IAP_ERROR:${throwable.message}",
                params = mapOf(
                    "toString" to throwable.toString(),
                    "paymentIds" to (failure?.purchaseTokens).toString(),
                    "productTypes" to (failure?.productTypes).toString()
                ),
                throwable = throwable
            )
        }
    }

    /**
     * Returning true from an OnErrorCallback tells Bugsnag to keep and send the event; false would
     * drop it.
     */
    private fun Event.addParamsToEvent(params: Map<String, Any?>): Boolean {
        addMetadata("params", params)
        return true
    }

    private fun Event.addParamsAndFlags(
        params: Map<String, Any?>,
        severity: Severity?,
        unhandled: Boolean?
    ): Boolean {
        addMetadata("params", params)
        // A null severity or unhandled leaves Bugsnag's own value for that field in place.
        if (severity != null) setSeverity(severity)
        if (unhandled != null) setUnhandled(unhandled)
        return true
    }
}
