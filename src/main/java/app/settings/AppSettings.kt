/*
 * Keeps app settings as keyed values in PreferencesHolder.store, read and written through readPref
 * and writePref. Each persisted setting is a Preference that loads once into a MutableStateFlow
 * and writes to storage before updating that flow. Some counts live only in memory. Helpers cover
 * per-scene first-open flags, a generated device id and a set of album payment ids.
 */
package app.settings

import app.preferences.PreferencesHolder
import com.lorvavio.android.vaib.http.response.PaymentMethod
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object AppSettings {
    val paymentMethodsPref = Preference<Set<PaymentMethod>>(
        {
            // Stored codes are mapped through PaymentMethod.codeMap, and codes with no entry are
            // dropped, so the loaded set can be smaller than the stored one.
            readPref<Set<String>>(
                "KEY_PAYMENT_METHODS",
                setOf(),
            ).map {
                PaymentMethod.codeMap[it]

            }.filterNotNull().toSet()
        },
        { newValue ->
            writePref(
                "KEY_PAYMENT_METHODS",
                newValue.map { it.code }.toSet()
            )
        },
    )

    private val loadingState = MutableStateFlow(false)

    val currentThemeBannerImagePref = Preference<String>(
        { readPref("KEY_CURRENT_THEME_BANNER_IMAGE", "") },
        { writePref("KEY_CURRENT_THEME_BANNER_IMAGE", it) },
    )

    val lastSeenThemeBannerImagePref = Preference<String>(
        { readPref("KEY_LAST_SEEN_THEME_BANNER_IMAGE", "") },
        { writePref("KEY_LAST_SEEN_THEME_BANNER_IMAGE", it) },
    )

    val miniAlbumAvatarCountPref = Preference<Int>(
        { readPref("KEY_MINI_ALBUM_AVATAR_COUNT", 50) },
        { writePref("KEY_MINI_ALBUM_AVATAR_COUNT", it) }
    )

    /**
     * Has no writer, so set changes only the in-memory value, and each launch starts again at 3.
     */
    val defaultCountPref = Preference({ 3 })
    val sessionCountFlow = MutableStateFlow(5)

    private val lastAlbumPaymentIdsPref =
        Preference<Set<String>>(
            { readPref<Set<String>>("key_last_album_payment_ids", setOf()) },
            { arrays -> writePref("key_last_album_payment_ids", arrays) }
        )

    fun addLastAlbumPaymentId(id: String?) {
        if (id.isNullOrEmpty()) return
        // Works on a copy because StateFlow ignores a value equal to the current one, so adding
        // into the held set in place would emit no change.
        lastAlbumPaymentIdsPref.set(lastAlbumPaymentIdsPref.get().toMutableSet().also { it.add(id) })
    }

    fun removeLastAlbumPaymentId(id: String?): Boolean {
        if (id.isNullOrEmpty()) return false
        val set = lastAlbumPaymentIdsPref.get().toMutableSet()
        // Writes the set back even when nothing was removed, and the result tells whether the id
        // was present.
        return set.remove(id).also {
            lastAlbumPaymentIdsPref.set(set)
        }
    }

    /**
     * The getter is chosen by the runtime type of defaultValue, so
     * readPref("KEY_MINI_ALBUM_AVATAR_COUNT", 50) calls getInt. Any Set default is read as a
     * string set, and other types return defaultValue without reading.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> readPref(name: String, defaultValue: T): T =
        when (defaultValue) {
            is String -> PreferencesHolder.store.getString(name, defaultValue)
            is Int -> PreferencesHolder.store.getInt(name, defaultValue)
            is Long -> PreferencesHolder.store.getLong(name, defaultValue)
            is Float -> PreferencesHolder.store.getFloat(name, defaultValue)
            is Boolean -> PreferencesHolder.store.getBoolean(name, defaultValue)
            is Set<*> -> PreferencesHolder.store.getStringSet(name, defaultValue as Set<String>)
            else -> defaultValue
        } as T

    fun <T> writePref(name: String, settingValue: T) {
        // Values of other types are ignored, so nothing is stored for them.
        when (settingValue) {
            is String -> PreferencesHolder.store.putString(name, settingValue)
            is Int -> PreferencesHolder.store.putInt(name, settingValue)
            is Float -> PreferencesHolder.store.putFloat(name, settingValue)
            is Boolean -> PreferencesHolder.store.putBoolean(name, settingValue)
            is Long -> PreferencesHolder.store.putLong(name, settingValue)
            is Set<*> -> PreferencesHolder.store.putStringSet(name, settingValue as Set<String>)
        }
    }

    fun isFirstOpen(scene: String): Boolean {
        // Returns true for a scene until setFirstOpen stores a flag for it.
        return PreferencesHolder.store.getBoolean("is_first_open_$scene", true)
    }

    fun setFirstOpen(scene: String, flag: Boolean) {
        PreferencesHolder.store.putBoolean("is_first_open_$scene", flag)
    }

    fun getDeviceId(): String {
        var deviceId = PreferencesHolder.store.getString("device_id") ?: ""
        // A missing or empty id is replaced by a random UUID that is stored, so later calls return
        // the same id.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            PreferencesHolder.store.putString("device_id", deviceId)
        }
        return deviceId
    }

    /**
     * Setting value kept in a lazily created [MutableStateFlow]; [onChanged] is called before every update.
     */
    class Preference<T>(initialValue: () -> T, private val onChanged: ((T) -> Unit)? = null) {
        /**
         * initialValue runs only on the first get, asFlow or set, so later writes to storage that
         * bypass this Preference are not seen.
         */
        private val state by lazy { MutableStateFlow(initialValue()) }
        private fun stateFlow(): MutableStateFlow<T> = state
        fun get(): T = stateFlow().value
        fun asFlow(): StateFlow<T> {
            return stateFlow()
        }

        fun set(settingValue: T) {
            // If onChanged throws, the flow keeps its old value.
            onChanged?.invoke(settingValue)
            stateFlow().value = settingValue
        }
    }
}
