/*
 * Logs each fragment lifecycle callback it receives and records each one as an error-tracking
 * breadcrumb, skipping NavHostFragment instances. Every override follows the same path. It asks
 * buildLogMessage for a text naming the host activity and the fragment. When that text is
 * non-null, it sends the text to AppLog.info and passes the matching FragmentLifecycleEvent to
 * ErrorTracker.recordFragmentBreadcrumb. The activity is held only weakly, so the logger does not
 * keep it alive.
 */
package com.lorvavio.android.vaib.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.lorvavio.android.vaib.utils.FragmentLifecycleEvent
import app.settings.ErrorTracker
import java.lang.ref.WeakReference
import logging.AppLog

class FragLifecycleLogger(activity: Activity) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * If the activity has been collected, get() returns null, and the message then reads
     * "hostActivity:null".
     */
    private val activityRef = WeakReference(activity)

    /**
     * NavHostFragment is the only type filtered out, and the null result makes every caller's
     * ?.let skip both the log line and the breadcrumb.
     */
    private fun buildLogMessage(fragment: Fragment): String? {
        if (fragment is NavHostFragment) return null

        // trimIndent strips the shared indentation, which leaves three lines: a header, the
        // activity and the fragment.
        return """
            log lifecycle:
            hostActivity:${activityRef.get()}
            fragment:$fragment
        """.trimIndent()
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        buildLogMessage(f)?.let {
            AppLog.info(it)
            // The breadcrumb is sent only inside the let block, so it is filtered the same way as
            // the log line; the saved state is passed along as given and may be null.
            ErrorTracker.recordFragmentBreadcrumb(FragmentLifecycleEvent.Created(fm, f, savedInstanceState))
        }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        buildLogMessage(f)?.let {
            AppLog.info(it)
            ErrorTracker.recordFragmentBreadcrumb(FragmentLifecycleEvent.Destroyed(fm, f))
        }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        buildLogMessage(f)?.let {
            AppLog.info(it)
            ErrorTracker.recordFragmentBreadcrumb(FragmentLifecycleEvent.Paused(fm, f))
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        buildLogMessage(f)?.let {
            AppLog.info(it)
            ErrorTracker.recordFragmentBreadcrumb(FragmentLifecycleEvent.Resumed(fm, f))
        }
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        buildLogMessage(f)?.let {
            AppLog.info(it)
            ErrorTracker.recordFragmentBreadcrumb(FragmentLifecycleEvent.Started(fm, f))
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        buildLogMessage(f)?.let {
            AppLog.info(it)
            ErrorTracker.recordFragmentBreadcrumb(FragmentLifecycleEvent.Stopped(fm, f))
        }
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        buildLogMessage(f)?.let {
            AppLog.info(it)
            // Unlike the other events, this one also carries the newly created view.
            ErrorTracker.recordFragmentBreadcrumb(
                FragmentLifecycleEvent.ViewCreated(
                    fm,
                    f,
                    v,
                    savedInstanceState
                )
            )
        }
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        buildLogMessage(f)?.let {
            AppLog.info(it)
            ErrorTracker.recordFragmentBreadcrumb(FragmentLifecycleEvent.ViewDestroyed(fm, f))
        }
    }
}
