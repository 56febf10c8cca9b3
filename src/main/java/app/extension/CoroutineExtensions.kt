package app.extension

import timber.log.Timber
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenResumed
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

/**
 * 捕获上游异常，交给当前协程上下文中的 CoroutineExceptionHandler 处理，
 * [shouldRecollect] 返回 true 时重新收集。
 */
fun <T> Flow<T>.catchRecollect(shouldRecollect: suspend (Throwable) -> Boolean): Flow<T> =
    catch { throwable ->
        // 记录获取协程上下文中的异常
        coroutineContext[CoroutineExceptionHandler]
            ?.handleException(coroutineContext, throwable)
        // On a match, emit a freshly wrapped copy of the same upstream so later failures are
        // caught again; each retry nests one more collector. A false result ends the flow normally
        // without rethrowing.
        if (shouldRecollect(throwable)) emitAll(catchRecollect(shouldRecollect))
    }

/**
 * 协程作用域中上下文添加异常自动记录
 */
private fun CoroutineScope.addLoggingHandler(context: CoroutineContext) =
    (coroutineContext + context).let { mergedContext ->
        if (mergedContext[CoroutineExceptionHandler] != null) mergedContext
        else
            mergedContext + LoggingExceptionHandler()
    }

/**
 * 拦截协程异常，记录错误日志。
 */
private class LoggingExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Only added when neither the scope nor the launch context already holds a handler, so it
     * never replaces one.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("CoroutineExceptionHandler").e(exception, "[] scope launch error, CoroutineContext:$context")
    }
}

/**
 * 全局 scope
 */
val getGlobalMainScope: CoroutineScope
    get() = Timber.w(Exception("Using unrecommended `GlobalMainScope`")).run { cachedGlobalMainScope }

private val cachedGlobalMainScope: CoroutineScope
    get() {
        return globalMainScopeLazy.value
    }

/**
 * Built on first access under the default synchronized lazy, then shared by every caller.
 */
private val globalMainScopeLazy = lazy(GlobalMainScopeFactory)

/**
 * GlobalScope's context is empty, so this scope gets a SupervisorJob: nothing cancels it, and one
 * failed child does not cancel the others.
 */
private object GlobalMainScopeFactory : () -> CoroutineScope {
    override fun invoke() =
        CoroutineScope(GlobalScope.coroutineContext + SupervisorJob() + Dispatchers.Main + CoroutineName("GlobalMainScope"))
}

/**
 * Collects with no action, for upstream side effects; collection restarts from the beginning each
 * time the owner reaches lifecycleState.
 */
fun <T> Flow<T>.launchRepeatIn(lifecycleOwner: LifecycleOwner, lifecycleState: Lifecycle.State): Job {
    return lifecycleOwner.launchRepeatSafely(lifecycleState) { this@launchRepeatIn.collect() }
}

/**
 * 应用在前台时:执行代码块, 应用在后台时：重新回到前台时重新执行代码块。全部执行完毕时：自动取消执行。
 */
fun LifecycleOwner.launchRepeatSafely(lifecycleState: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launchIn { repeatOnLifecycle(lifecycleState, block) }

/**
 * 启动协程，上下文中没有 CoroutineExceptionHandler 时自动添加异常日志记录
 */
fun CoroutineScope.launchIn(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
) = launch(addLoggingHandler(context), start, block)

/**
 * Runs the given block in a coroutine when the [Lifecycle] is at least in [Lifecycle.State.RESUMED] state.
 *
 * This method is useful to ensure the execution of tasks only when activity is in resumed state,
 * usually to update the UI.
 *
 * It will automatically pause the coroutine if application goes to background and will resume it
 * when the application becomes foreground again.
 */
public fun LifecycleOwner.launchWhenResumedSafely(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job =
    lifecycleScope.launchIn(context) {
        lifecycle.whenResumed(block)
    }

/**
 * Mimics RxJava's `throttleFirst`: a value is emitted only if more than [windowDuration] ms
 * have passed since the last emitted value.
 */
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> =
    flow {
        // Per-collector state; starting at 0 lets the first value through. Window 500: values at
        // 1000, 1300, 1600 ms emit 1000 and 1600.
        var lastEmitTime = 0L
        collect { upstream ->
            val currentTime = System.currentTimeMillis()
            // Strictly greater, so a value exactly windowDuration after the last emission is
            // dropped.
            if (currentTime - lastEmitTime > windowDuration) {
                lastEmitTime = currentTime
                emit(upstream)
            }
        }
    }

/**
 * 回流时可以加上 初始值, 防止首次不发出
 */
fun <T> SharedFlow<T>.withInitialValue(init: T): Flow<T> = merge(flowOf(init), this)

/**
 * Launches with the logging exception handler, or with [exceptionHandler] where one is given.
 */
fun CoroutineScope.launchWithDefaults(
    exceptionHandler: CoroutineExceptionHandler? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchIn(exceptionHandler ?: EmptyCoroutineContext, block = block)

fun launchWithDefaults(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launchWithDefaults(block = block)
