/*
 * Holds a device id, a target version and an optional upgrade batch, and passes them through an
 * Android Parcel as three strings in a fixed order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class NicUpgradeVersionRO(
    /**
     * 设备id
     */
    val deviceId : String,
    /**
     * 版本号
     */
    val version : String,

    /**
     * 升级包批次
     */
    val batchNumber: String? = null
) : Parcelable {

    /**
     * Each string is read in the order writeToParcel writes it. A null batchNumber that was
     * written out comes back as an empty string, not null.
     */
    constructor(source : Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString()?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest : Parcel, flags : Int) = with(dest) {
        writeString(deviceId)
        writeString(version)
        writeString(batchNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NicUpgradeVersionRO> = object : Parcelable.Creator<NicUpgradeVersionRO> {
            override fun createFromParcel(source: Parcel): NicUpgradeVersionRO = NicUpgradeVersionRO(source)
            override fun newArray(size: Int): Array<NicUpgradeVersionRO?> = arrayOfNulls(size)
        }
    }
}
