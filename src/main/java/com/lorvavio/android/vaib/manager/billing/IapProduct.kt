/*
 * Pairs an optional FnfOrder.Type with a Google product id, mapped from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package com.lorvavio.android.vaib.manager.billing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IapProduct(
    @SerializedName("product_type") val productType: FnfOrder.Type?,
    @SerializedName("google_pid") val googleProductId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(productType, flags)
        out.writeString(googleProductId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IapProduct> {
            override fun createFromParcel(parcel: Parcel): IapProduct {
                // Reads in writeToParcel order. A null productType is accepted, but a null product
                // id string throws on the cast.
                return IapProduct(parcel.readParcelable(IapProduct::class.java.classLoader),
                    parcel.readString() as String)
            }

            override fun newArray(size: Int): Array<IapProduct?> = arrayOfNulls(size)
        }
    }
}
