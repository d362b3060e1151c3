/*
 * Carries one station from a charging card's station list and makes it Parcelable by hand.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Each nullable
 * Double goes in as an int flag, 0 for null or 1 followed by the value.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ChargingCardStationRsp(
        val carrierId:String?=null,
        val distance:Double?=null,
        val latitude:Double?=null,
        val longitude:Double?=null,
        val placeAddress:String?=null,
        val stationCode:String?=null,
        val stationId:String?=null,
        val stationName:String?=null
): Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let {
                // A 0 flag means no double follows, so reading one here would shift every later
                // field.
                if (it == 0) null else source.readDouble()
            },
            source.readInt().let {
                if (it == 0) null else source.readDouble()
            },
            source.readInt().let {
                if (it == 0) null else source.readDouble()
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(carrierId)
        // For example, a null distance writes only 0, while 1.5 writes 1 and then 1.5.
        if (distance == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(distance)
        }
        if (latitude == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(latitude)
        }
        if (longitude == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(longitude)
        }
        writeString(placeAddress)
        writeString(stationCode)
        writeString(stationId)
        writeString(stationName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargingCardStationRsp> = object : Parcelable.Creator<ChargingCardStationRsp> {
            override fun createFromParcel(source: Parcel): ChargingCardStationRsp = ChargingCardStationRsp(source)
            // New arrays start filled with nulls, hence the nullable element type.
            override fun newArray(size: Int): Array<ChargingCardStationRsp?> = arrayOfNulls(size)
        }
    }
}
