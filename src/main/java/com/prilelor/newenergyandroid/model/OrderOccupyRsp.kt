/*
 * Carries a cost amount and an optional times string as a Parcelable. It writes costs then times,
 * and its Creator, exposed as CREATOR, reads them back in that same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class OrderOccupyRsp(
    val costs: Double,
    val times: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // costs is non-null, so it is written without a presence flag. The reader must take
        // exactly one double before the string.
        parcel.writeDouble(costs)
        parcel.writeString(times)
    }

    class Creator : Parcelable.Creator<OrderOccupyRsp> {
        override fun createFromParcel(parcel: Parcel): OrderOccupyRsp {
            return OrderOccupyRsp(
                parcel.readDouble(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<OrderOccupyRsp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderOccupyRsp> = Creator()
    }
}
