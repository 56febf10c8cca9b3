/*
 * Replaces a null receiver with a given default, false or zero.
 */
package app.settings

fun <T : Any> T?.orDefault(default: T): T {
    return this ?: NullPointerException(default::class.toString()).fallbackOnError(default)
}

fun Boolean?.orFalse() = this ?: false

fun Int?.orZero() = this ?: 0

fun <T> Throwable.fallbackOnError(returnIfRelease: T): T {
    return returnIfRelease
}
