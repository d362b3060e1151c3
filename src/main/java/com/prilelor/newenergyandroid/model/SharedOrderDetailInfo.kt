/*
 * Carries an order's begin and end times, price and score across Android parcels, writing and
 * reading the four fields in one fixed order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class SharedOrderDetailInfo(
    val beginTime: String,
    val endTime: String,
    val price: Double,
    val score: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beginTime)
        parcel.writeString(endTime)
        parcel.writeDouble(price)
        parcel.writeDouble(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedOrderDetailInfo> {
        override fun createFromParcel(parcel: Parcel): SharedOrderDetailInfo {
            // Reads the two strings first, then the two doubles, matching writeToParcel; the
            // not-null assertions fail if a string slot held null.
            return SharedOrderDetailInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SharedOrderDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
