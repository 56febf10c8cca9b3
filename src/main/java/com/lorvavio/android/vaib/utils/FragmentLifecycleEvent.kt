/*
 * Turns fragment lifecycle notifications into values: one data class per
 * FragmentManager.FragmentLifecycleCallbacks hook, each holding the manager, the fragment and that
 * hook's extra arguments. Because the interface is sealed, a when over an event can cover every
 * case without an else branch.
 */
package com.lorvavio.android.vaib.utils

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

@Keep
sealed interface FragmentLifecycleEvent {
    /**
     * Every case exposes the fragment and its manager here, so callers can read them without
     * matching the case first.
     */
    val f: Fragment
    val fm: FragmentManager

    @Keep
    data class PreAttached(override val fm: FragmentManager, override val f: Fragment, val context: Context) : FragmentLifecycleEvent
    @Keep
    data class Attached(override val fm: FragmentManager, override val f: Fragment, val context: Context) : FragmentLifecycleEvent
    @Keep
    data class PreCreated(override val fm: FragmentManager, override val f: Fragment, val savedInstanceState: Bundle?) : FragmentLifecycleEvent
    @Keep
    data class Created(override val fm: FragmentManager, override val f: Fragment, val savedInstanceState: Bundle?) : FragmentLifecycleEvent
    @Keep
    data class ViewCreated(override val fm: FragmentManager, override val f: Fragment, val v: View, val savedInstanceState: Bundle?) : FragmentLifecycleEvent
    /**
     * From here on the cases carry no extra argument, so data-class equality rests only on fm and
     * f: two Started events for the same fragment and manager are equal.
     */
    @Keep
    data class Started(override val fm: FragmentManager, override val f: Fragment) : FragmentLifecycleEvent
    @Keep
    data class Resumed(override val fm: FragmentManager, override val f: Fragment) : FragmentLifecycleEvent
    @Keep
    data class Paused(override val fm: FragmentManager, override val f: Fragment) : FragmentLifecycleEvent
    @Keep
    data class Stopped(override val fm: FragmentManager, override val f: Fragment) : FragmentLifecycleEvent
    @Keep
    data class SaveInstanceState(
        override val fm: FragmentManager,
        override val f: Fragment,
        val outState: Bundle
    ) : FragmentLifecycleEvent
    @Keep
    data class ViewDestroyed(override val fm: FragmentManager, override val f: Fragment) : FragmentLifecycleEvent
    @Keep
    data class Destroyed(override val fm: FragmentManager, override val f: Fragment) : FragmentLifecycleEvent
    @Keep
    data class Detached(override val fm: FragmentManager, override val f: Fragment) : FragmentLifecycleEvent
}
