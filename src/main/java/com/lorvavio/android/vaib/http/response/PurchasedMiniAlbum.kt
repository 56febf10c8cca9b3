/*
 * Holds one purchased mini album, decoded by Gson from the JSON keys named in each @SerializedName
 * and exposed through IMiniAlbum and FnfOrder. It is also Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the seven fields in the same order and with matching types.
 */
package com.lorvavio.android.vaib.http.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.google.gson.annotations.SerializedName
import java.time.Instant

@Keep
data class PurchasedMiniAlbum(
    @SerializedName("mini_album_id")
    val miniAlbumId: String,
    @SerializedName("amount")
    override val amount: Int,
    @SerializedName("cover")
    override val coverUrl: String?,
    @SerializedName("unlocked_date")
    val unlockedDate: Instant?,
    @SerializedName("external_transaction_id")
    override val googleOrderId: String?,
    @SerializedName("payment_id")
    override val paymentId: String?,
    @SerializedName("product_type")
    override val productType: FnfOrder.Type?
) : Parcelable,
    IMiniAlbum,
    FnfOrder {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the contract with createFromParcel, so adding, removing or reordering a field
     * here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(miniAlbumId)
        out.writeInt(amount)
        out.writeString(coverUrl)
        // Instant goes through Java serialization, so it is read back with readSerializable and a
        // cast.
        out.writeSerializable(unlockedDate)
        out.writeString(googleOrderId)
        out.writeString(paymentId)
        out.writeParcelable(productType, flags)
    }

    companion object CREATOR : Parcelable.Creator<PurchasedMiniAlbum> {
        override fun createFromParcel(parcel: Parcel): PurchasedMiniAlbum {
            // miniAlbumId is asserted non-null on read to match its non-null type, so a parcel
            // holding null there throws.
            return PurchasedMiniAlbum(
                miniAlbumId = parcel.readString()!!,
                amount = parcel.readInt(),
                coverUrl = parcel.readString(),
                unlockedDate = parcel.readSerializable() as Instant?,
                googleOrderId = parcel.readString(),
                paymentId = parcel.readString(),
                productType = parcel.readParcelable<FnfOrder.Type>(PurchasedMiniAlbum::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PurchasedMiniAlbum?> {
            return arrayOfNulls(size)
        }
    }
}
