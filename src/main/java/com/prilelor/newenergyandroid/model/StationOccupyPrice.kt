/*
 * Holds an occupy price plan with its time slots and moves it through an Android Parcel:
 * writeToParcel writes the fields in a fixed order, and createFromParcel must read them back in
 * that same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class StationOccupyPrice(
    val priceExecId: String, val pricePlanId: String, val pricePlanName: String,
    val capAmount: Double?, val freeDuration: Int, val remarks: String,
    val priceTimeList: MutableList<StationOccupyPriceTime>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(priceExecId)
        parcel.writeString(pricePlanId)
        parcel.writeString(pricePlanName)
        // A nullable Double has no direct Parcel form, so an int flag of 0 or 1 comes first, and
        // the reader checks that flag before it reads the value.
        if (capAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(capAmount)
        }
        parcel.writeInt(freeDuration)
        parcel.writeString(remarks)
        // The count goes first so the reader knows how many nested entries follow, and each entry
        // then writes its own fields inline.
        parcel.writeInt(priceTimeList.size)
        for (priceTime in priceTimeList) {
            priceTime.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StationOccupyPrice> {
        override fun createFromParcel(parcel: Parcel): StationOccupyPrice {
            // A null string here throws NullPointerException, and reads must follow the exact
            // write order or every later field shifts.
            val priceExecId = parcel.readString()!!
            val pricePlanId = parcel.readString()!!
            val pricePlanName = parcel.readString()!!
            var capAmount: Double? = null
            val capAmountFlag = parcel.readInt()
            if (capAmountFlag != 0) {
                capAmount = parcel.readDouble()
            }
            val freeDuration = parcel.readInt()
            val remarks = parcel.readString()!!
            val priceTimeList: MutableList<StationOccupyPriceTime> = mutableListOf()
            val size = parcel.readInt()
            for (i: Int in 0 until size)
                priceTimeList.add(StationOccupyPriceTime.createFromParcel(parcel))
            return StationOccupyPrice(
                priceExecId, pricePlanId, pricePlanName, capAmount,
                freeDuration, remarks, priceTimeList
            )
        }

        override fun newArray(size: Int): Array<StationOccupyPrice?> {
            return arrayOfNulls(size)
        }
    }
}
