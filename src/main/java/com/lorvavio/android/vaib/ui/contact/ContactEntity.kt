/*
 * Parcelable contact record without the invited flag, in which name and phone number are required.
 * toDto adds the flag to produce a Contact for display.
 */
package com.lorvavio.android.vaib.ui.contact

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ContactEntity(
    val name: String,
    val phoneNumber: String,
    val photoUri: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(phoneNumber)
        out.writeString(photoUri)
    }

    companion object CREATOR : Parcelable.Creator<ContactEntity> {

        override fun newArray(size: Int): Array<ContactEntity?> {
            return arrayOfNulls(size)
        }

        /**
         * Fields are read in the order writeToParcel writes them. A null name or number read back
         * fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): ContactEntity {
            return ContactEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }
    }

    fun toDto(isInvited: Boolean) = Contact(name, phoneNumber, photoUri, isInvited)
}
