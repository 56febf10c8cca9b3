/*
 * Serializes any object to JSON with a Gson built once from default GsonBuilder settings,
 * returning an empty string instead of throwing.
 */
package app.settings

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonSerializer {

    private val builder by lazy {
        GsonBuilder()
    }
    private lateinit var gson: Gson
    init {
        gson = builder.create()
    }

    fun toJson(src: Any?): String {
        return try {
            gson.toJson(src)
        } catch (e: Throwable) {
            ""
        }
    }

}
