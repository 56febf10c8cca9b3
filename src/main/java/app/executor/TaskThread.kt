/*
 * A Thread subclass that also carries the TaskType it was created for.
 */
package app.executor

internal class TaskThread(
    runnable : Runnable,
    name : String,
    val taskType: TaskType
) : Thread(runnable, name)
