/*
 * Holds thirteen nullable text fields describing a device's parameters and warranty, and lets
 * Android pass them between components as a Parcelable. writeToParcel writes the fields in
 * declaration order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order. A parcel carries no field names, so both lists must change together.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceParamsList (
    val chargeType: String?,
    val current: String?,
    val deviceModelName: String?,
    val deviceName: String?,
    val deviceProducerName: String?,
    val deviceSerialNumber: String?,
    val power: String?,
    val voltage: String?,
    val warrantyEndDate: String?,
    val warrantyStartDate: String?,
    val warrantyStatus: String?,
    val warrantyTime: String?,
    val snCode: String?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each readString fills the property in the
     * same position that writeToParcel wrote it. A null string comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chargeType)
        parcel.writeString(current)
        parcel.writeString(deviceModelName)
        parcel.writeString(deviceName)
        parcel.writeString(deviceProducerName)
        parcel.writeString(deviceSerialNumber)
        parcel.writeString(power)
        parcel.writeString(voltage)
        parcel.writeString(warrantyEndDate)
        parcel.writeString(warrantyStartDate)
        parcel.writeString(warrantyStatus)
        parcel.writeString(warrantyTime)
        parcel.writeString(snCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceParamsList> {
        override fun createFromParcel(parcel: Parcel): DeviceParamsList {
            return DeviceParamsList(parcel)
        }

        override fun newArray(size: Int): Array<DeviceParamsList?> {
            return arrayOfNulls(size)
        }
    }
}
