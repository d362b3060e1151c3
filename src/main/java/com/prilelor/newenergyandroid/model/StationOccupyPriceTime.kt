/*
 * Describes one time slot of an occupy price and parcels its four fields, so the order of the
 * reads must match the order of the writes.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class StationOccupyPriceTime(
    val beginTime: String,
    val endTime: String,
    val priceTime: Int,
    val occupyPrice: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beginTime)
        parcel.writeString(endTime)
        parcel.writeInt(priceTime)
        parcel.writeDouble(occupyPrice)
    }

    companion object CREATOR : Parcelable.Creator<StationOccupyPriceTime> {
        override fun createFromParcel(parcel: Parcel): StationOccupyPriceTime {
            // Named arguments are evaluated in the order they are written, so the reads follow the
            // write sequence of two strings, an int, then a double.
            return StationOccupyPriceTime(
                beginTime = parcel.readString()!!,
                endTime = parcel.readString()!!,
                priceTime = parcel.readInt(),
                occupyPrice = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<StationOccupyPriceTime?> {
            return arrayOfNulls(size)
        }
    }
}
