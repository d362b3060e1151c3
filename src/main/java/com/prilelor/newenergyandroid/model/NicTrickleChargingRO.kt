/*
 * Describes turning trickle charging on or off for one device, marked as a Bluetooth or network
 * operation, and passes it through a Parcel.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class NicTrickleChargingRO(
    /**
     * 设备id
     */
    val deviceId : String,
    /**
     * 涓流开关
     */
    val trickleCharging : Boolean,
    /**
     * 判断是蓝牙开关还是网络开关
     * 0 网络配置方式, 1蓝牙配置方式, 默认是1
     */
    val isBluetoothOperator : Int = 1,
) : Parcelable {

    /**
     * The read order of string, tagged value, then int must match writeToParcel, because readValue
     * expects the type tag that writeValue writes before the Boolean.
     */
    constructor(source : Parcel) : this(
        source.readString() ?: "",
        source.readValue(Boolean::class.java.classLoader) as Boolean,
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest : Parcel, flags : Int) = with(dest) {
        writeString(deviceId)
        writeValue(trickleCharging)
        writeInt(isBluetoothOperator)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NicTrickleChargingRO> = object : Parcelable.Creator<NicTrickleChargingRO> {
            override fun createFromParcel(source: Parcel): NicTrickleChargingRO = NicTrickleChargingRO(source)
            override fun newArray(size: Int): Array<NicTrickleChargingRO?> = arrayOfNulls(size)
        }
    }
}
