/*
 * Carries an optional start and end date for an order page query, and lets it pass between Android
 * components through a Parcel.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class OccListOrderPageRO(
    // 结束时间
    val endDate: String? = null,

    // 开始时间
    val startDate: String? = null

) : Parcelable {
    /**
     * Reads the end date first and then the start date, matching writeToParcel's order, so a swap
     * on either side would swap the two dates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endDate)
        parcel.writeString(startDate)
    }

    /**
     * Zero, since no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OccListOrderPageRO> {
        override fun createFromParcel(parcel: Parcel): OccListOrderPageRO =
            OccListOrderPageRO(parcel)

        override fun newArray(size: Int): Array<OccListOrderPageRO?> = arrayOfNulls(size)
    }
}
