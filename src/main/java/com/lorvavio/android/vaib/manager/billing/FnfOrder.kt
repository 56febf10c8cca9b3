/*
 * Models in-app purchase orders: the FnfOrder interface exposes a product type and ids, the Type
 * hierarchy names each purchasable product, and Request and Response carry order data as JSON. A
 * Type is identified only by its native string, which drives equality, Gson serialization and the
 * lookup map kept in the Type companion. Known types are singleton objects; a native string read
 * from JSON with no matching object becomes a General instance, cached in that map so later reads
 * reuse it. Each class is Parcelable and writes its fields in a fixed order that its CREATOR reads
 * back in the same order.
 */
package com.lorvavio.android.vaib.manager.billing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.settings.fallbackOnError
import app.settings.readGeneric
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.vaib.ai.R

interface FnfOrder : Parcelable {

    val productType: Type?
    val paymentId: String?
    val googleOrderId: String?

    @Keep
    sealed class Type(
        private val nativeId: String,
        open var googleProductId: String,
        @StringRes val resumeDialogTitle: Int,
        @StringRes val resumeDialogMessage: Int,
    ) : Parcelable {
        // General overrides this with its own constructor value, which is also passed up as
        // nativeId, so both paths give the same string.
        open val native: String
            get() = nativeId

        // Only native is compared, so a General whose native is "mini_album" equals MiniAlbum even
        // if googleProductId and resource ids differ; hashCode uses the same key to stay
        // consistent.
        override fun equals(other: Any?): Boolean {
            return native == (other as? Type)?.native
        }

        override fun hashCode(): Int {
            return native.hashCode()
        }

        // For example, AvatarGeneration prints as "AvatarGeneration{ native:AvatarGeneration,
        // googleProductId:vaib_avatar_generation_service }".
        override fun toString(): String {
            return "${this::class.simpleName}{ native:$native, googleProductId:$googleProductId }"
        }

        companion object {

            /**
             * The map is built on first use from every sealed subclass that is an object, keyed by
             * native; General has no object instance, so mapNotNull drops it. The map is mutable
             * because the Gson adapter adds General entries to it.
             */
            @Suppress("INACCESSIBLE_TYPE")
            private val typeMap: MutableMap<String, Type> by lazy {
                kotlin.runCatching {
                    Type::class.sealedSubclasses.mapNotNull { it.objectInstance }
                        .associateBy { it.native }
                        .toMutableMap()
                }.getOrElse {
                    // Falls back to the known object types if the reflective lookup fails
                    mutableMapOf(
                        AvatarGeneration.native to AvatarGeneration,
                        UnWatermark.native to UnWatermark,
                        MiniAlbum.native to MiniAlbum
                    )
                }
            }

            /**
             * This is a linear scan over the cached types comparing googleProductId, so
             * "vaib_mini_album_service" returns MiniAlbum. General entries added while reading
             * JSON have an empty googleProductId, so they only match an empty id. With no match,
             * the result is whatever fallbackOnError returns for the exception and a null
             * fallback.
             */
            fun findByGoogleProductId(productId: String): Type? =
                typeMap.values.firstOrNull { it.googleProductId == productId } ?: IllegalArgumentException(
                    "Unknown googleProductId:$productId"
                ).fallbackOnError(null)

            /**
             * A Type is written as its native string alone, so a General's googleProductId is not
             * stored and comes back empty after reading.
             */
            val gsonAdapter = object : TypeAdapter<Type>() {

                override fun write(out: JsonWriter?, value: Type?) {
                    // A null Type becomes a null String here, which JsonWriter writes as JSON
                    // null.
                    out?.value(value?.native)
                }

                // The mapper passed to readGeneric returns the cached Type for a known native id,
                // or creates, caches and returns General(nativeId, "") for a new one.
                override fun read(reader: JsonReader?): Type? =
                    reader?.readGeneric("FnfOrder.Type",
                        { nativeId -> typeMap.getOrPut(nativeId) { General(nativeId, "") } })

            }
        }

        @Keep
        object AvatarGeneration : Type(
            "AvatarGeneration",
            "vaib_avatar_generation_service",
            R.string.resume_avatar_generation_title,
            R.string.resume_avatar_generation_message
        ), Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The singleton has no state, so this writes a placeholder int that
                // createFromParcel reads back, keeping the parcel position aligned.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AvatarGeneration> {
                override fun createFromParcel(parcel: Parcel): AvatarGeneration {
                    parcel.readInt()
                    // The singleton is returned rather than a new instance, so identity and
                    // equality both hold after unparceling.
                    return AvatarGeneration
                }

                override fun newArray(size: Int): Array<AvatarGeneration?> = arrayOfNulls(size)
            }
        }

        @Keep
        object UnWatermark : Type(
            "unwatermark",
            "vaib_watermark_removal_service",
            R.string.resume_watermark_removal_title,
            R.string.resume_watermark_removal_message
        ), Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // This uses the same placeholder scheme as AvatarGeneration: write one int, read
                // it back, return the singleton.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<UnWatermark> {
                override fun createFromParcel(parcel: Parcel): UnWatermark {
                    parcel.readInt()
                    return UnWatermark
                }

                override fun newArray(size: Int): Array<UnWatermark?> = arrayOfNulls(size)
            }
        }

        @Keep
        object MiniAlbum : Type(
            "mini_album",
            "vaib_mini_album_service",
            R.string.resume_unlock_mini_album_title,
            R.string.resume_unlock_mini_album_message
        ), Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // This uses the same placeholder scheme as the other object types.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<MiniAlbum> {
                override fun createFromParcel(parcel: Parcel): MiniAlbum {
                    parcel.readInt()
                    return MiniAlbum
                }

                override fun newArray(size: Int): Array<MiniAlbum?> = arrayOfNulls(size)
            }
        }

        // General covers native ids that have no object subclass. It shares one pair of resume
        // dialog strings, and unlike the objects it carries both of its values through the parcel.
        @Keep
        class General(
            override val native: String,
            override var googleProductId: String
        ) : Type(
            native,
            googleProductId,
            R.string.resume_general_iap_title,
            R.string.resume_general_iap_message
        ), Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(native)
                out.writeString(googleProductId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<General> {
                    override fun createFromParcel(parcel: Parcel): General {
                        // The fields are read as native then googleProductId, matching
                        // writeToParcel; a null string in the parcel throws on the cast.
                        return General(parcel.readString() as String, parcel.readString() as String)
                    }

                    override fun newArray(size: Int): Array<General?> = arrayOfNulls(size)
                }
            }

        }

    }

    @Keep
    data class Request(
        @SerializedName("product_type") val productType: Type,
        @SerializedName("related_order_id") val relatedOrderId: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable records the concrete Type class, so readParcelable can find that
            // class's CREATOR through the given class loader.
            out.writeParcelable(productType, flags)
            out.writeString(relatedOrderId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Request> {
                override fun createFromParcel(parcel: Parcel): Request {
                    // The !! throws if the parcel held a null productType, because the field is
                    // non-null.
                    return Request(parcel.readParcelable(Request::class.java.classLoader)!!,
                        parcel.readString())
                }

                override fun newArray(size: Int): Array<Request?> = arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Response(
        @SerializedName("payment_id") val paymentId: String,
        @SerializedName("google_pid") val googleProductId: String
    ) : Parcelable {
        /**
         * productType comes from findByGoogleProductId, so it may be null for an unknown id;
         * googleOrderId is always left null here.
         */
        fun toSimpleOrder(): SimpleFnfOrder =
            SimpleFnfOrder(
                productType =
                Type.findByGoogleProductId(googleProductId),
                googleOrderId = null,
                paymentId = paymentId
            )

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(paymentId)
            out.writeString(googleProductId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Response> {
                override fun createFromParcel(parcel: Parcel): Response {
                    // Both strings are read in write order; a null in either throws on the cast.
                    return Response(parcel.readString() as String, parcel.readString() as String)
                }

                override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
            }
        }

    }
}
