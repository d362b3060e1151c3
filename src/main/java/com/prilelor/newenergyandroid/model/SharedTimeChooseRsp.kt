/*
 * Bundles a list of date items, a score and a list of time items, and makes them Parcelable by
 * hand. Each list is written as its size followed by its items, with the score in between. CREATOR
 * reads the parcel back in exactly that sequence.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class SharedTimeChooseRsp(
    val dateList: MutableList<SharedDateItemRsp>,
    val score: Double,
    val timeList: MutableList<SharedTimeItemRsp>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SharedTimeChooseRsp> {
        override fun createFromParcel(parcel: Parcel): SharedTimeChooseRsp {
            // Reading must follow writeToParcel's order: date count, dates, score, time count,
            // times. For example, two dates and one time produce int 2, two date records, a
            // double, int 1, and one time record.
            val dateSize = parcel.readInt()
            val dateList = ArrayList<SharedDateItemRsp>(dateSize)
            for (i in 0 until dateSize) {
                dateList.add(SharedDateItemRsp.CREATOR.createFromParcel(parcel))
            }
            val score = parcel.readDouble()
            val timeSize = parcel.readInt()
            val timeList = ArrayList<SharedTimeItemRsp>(timeSize)
            for (i in 0 until timeSize) {
                timeList.add(parcelCreator<SharedTimeItemRsp>().createFromParcel(parcel))
            }
            return SharedTimeChooseRsp(dateList, score, timeList)
        }

        override fun newArray(size: Int): Array<SharedTimeChooseRsp?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each item is written with its own writeToParcel rather than writeParcelable, so no class
     * name is stored. CREATOR must therefore know each item's type. An empty list writes only a 0
     * and reads back empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dateList.size)
        for (i in 0 until dateList.size) {
            dateList[i].writeToParcel(parcel, flags)
        }
        parcel.writeDouble(score)
        parcel.writeInt(timeList.size)
        for (i in 0 until timeList.size) {
            timeList[i].writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
