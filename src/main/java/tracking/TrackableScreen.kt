package tracking

import app.analytics.DataTracker

/**
 * A screen whose views are tracked: activities, fragments and bottom sheets name themselves here.
 * A screen without a name is not tracked.
 */
interface TrackableScreen {
    val screenName: String?

    /** Sent as properties with each view of the screen. */
    val trackingParams: Array<Pair<String, String>>

    /** Called on each resume, so every return to the screen counts as a view. */
    fun trackScreenView() {
        val name = screenName ?: return
        DataTracker.track("$name Viewed", *trackingParams)
    }
}
