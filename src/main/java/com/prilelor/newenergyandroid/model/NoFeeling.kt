/*
 * Carries a device's codes, MAC address and password, power and protocol types and three flag
 * strings between Android components as a Parcelable, rebuilt by CREATOR through the Parcel
 * constructor.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class NoFeeling(
    val deviceCode: String,
    val deviceId: String,
    val hasNoFellAuthority: Boolean,//是否有无感授权,
    var macAddress: String,
    val macPassword: String,
    val snCode: String,
    val powerType:Int,
    /**
     * 协议类型
     */
    val protocolType: Int?,
    val mainFlag: String?,
    val readFlag: String?,
    val writeFlag: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, since any mismatch shifts
     * every later value; a null string comes back as an empty string, so null flags do not survive
     * a round trip.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        1 == source.readInt(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt(),
        source.readInt(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(deviceCode)
        writeString(deviceId)
        writeInt((if (hasNoFellAuthority) 1 else 0))
        writeString(macAddress)
        writeString(macPassword)
        writeString(snCode)
        writeInt(powerType)
        // A null protocol type is written as 1, so it is read back as 1 rather than null.
        writeInt(protocolType?:1)
        writeString(mainFlag)
        writeString(readFlag)
        writeString(writeFlag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoFeeling> = object : Parcelable.Creator<NoFeeling> {
            override fun createFromParcel(source: Parcel): NoFeeling = NoFeeling(source)
            override fun newArray(size: Int): Array<NoFeeling?> = arrayOfNulls(size)
        }
    }
}
