/*
 * Wraps one Parcelable payload under the JSON key data and lets the wrapper cross a Parcel by
 * writing that payload alone.
 */
package com.lorvavio.android.vaib.http.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GenericResponse<T : Parcelable>(
    @SerializedName("data")
    val data: T
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
    }

    companion object CREATOR : Parcelable.Creator<GenericResponse<*>> {
        override fun createFromParcel(parcel: Parcel): GenericResponse<*> {
            // Reads with this class's loader, so the payload class must be visible to it; a null
            // payload fails at the non-null assertion.
            return GenericResponse<Parcelable>(parcel.readParcelable(GenericResponse::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<GenericResponse<*>?> {
            return arrayOfNulls(size)
        }
    }
}
