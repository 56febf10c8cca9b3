/*
 * Wraps one private SharedPreferences file in typed getters and setters; every Store method reads
 * the lateinit prefs, so any call before init throws UninitializedPropertyAccessException.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store, kept in SharedPreferences; [init] runs once from the Application.
 */
object PreferencesHolder {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        // Calling init again reassigns the same named file, readable by this app only.
        prefs = context.getSharedPreferences("fnf_prefs", Context.MODE_PRIVATE)
    }

    val store = Store()

    class Store {
        fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)
        fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)
        fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)
        fun getFloat(key: String, default: Float): Float = prefs.getFloat(key, default)
        fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
        // The elvis also covers a null from the platform call, so callers always get a set.
        fun getStringSet(key: String, default: Set<String>): Set<String> = prefs.getStringSet(key, default) ?: default
        // Each put opens its own editor and applies it: reads see the value at once while the disk
        // write runs in the background, and a null value removes the key.
        fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
        fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
        fun putFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()
        fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
        fun putStringSet(key: String, value: Set<String>) = prefs.edit().putStringSet(key, value).apply()
    }
}
