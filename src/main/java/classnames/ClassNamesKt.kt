package classnames

import kotlin.reflect.KClass as d_2

/**
 * Gets the class name of a [d_2].
 * First checks cache, then calculates the name and stores it in cache.
 */
fun d_2<*>.getCachedName(): String {
    // A cached name skips computeName; a miss computes and stores it.
    return nameCache[this] ?: computeName()
}

private val nameCache: MutableMap<d_2<*>, String> = org.koin.mp.KoinPlatformTools.safeHashMap()

/**
 * Always recomputes and overwrites the cached entry for this key.
 */
fun d_2<*>.computeName(): String {
    return org.koin.mp.KoinPlatformTools.getClassName(this).also {
        nameCache[this] = it
    }
}
