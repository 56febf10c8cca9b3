/*
 * Reads the JSON value at the reader's current position and turns it into T with the converter
 * that matches its token type. Each token type needs its own converter, and a missing converter,
 * or one that returns null, throws inside the try. That error is logged with the token and
 * genericTypeName, and the function returns null. JSON null is consumed and needs no converter;
 * arrays, objects, names and end of document are refused and not consumed.
 */
package app.settings

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import logging.AppLog

fun <T> JsonReader?.readGeneric(
    genericTypeName: String = "",
    fromString: ((String) -> T)? = null,
    fromInt: ((Int) -> T)? = null,
    fromLong: ((Long) -> T)? = null,
    fromDouble: ((Double) -> T)? = null,
    fromBoolean: ((Boolean) -> T)? = null,
    onJsonNull: (() -> T)? = null,
): T? {
    // A null reader yields null before anything is peeked or logged.
    val reader = this ?: return null

    // peek runs outside the try, so a read error here reaches the caller instead of being logged.
    val token = reader.peek()
    return try {
        when (token) {
            JsonToken.STRING -> {
                if (null == fromString) throw NullPointerException("[readGeneric] `fromString` must be defined for `JsonToken.STRING`")
                fromString(reader.nextString()) ?: throw NullPointerException("[readGeneric] `fromString` must be defined for `JsonToken.STRING`")
            }
            JsonToken.NUMBER -> {
                // Number converters are tried in order: fromInt, then fromLong, then fromDouble. A number
                // that one can't read (out of its range, or fractional) is left in the reader for the next.
                fromInt?.let { convert -> runCatching { reader.nextInt() }.getOrNull()?.let { return convert(it) } }
                // The `return` in these lets leaves readGeneric at once with the converted value;
                // for example 3000000000 fails nextInt and is then read by nextLong.
                fromLong?.let { convert -> runCatching { reader.nextLong() }.getOrNull()?.let { return convert(it) } }
                (fromDouble?.invoke(reader.nextDouble()))
                    ?: throw NullPointerException("[readGeneric] `fromInt`/`fromLong`/`fromDouble` must be defined for `JsonToken.NUMBER`")
            }
            JsonToken.BOOLEAN -> {
                (fromBoolean?.invoke(reader.nextBoolean()))
                    ?: throw NullPointerException("[readGeneric] `fromBoolean` must be defined for `JsonToken.BOOLEAN`")
            }
            JsonToken.NULL -> {
                reader.nextNull()
                (onJsonNull?.invoke())
            }
            JsonToken.BEGIN_ARRAY,
            JsonToken.END_ARRAY,
            JsonToken.BEGIN_OBJECT,
            JsonToken.END_OBJECT,
            JsonToken.NAME,
            JsonToken.END_DOCUMENT,
            null -> throw NotImplementedError()
        }
    } catch (e: Throwable) {
        AppLog.reportError(e, "Failed to parse input json ($token) as `$genericTypeName`")
        null
    }
}
