package app.context

import app.executor.BgTaskService
import app.executor.TaskType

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
            bgTaskService.submit(taskType, Runnable {
                lazyValues.forEach { it.value }
            }).get()
        }
    }
}
