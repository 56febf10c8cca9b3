/*
 * Routes all of the app's logging to Timber. Many alias methods map onto the debug, info, warn and
 * error levels. Tagged attaches a tag to each message, and the top-level functions give call sites
 * a shorter form. Methods that take Any? go through write, which uses Timber's Throwable overload
 * when the value is one.
 */
package logging

import timber.log.Timber

/**
 * The app's logger: a thin façade over Timber, under the names its callers use.
 */
object AppLog {
    fun log(message: String) = Timber.d(message)
    /**
     * The priority is an android.util.Log constant that is passed on unchanged; for example,
     * Log.WARN logs at warning level.
     */
    fun log(priority: Int, message: String?) = Timber.log(priority, message)
    /**
     * Unlike debug(String), this accepts any value, so a Throwable passed here is logged with its
     * stack trace at DEBUG.
     */
    fun d(message: Any?) = write(android.util.Log.DEBUG, message)
    fun debug(message: String) = Timber.d(message)
    fun i(message: String) = Timber.i(message)
    fun info(message: Any?) = write(android.util.Log.INFO, message)
    fun warn(message: String) = Timber.w(message)
    fun warning(message: String) = Timber.w(message)
    fun error(message: Any?) = write(android.util.Log.ERROR, message)
    fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)
    fun e(throwable: Throwable?, message: String) = Timber.e(throwable, message)
    fun errorWithCause(throwable: Throwable?, message: String) = Timber.e(throwable, message)
    fun exception(throwable: Throwable?) = Timber.e(throwable)
    fun logException(throwable: Throwable?) = Timber.e(throwable)
    fun logError(message: Any?) = write(android.util.Log.ERROR, message)
    fun logErrorWithMessage(throwable: Throwable?, message: String) = Timber.e(throwable, message)
    fun reportError(throwable: Throwable?, message: String) = Timber.e(throwable, message)
    /**
     * Each call builds a new Tagged object. Timber.tag applies only to the next log call, so
     * Tagged sets it again before every message.
     */
    fun tag(tag: String) = Tagged(tag)

    /**
     * Keeps only the tag; every method sets it on Timber just before writing.
     */
    class Tagged(private val tag: String) {
        fun log(message: String) = Timber.tag(tag).d(message)
        fun error(throwable: Throwable?, message: String) = Timber.tag(tag).e(throwable, message)
    }

    /** A Throwable is logged with its stack trace, anything else by its text. */
    private fun write(priority: Int, message: Any?) =
        if (message is Throwable) Timber.log(priority, message) else Timber.log(priority, message.toString())
}

fun log(message: String) = AppLog.log(message)

/**
 * The extension and the top-level log(String) would both compile to a static log(String) on the
 * same file class, so this name keeps their JVM signatures apart.
 */
@JvmName("logThis")
fun String.log() = AppLog.log(this)

/**
 * With no message, the throwable alone goes to exception; with a message, both go to
 * error(Throwable, String).
 */
fun logError(throwable: Throwable, message: String? = null) =
    if (message == null) AppLog.exception(throwable) else AppLog.error(throwable, message)
