/*
 * Packages the order a resumed billing flow should pay for, together with an entry channel, and
 * carries it through a Parcel. Instances come only from create, which resolves the payable order,
 * or from CREATOR, since the constructor is private. writeToParcel and createFromParcel must
 * handle the four fields in the same order. equals, hashCode and toString are written by hand over
 * those same four fields.
 */
package com.lorvavio.android.vaib.manager.billing

import android.os.Parcel
import android.os.Parcelable
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.OrderStatus
import com.lorvavio.android.vaib.http.response.getPayableOrder
import kotlinx.parcelize.parcelableCreator

class ResumeBillingArgs private constructor(
    val hostAvatarOrder: AvatarOrder,
    val actualOrderType: FnfOrder.Type,
    val actualOrder: FnfOrder?,
    val entryChannel: EntryChannel
) : Parcelable {
    companion object {
        /**
         * Returns null when getPayableOrder finds no pair for this type and order id.
         */
        fun create(orderType: FnfOrder.Type, googleOrderId: String, orders: List<AvatarOrder>): ResumeBillingArgs? {
            val pair = orders.getPayableOrder(orderType, googleOrderId)
                ?: return null
            val (hostAvatarOrder, actualOrder) = pair

            val processingOrCompleted = setOf(OrderStatus.PROCESSING, OrderStatus.COMPLETED)
            // The channel depends on the whole list, not just the matched pair: if any order is
            // PROCESSING or COMPLETED the result is NEW_COLLECTION, so statuses [COMPLETED, other]
            // give NEW_COLLECTION and a list with neither gives AWARENESS.
            val isLoadingOrder = orders.any { order -> processingOrCompleted.contains(order.statusEnum) }
            val entryChannel = when {
                isLoadingOrder -> EntryChannel.NEW_COLLECTION
                else -> EntryChannel.AWARENESS
            }

            return ResumeBillingArgs(
                hostAvatarOrder = hostAvatarOrder,
                actualOrderType = orderType,
                actualOrder = actualOrder,
                entryChannel = entryChannel
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ResumeBillingArgs> = object : Parcelable.Creator<ResumeBillingArgs> {
            override fun createFromParcel(parcel: Parcel): ResumeBillingArgs {
                // hostAvatarOrder is read with its creator directly because writeToParcel writes
                // it without a class name; a null actualOrderType makes the !! throw; the channel
                // is restored from its enum name.
                return ResumeBillingArgs(
                    hostAvatarOrder = parcelableCreator<AvatarOrder>().createFromParcel(parcel),
                    actualOrderType = parcel.readParcelable(ResumeBillingArgs::class.java.classLoader)!!,
                    actualOrder = parcel.readParcelable(ResumeBillingArgs::class.java.classLoader),
                    entryChannel = EntryChannel.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ResumeBillingArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written in place rather than with writeParcelable, which is what the reading side
        // expects.
        hostAvatarOrder.writeToParcel(out, flags)
        out.writeParcelable(actualOrderType, flags)
        // A null actualOrder is written as a null marker and read back as null.
        out.writeParcelable(actualOrder, flags)
        out.writeString(entryChannel.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResumeBillingArgs) return false

        if (hostAvatarOrder != other.hostAvatarOrder) return false
        if (actualOrderType != other.actualOrderType) return false
        if (actualOrder != other.actualOrder) return false
        if (entryChannel != other.entryChannel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hostAvatarOrder.hashCode()
        result = 31 * result + actualOrderType.hashCode()
        // A null actualOrder contributes 0 to the hash.
        result = 31 * result + (actualOrder?.hashCode() ?: 0)
        result = 31 * result + entryChannel.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResumeBillingArgs(hostAvatarOrder=$hostAvatarOrder, actualOrderType=$actualOrderType, actualOrder=$actualOrder, entryChannel=$entryChannel)"
    }


}
