/*
 * Builds a DisposableFragmentLifecycleCallbacks tied to this FragmentManager and the target
 * fragment's id, with an optional lambda for each lifecycle stage, then registers it and returns
 * the same instance.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorvavio.android.vaib.utils.DisposableFragmentLifecycleCallbacks

fun FragmentManager.registerLifecycleCallbacks(
    targetFragment: Fragment,
    recursive: Boolean = false,
    onCreate: ((Bundle?) -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onResume: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onDestroy: (() -> Unit)? = null,
    onViewCreated: ((view: View, savedInstanceState: Bundle?) -> Unit)? = null,
    onViewDestroyed: (() -> Unit)? = null
): FragmentManager.FragmentLifecycleCallbacks {
    val result = DisposableFragmentLifecycleCallbacks(
        this,
        targetFragment.id,
        onCreate,
        onStart,
        onResume,
        onPause,
        onStop,
        onDestroy,
        onViewCreated,
        onViewDestroyed
    )
    // With recursive set to true, the callbacks are also registered on all child FragmentManagers,
    // so events of nested fragments are reported too.
    registerFragmentLifecycleCallbacks(result, recursive)
    return result
}
