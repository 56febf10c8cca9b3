package app.context

import com.bugsnag.android.internal.BackgroundTaskService as BgTaskService
import com.bugsnag.android.internal.TaskType

abstract class ModuleBase {

    private val lazyValues = mutableListOf<Lazy<*>>()

    /**
     * Only values registered here are resolved by runAllOn; default lazy is synchronized across
     * threads.
     */
    fun <T> registerLazy(initializer: () -> T): Lazy<T> {
        val lazyValue = lazy { initializer() }
        lazyValues.add(lazyValue)
        return lazyValue
    }

    /**
     * Resolves every registered lazy value on a background task and waits for it; failures are ignored.
     */
    fun runAllOn(bgTaskService: BgTaskService, taskType: TaskType) {
        runCatching {
            bgTaskService.submitTask(taskType, Runnable {
                lazyValues.forEach { it.value }
            }).get()
        }
    }
}
