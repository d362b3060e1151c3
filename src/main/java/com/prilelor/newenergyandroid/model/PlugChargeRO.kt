/*
 * Records a plug-charge result: whether identity authentication passed, the pile id, a
 * Bluetooth-online int and a timestamp. It is parcelled by hand through writeToParcel, the Parcel
 * constructor and CREATOR.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class PlugChargeRO(
    val identityAuthentication: Boolean,  //身份认证是否成功
    val deviceId: String,//桩id
    val isBluetoothOnline: Int,
    val createTime: Long,//时间戳
): Parcelable {
    /**
     * Reads the fields back in the order writeToParcel writes them. The Boolean travels as a byte,
     * with 1 for true, and any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (identityAuthentication) 1 else 0)
        parcel.writeString(deviceId)
        parcel.writeInt(isBluetoothOnline)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlugChargeRO> = object : Parcelable.Creator<PlugChargeRO> {
            override fun createFromParcel(source: Parcel): PlugChargeRO {
                return PlugChargeRO(source)
            }

            override fun newArray(size: Int): Array<PlugChargeRO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
