/*
 * Parcelable time range with a period type, written to and read from a parcel in a matching field
 * order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class TimeInterval(val beginTime: String?, var endTime: String? = null, var periodType: Int = 1) :
    Parcelable {
    /**
     * A null beginTime read back becomes an empty string, so null does not survive a round trip.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(beginTime)
        writeString(endTime)
        writeInt(periodType)
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeInterval> = object : Parcelable.Creator<TimeInterval> {
            override fun createFromParcel(source: Parcel): TimeInterval = TimeInterval(source)
            override fun newArray(size: Int): Array<TimeInterval?> = arrayOfNulls(size)
        }
    }
}
