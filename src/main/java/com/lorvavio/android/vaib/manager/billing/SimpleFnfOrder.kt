/*
 * A plain FnfOrder with three nullable fields, made parcelable by hand; the creator reads back
 * productType, googleOrderId and paymentId in the order writeToParcel writes them.
 */
package com.lorvavio.android.vaib.manager.billing

import android.os.Parcel
import android.os.Parcelable

data class SimpleFnfOrder(
    override val productType: FnfOrder.Type?,
    override val googleOrderId: String?,
    override val paymentId: String?
) : FnfOrder {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SimpleFnfOrder> = object : Parcelable.Creator<SimpleFnfOrder> {
            override fun createFromParcel(parcel: Parcel): SimpleFnfOrder {
                // readParcelable and readString return null where null was written, so every field
                // round-trips as null.
                return SimpleFnfOrder(
                    productType = parcel.readParcelable(SimpleFnfOrder::class.java.classLoader),
                    googleOrderId = parcel.readString(),
                    paymentId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SimpleFnfOrder?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the class name, which readParcelable needs along with the class
        // loader to rebuild productType.
        out.writeParcelable(productType, flags)
        out.writeString(googleOrderId)
        out.writeString(paymentId)
    }
}
