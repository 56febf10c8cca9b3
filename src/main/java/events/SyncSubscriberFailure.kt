/*
 * Supplies, only when invoked, an error message naming the class whose synchronous subscriber
 * failed.
 */
package events

internal class SyncSubscriberFailure(
    private val clazz: Class<*>,
) : () -> String {
    override fun invoke(): String = "Failed to add synchronous subscriber for class: $clazz"
}
