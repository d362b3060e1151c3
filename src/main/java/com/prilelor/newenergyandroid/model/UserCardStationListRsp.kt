/*
 * Holds one station entry with optional distance, coordinates and text fields, and converts it to
 * and from an Android Parcel. writeToParcel puts an int flag before each nullable Double, 0 for
 * null and 1 for present, and then writes the three strings. CREATOR reads the same values in the
 * same order, so any change to the order or the flags on one side must be made on the other side
 * too.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class UserCardStationListRsp(
    val distance: Double? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val placeAddress: String? = null,
    val stationId: String? = null,
    val stationName: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Parcel has no nullable double, so the flag lets null survive the round trip; for
            // example, distance 2.5 writes 1 then 2.5, while a null distance writes only 0.
            if (distance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                distance?.let { writeDouble(it) }
            }
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                latitude?.let { writeDouble(it) }
            }
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                longitude?.let { writeDouble(it) }
            }
            writeString(placeAddress)
            writeString(stationId)
            writeString(stationName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCardStationListRsp> = object : Parcelable.Creator<UserCardStationListRsp> {
            override fun createFromParcel(parcel: Parcel): UserCardStationListRsp {
                // Each readInt consumes one flag, and a 0 leaves the Double unread, matching the
                // write side that skipped it.
                return UserCardStationListRsp(
                    distance=if(parcel.readInt()==0) null else parcel.readDouble(),
                    latitude=if(parcel.readInt()==0) null else parcel.readDouble(),
                    longitude=if(parcel.readInt()==0) null else parcel.readDouble(),
                    placeAddress=parcel.readString(),
                    stationId=parcel.readString(),
                    stationName=parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserCardStationListRsp?> {
                return arrayOfNulls(size)
            }

        }
    }
}
