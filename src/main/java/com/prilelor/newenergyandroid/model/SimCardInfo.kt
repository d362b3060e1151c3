/*
 * Holds a SIM card's identifier, status and data flow figures so the object can be passed between
 * Android components inside a Parcel. writeToParcel and createFromParcel must handle the fields in
 * the same order. The nullable Int simStatus is written as a 0/1 presence flag, while the nullable
 * strings go in directly.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class SimCardInfo(
    val iccid: String?,
    val simStatus: Int?,
    val simStatusName: String?,
    val expiredTime: String?,
    val totalFlow: String?,
    val usedFlow: String?,
    val leftFlow: String?,
    val queryUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iccid)
        // presence marker followed by the value when simStatus is set
        if (simStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(simStatus)
        }
        parcel.writeString(simStatusName)
        parcel.writeString(expiredTime)
        parcel.writeString(totalFlow)
        parcel.writeString(usedFlow)
        parcel.writeString(leftFlow)
        parcel.writeString(queryUrl)
    }

    /**
     * Android finds the factory that rebuilds this object through the companion object named
     * CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<SimCardInfo> {
        override fun createFromParcel(parcel: Parcel): SimCardInfo {
            // Fields are read in the order they were written. A leading 0 gives a null simStatus.
            // Otherwise the next int is read, so a status of 3 written as 1,3 comes back as 3.
            return SimCardInfo(
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SimCardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
