package imageloading

/**
 * The three places of an ImageRequest that take a stand-in drawable: shown while loading, when
 * loading fails, and when the request data is null.
 */
enum class DrawableSlot {
    Placeholder,
    Error,
    Fallback,
}
