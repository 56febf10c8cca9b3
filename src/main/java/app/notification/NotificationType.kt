package app.notification

/**
 * The pushes the app shows, by the `notification_type` key of their data.
 */
enum class NotificationType(val key: String) {
    ORDER_COMPLETED("order_completed"),
    ORDER_DAILY_DROP("order_daily_drop");

    companion object {
        fun parse(key: String?): NotificationType? = values().find { it.key.equals(key, true) }
    }
}
