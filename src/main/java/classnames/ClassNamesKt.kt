package classnames

import kotlin.reflect.KClass

/**
 * Gets the class name of a [KClass].
 * First checks cache, then calculates the name and stores it in cache.
 */
fun KClass<*>.getCachedName(): String {
    // A cached name skips computeName; a miss computes and stores it.
    return nameCache[this] ?: computeName()
}

private val nameCache: MutableMap<KClass<*>, String> = org.koin.mp.KoinPlatformTools.safeHashMap()

/**
 * Always recomputes and overwrites the cached entry for this key.
 */
fun KClass<*>.computeName(): String {
    return org.koin.mp.KoinPlatformTools.getClassName(this).also {
        nameCache[this] = it
    }
}
