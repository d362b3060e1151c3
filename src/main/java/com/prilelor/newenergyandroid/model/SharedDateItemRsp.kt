/*
 * Holds a date string and five Int counters as a Parcelable. The Parcel constructor reads one Int,
 * one String, then four Ints, matching writeToParcel exactly.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class SharedDateItemRsp(
    val businessHourCount: Int,
    val date: String,
    val fullReserve: Int,
    val reserveTimeCount: Int,
    val selfReserve: Int,
    val supportReserve: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * This order is the wire format. Swapping two Int writes would raise no error but would
     * quietly put values into the wrong fields when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(businessHourCount)
        parcel.writeString(date)
        parcel.writeInt(fullReserve)
        parcel.writeInt(reserveTimeCount)
        parcel.writeInt(selfReserve)
        parcel.writeInt(supportReserve)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedDateItemRsp> {
        override fun createFromParcel(parcel: Parcel): SharedDateItemRsp {
            return SharedDateItemRsp(parcel)
        }

        override fun newArray(size: Int): Array<SharedDateItemRsp?> {
            return arrayOfNulls(size)
        }
    }
}
