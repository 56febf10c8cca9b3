/*
 * Wraps a list of Parcelable items under JSON key data and flattens it into a Parcel as a count
 * followed by each item.
 */
package com.lorvavio.android.vaib.http.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ListResponse<T: Parcelable>(
    @SerializedName("data")
    val data: List<T>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many items to read; a two-item list
        // writes 2 and then two items, and an empty one writes only 0.
        parcel.writeInt(data.size) // Write the size of the list
        for (item in data) {
            parcel.writeParcelable(item, flags) // Write each item of the list
        }
    }

    companion object CREATOR : Parcelable.Creator<ListResponse<*>> {
        override fun createFromParcel(parcel: Parcel): ListResponse<*> {
            val listSize = parcel.readInt() // Read the size of the list
            val items = ArrayList<Parcelable?>(listSize)
            for (i in 0 until listSize) {
                items.add(parcel.readParcelable(ListResponse::class.java.classLoader)) // Read each item
            }
            // The element type is erased, so the items come back typed only as Parcelable.
            @Suppress("UNCHECKED_CAST")
            return ListResponse<Parcelable>(items as List<Parcelable>)
        }

        override fun newArray(size: Int): Array<ListResponse<*>?> {
            return arrayOfNulls(size)
        }
    }
}
