/*
 * The categories of work a TaskThread can be tagged with.
 */
package app.executor

internal enum class TaskType {
    ERROR_REQUEST,

    SESSION_REQUEST,

    IO,

    INTERNAL_REPORT,

    DEFAULT;
}
