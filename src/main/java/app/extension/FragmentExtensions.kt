/*
 * Ties fragment coroutines to the view lifecycle. collectWithViewLifecycle launches through
 * launchIn, which adds a logging handler, and viewLifecycleScopeSafe falls back to the fragment's
 * own lifecycleScope when no view lifecycle exists.
 */
package app.extension

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.settings.fallbackOnError
import com.lorvavio.android.vaib.base.FnfApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只在编译期限定接收者为 Fragment。
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.assertFragment() {
}

/**
 * 启动协程(当前fragment视图生命周期scope)，并自动路由回流数据
 */
fun <T> Fragment.collectWithViewLifecycle(flow: Flow<T>, collector: FlowCollector<T>) {
    // viewLifecycleOwner throws when the fragment has no view, so call this only while the view
    // exists.
    val scope = viewLifecycleOwner.lifecycleScope
    val viewLifecycle = viewLifecycleOwner.lifecycle
    scope.launchIn {
        // flowWithLifecycle defaults to STARTED, so collection stops below that state and starts a
        // fresh collect on return.
        flow.flowWithLifecycle(viewLifecycle).collect(collector)
    }
}

/**
 * If viewLifecycleOwner throws, the error goes to fallbackOnError and the fragment itself is
 * returned, so the scope lasts until the fragment is destroyed.
 */
val Fragment.viewLifecycleOwnerSafe: LifecycleOwner
    get() = runCatching { viewLifecycleOwner }.onFailure { it.fallbackOnError(Unit) }.getOrElse { this }

/**
 * Fragment [viewLifecycleOwner][Fragment.getViewLifecycleOwner]'s corresponding [LifecycleCoroutineScope].
 */
inline val Fragment.viewLifecycleScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

/**
 * Fragment 视图生命周期对应的 scope，视图生命周期不可用时退回 Fragment 自身的 lifecycleScope
 *
 * 为安全起见，它被拦截异常
 */
inline val Fragment.viewLifecycleScopeSafe: LifecycleCoroutineScope
    get() = viewLifecycleOwnerSafe.lifecycleScope

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.showToast(message: String) {
    // Uses the application context when the fragment is detached.
    Toast.makeText(context ?: FnfApp.appContext, message, Toast.LENGTH_SHORT).show()
}
