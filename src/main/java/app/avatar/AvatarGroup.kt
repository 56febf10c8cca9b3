package app.avatar

/**
 * The groups an order's generated avatars come in, by their `group_type` on the wire.
 */
@Suppress("EnumEntryName")
enum class AvatarGroup(val value: String) {
    today("today"),
    upcoming("upcoming"),
    unlocked("unlocked"),
}
