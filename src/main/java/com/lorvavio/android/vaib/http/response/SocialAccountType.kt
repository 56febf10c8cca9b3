/*
 * Maps numeric account-type codes to enum entries, each carrying a display string resource and an
 * icon resource. codeMap indexes the entries by code. gsonAdapter reads a JSON value through
 * readGeneric and looks it up in codeMap, returning UNKNOWN for an unmapped code or a null result.
 * Writing emits the entry's code.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.vaib.ai.R
import app.settings.readGeneric

@Keep
enum class SocialAccountType(
    val code: Int,
    @StringRes
    val displayNameId: Int,
    @DrawableRes
    val iconId: Int
) {
    UNKNOWN(-1, R.string.account_type_unknown, R.drawable.ic_default_contact),
    PHONE(0, R.string.account_type_phone, R.drawable.ic_phone),
    GOOGLE(1, R.string.account_type_google, R.drawable.ic_google);

    companion object {
        private val TAG = SocialAccountType::class.java.simpleName
        val codeMap = values().associateBy { it.code }
        val gsonAdapter = object : TypeAdapter<SocialAccountType>() {
            override fun read(reader: JsonReader): SocialAccountType =
                reader.readGeneric(TAG, fromInt = { code: Int -> codeMap[code] ?: UNKNOWN }) ?: UNKNOWN
            override fun write(writer: JsonWriter?, value: SocialAccountType?) {
                // A null value writes a JSON null, and a null writer writes nothing.
                writer?.value(value?.code)
            }
        }
    }
}
