/*
 * Passes a device's charge-break time setting through a Parcel, along with the device id, a
 * Bluetooth-online int flag and the creation time.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class NicCCBreakTimeSetRO(
    /**
     * 断充时间
     */
    val ccBreakTime: Int,
    /**
     * 设备Id
     */
    val deviceId: String,
    /**
     * 是否蓝牙在线
     */
    val isBluetoothOnline: Int,
    /**
     * 创建时间
     */
    val createTime: Long
): Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, and a null device id becomes an
     * empty string.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readInt(),
        source.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(ccBreakTime)
        writeString(deviceId)
        writeInt(isBluetoothOnline)
        writeLong(createTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NicCCBreakTimeSetRO> = object : Parcelable.Creator<NicCCBreakTimeSetRO> {
            override fun createFromParcel(source: Parcel): NicCCBreakTimeSetRO = NicCCBreakTimeSetRO(source)
            override fun newArray(size: Int): Array<NicCCBreakTimeSetRO?> = arrayOfNulls(size)
        }
    }

}
