/*
 * Holds six mutable string values: end and start times, order status, type, user id and card
 * number. It makes them Parcelable by writing them in declaration order, and its Creator reads
 * them back in that same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class OrderPageCarRO(
    var endTime: String = "",
    var startTime: String = "",
    var orderStatus: String = "",
    var type: String = "",
    var userId: String? = null,
    var chargingCardNo:String?=null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endTime)
        parcel.writeString(startTime)
        parcel.writeString(orderStatus)
        parcel.writeString(type)
        parcel.writeString(userId)
        parcel.writeString(chargingCardNo)
    }

    class Creator : Parcelable.Creator<OrderPageCarRO> {
        override fun createFromParcel(parcel: Parcel): OrderPageCarRO {
            return OrderPageCarRO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
                )
        }

        override fun newArray(size: Int): Array<OrderPageCarRO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPageCarRO> = Creator()
    }
}
