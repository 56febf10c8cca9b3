/*
 * Parcelable contact used by the contact list: name, phone number, optional photo URI and an
 * invited flag. The fields are written to and read from a parcel by hand, in the same order.
 */
package com.lorvavio.android.vaib.ui.contact

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Contact(
    val name: String? = null,
    val phoneNumber: String = "",
    val photoUri: String? = null,
    val isInvited: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(phoneNumber)
        out.writeString(photoUri)
        // The flag is written as an int, 1 for true, and reading treats any nonzero value as true.
        out.writeInt(if (isInvited) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Contact> {

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }
    }
}
