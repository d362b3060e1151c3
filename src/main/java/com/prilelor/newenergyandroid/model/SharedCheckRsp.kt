/*
 * Holds a result of amounts, deduction fields, site fields, suggested bounds and a list of
 * TimeList entries, and is Parcelable so it can pass between Android components. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them, and CREATOR
 * connects the two.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class SharedCheckRsp(
    val actualAmount: Double,
    val amount: Double,
    val canDeduction: Int,
    val deductionAmount: Double,
    val hasDeduction: Int,
    val id: String,
    val msg: String,
    val name: String,
    val score: Double,
    val siteId: String,
    val siteName: String,
    val suggestMax: String,
    val suggestMin: String,
    val timeList: List<TimeList>
) : Parcelable {
    /**
     * Reads each field back in the writer's order. Each readString()!! throws a
     * NullPointerException if that slot holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        kotlin.run {
            // Size followed by each item, without per-item null markers
            val size = parcel.readInt()
            val list = ArrayList<TimeList>(size)
            var i = 0
            // A size of 0 skips the loop and gives an empty list. A negative size has already
            // failed in the ArrayList constructor above.
            while (i != size) {
                list.add(TimeList.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(actualAmount)
        parcel.writeDouble(amount)
        parcel.writeInt(canDeduction)
        parcel.writeDouble(deductionAmount)
        parcel.writeInt(hasDeduction)
        parcel.writeString(id)
        parcel.writeString(msg)
        parcel.writeString(name)
        parcel.writeDouble(score)
        parcel.writeString(siteId)
        parcel.writeString(siteName)
        parcel.writeString(suggestMax)
        parcel.writeString(suggestMin)
        // The constructor's loop reads this count to know how many TimeList items follow. Each
        // item then writes itself with the same flags.
        parcel.writeInt(timeList.size)
        for (item in timeList) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this object by the name CREATOR when unparceling. newArray returns
     * all-null slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<SharedCheckRsp> {
        override fun createFromParcel(parcel: Parcel): SharedCheckRsp {
            return SharedCheckRsp(parcel)
        }

        override fun newArray(size: Int): Array<SharedCheckRsp?> {
            return arrayOfNulls(size)
        }
    }
}
