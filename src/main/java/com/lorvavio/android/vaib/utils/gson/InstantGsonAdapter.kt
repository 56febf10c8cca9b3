/*
 * Converts Instant to and from JSON as the ISO-8601 text from toString, reading it back through
 * readGeneric with a parse lambda.
 */
package com.lorvavio.android.vaib.utils.gson

import app.settings.readGeneric

import com.google.gson.TypeAdapter

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.time.Instant

class InstantGsonAdapter : TypeAdapter<Instant>() {

    override fun write(writer: JsonWriter?, value: Instant?) {
        // A null Instant goes through value(String?) and so writes JSON null.
        writer?.value(value?.toString())
    }

    override fun read(reader: JsonReader?): Instant? {
        return reader.readGeneric(
            "Instant",
            { string: String ->
                string.takeIf { !it.isBlank() }?.let { Instant.parse(it) } ?: Instant.EPOCH
            }
        )
    }
}
