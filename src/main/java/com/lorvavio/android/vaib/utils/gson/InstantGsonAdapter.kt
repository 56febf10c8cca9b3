package com.lorvavio.android.vaib.utils.gson

import json.readGeneric

import com.google.gson.TypeAdapter

import y5.JsonReader
import y5.JsonWriter

import java.time.Instant

class InstantGsonAdapter : TypeAdapter<Instant>() {

    override fun write(writer: JsonWriter?, value: Instant?) {
        writer?.value(value?.toString())
    }

    override fun read(reader: JsonReader?): Instant {
        return reader.readGeneric(
            "Instant",
            { string: String ->
                string.takeIf { !it.isBlank() }?.let { Instant.parse(it) } ?: Instant.EPOCH
            }
        )
    }
}
