/*
 * Carries an optional start date, end date and order status, all as strings, through a Parcel.
 * Only orderStatus can be reassigned after creation.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class DisOrderPageRO (
    val endDate: String? = null,
    var orderStatus: String? = null,
    val startDate: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order endDate, orderStatus, startDate must match the constructor's read order, or
     * the dates and status are swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endDate)
        parcel.writeString(orderStatus)
        parcel.writeString(startDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisOrderPageRO> {
        override fun createFromParcel(parcel: Parcel): DisOrderPageRO {
            return DisOrderPageRO(parcel)
        }

        override fun newArray(size: Int): Array<DisOrderPageRO?> {
            return arrayOfNulls(size)
        }
    }
}
