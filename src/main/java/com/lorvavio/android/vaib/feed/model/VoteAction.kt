/*
 * A vote action carried as an integer code in JSON. The companion's Gson adapter converts codes in
 * both directions.
 */
package com.lorvavio.android.vaib.feed.model

import androidx.annotation.Keep

import app.settings.readGeneric

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@Keep
enum class VoteAction(
    val code: Int,
) {
    Unknown(-1),
    Add(0),
    Remove(1),
    ;

    companion object {
        /**
         * Maps each code to its constant, so 1 gives Remove.
         */
        private val codeMap = values().associateBy { it.code }
        val gsonAdapter =
            object : TypeAdapter<VoteAction>() {
                // Reads the numeric code; unknown codes map to Unknown
                override fun read(reader: JsonReader?) =
                    reader.readGeneric("VoteAction", fromInt = { code: Int ->
                        codeMap[code] ?: Unknown
                    })

                override fun write(
                    writer: JsonWriter?,
                    value: VoteAction?,
                ) {
                    if (writer == null) {
                        return
                    }
                    // A null action is written as JSON null. Otherwise its code is written as a
                    // number, so Remove writes 1.
                    if (value == null || writer.value(value.code.toLong()) == null) {
                        writer.nullValue()
                    }
                }
            }
    }
}
