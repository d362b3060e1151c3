/*
 * Holds a parse setting, a device id, a Bluetooth flag and a creation time as an immutable value
 * that Android components can pass to each other through a Parcel.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class NicParseSetRO(
    /**
     * 解析设置值
     */
    val parse : Int,
    /**
     * 设备id
     */
    val deviceId : String,
    /**
     * 是否是蓝牙连接的设备
     */
    val isBluetoothOnline : Int,
    /**
     * 创建时间
     */
    val createTime : Long
) : Parcelable {

    /**
     * Reads the fields in the same int, string, int, long order that writeToParcel writes them. A
     * null device id string comes back as an empty string.
     */
    constructor(source : Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readInt(),
        source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest : Parcel, flags : Int) = with(dest) {
        writeInt(parse)
        writeString(deviceId)
        writeInt(isBluetoothOnline)
        writeLong(createTime)
    }

    companion object {
        /**
         * CREATOR is the static field that the Parcelable contract uses to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NicParseSetRO> = object : Parcelable.Creator<NicParseSetRO> {
            override fun createFromParcel(source: Parcel): NicParseSetRO = NicParseSetRO(source)
            override fun newArray(size: Int): Array<NicParseSetRO?> = arrayOfNulls(size)
        }
    }
}
