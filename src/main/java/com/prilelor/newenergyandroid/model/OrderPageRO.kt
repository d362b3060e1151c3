/*
 * Holds six nullable strings (endDate, startDate, orderStatus, type, userId and chargingCardNo)
 * and passes them between Android components as a Parcelable. writeToParcel writes the strings in
 * a fixed order, and CREATOR rebuilds the object through the Parcel constructor, which reads them
 * back in that same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class OrderPageRO(
    var endDate: String? = "",
    var startDate: String? = "",
    var orderStatus: String? = null,
    var type: String? = null,
    var userId: String? = null,
    var chargingCardNo: String? = null
): Parcelable{
    /**
     * The reads must match the write order exactly. If either side were reordered, the values
     * would shift silently, for example startDate would land in endDate.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endDate)
        parcel.writeString(startDate)
        parcel.writeString(orderStatus)
        parcel.writeString(type)
        parcel.writeString(userId)
        parcel.writeString(chargingCardNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPageRO> {
        override fun createFromParcel(parcel: Parcel): OrderPageRO {
            return OrderPageRO(parcel)
        }

        override fun newArray(size: Int): Array<OrderPageRO?> {
            return arrayOfNulls(size)
        }
    }
}
