/*
 * An enum of feed filters, each with the integer code that is sent to getFeeds. It also provides a
 * Gson adapter that writes each filter as its code and reads a code back into a filter.
 */
package com.lorvavio.android.vaib.feed.model

import androidx.annotation.Keep
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.settings.readGeneric

@Keep enum class FeedFilteringType(val code: Int){
    Unknown (-1),
    All (0),
    Mine (1);

    companion object {

        /**
         * Built once, this maps each code to its enum value, such as 1 to Mine.
         */
        private val codeMap: Map<Int, FeedFilteringType> = values().associateBy {it.code}

        private val gsonAdapter: TypeAdapter<FeedFilteringType> = object: TypeAdapter<FeedFilteringType >() {
            override fun read(reader: JsonReader?): FeedFilteringType? {
                // Unmapped codes fall back to Unknown
                return reader.readGeneric("FeedFilteringType", fromInt = { codeMap[it] ?: Unknown }) as FeedFilteringType?
            }

            override fun write(writer: JsonWriter?, value: FeedFilteringType?) {
                // A null writer writes nothing. A null value is written as JSON null, and any
                // other value as its code, so Mine is written as 1.
                writer ?: return
                value?.let { writer.value(it.code) } ?: writer.nullValue()
            }
        }

        /**
         * Returns the same adapter instance on every call, for registration with Gson.
         */
        fun typeAdapter(): TypeAdapter<FeedFilteringType> {
            return gsonAdapter
        }
    }
}
