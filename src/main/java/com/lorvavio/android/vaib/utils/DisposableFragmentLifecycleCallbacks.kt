/*
 * Runs a caller-supplied action once a chosen fragment reaches a lifecycle event, then detaches
 * itself. Each override forwards to its lambda only when that lambda is non-null and the
 * fragment's id equals targetFragmentId. That first match also unregisters these callbacks from
 * the manager, if it is still reachable, so later events stop arriving. The manager is held weakly
 * so these callbacks do not keep it alive.
 */
package com.lorvavio.android.vaib.utils

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class DisposableFragmentLifecycleCallbacks(
    fragmentManager: FragmentManager,
    @IdRes private val targetFragmentId: Int,
    private val onCreate: ((Bundle?) -> Unit)?,
    private val onStart: (() -> Unit)?,
    private val onResume: (() -> Unit)?,
    private val onPause: (() -> Unit)?,
    private val onStop: (() -> Unit)?,
    private val onDestroy: (() -> Unit)?,
    private val onViewCreated: ((View, Bundle?) -> Unit)?,
    private val onViewDestroyed: (() -> Unit)?
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Only a weak reference is held; if the manager is gone, unregistering is skipped.
     */
    private val fragmentManagerRef = WeakReference(fragmentManager)

    //======================= Tool =====================

    /**
     * 是目标 Fragment 时注销自身，只回调一次
     */
    private fun isTargetFragment(nowFragment: Fragment): Boolean {
        // Matching uses Fragment.id, so any fragment sharing that id counts as the target.
        val isTarget = targetFragmentId == nowFragment.id
        if (isTarget) fragmentManagerRef.get()?.unregisterFragmentLifecycleCallbacks(this)
        return isTarget
    }

    //======================= FragmentLifecycleCallbacks =====================

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        // isTargetFragment runs only when the lambda for this event is set, so events without one
        // never unregister the callbacks.
        onCreate?.let { if (isTargetFragment(f)) it(savedInstanceState) }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentDestroyed(fm, f)
        onDestroy?.let { if (isTargetFragment(f)) it() }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fm, f)
        onPause?.let { if (isTargetFragment(f)) it() }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        onResume?.let { if (isTargetFragment(f)) it() }
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        super.onFragmentStarted(fm, f)
        onStart?.let { if (isTargetFragment(f)) it() }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        super.onFragmentStopped(fm, f)
        onStop?.let { if (isTargetFragment(f)) it() }
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?
    ) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
        onViewCreated?.let { if (isTargetFragment(f)) it(v, savedInstanceState) }
    }


    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentViewDestroyed(fm, f)
        onViewDestroyed?.let { if (isTargetFragment(f)) it() }
    }
}
