/*
 * A Parcelable request with a device id, an add-or-cancel code and optional time intervals; the
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ChargePeriodRO(val deviceId: String, val addOrCancel :Int, val chargingPeriodTypeList: List<TimeInterval>?= null,var isBluetoothOperator:Int=0): Parcelable {
    /**
     * A null deviceId is read back as an empty string.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",source.readInt(),
            source.createTypedArrayList(TimeInterval.CREATOR),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(deviceId)
        writeInt(addOrCancel)
        // A null list is written as a marker, so createTypedArrayList returns null again on read.
        writeTypedList(chargingPeriodTypeList)
        writeInt(isBluetoothOperator)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargePeriodRO> = object : Parcelable.Creator<ChargePeriodRO> {
            override fun createFromParcel(source: Parcel): ChargePeriodRO = ChargePeriodRO(source)
            override fun newArray(size: Int): Array<ChargePeriodRO?> = arrayOfNulls(size)
        }
    }
}
