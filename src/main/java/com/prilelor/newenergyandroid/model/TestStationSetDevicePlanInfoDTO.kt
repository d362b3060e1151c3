/*
 * Carries a device's chosen test plan, its prices and its battery details between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and it puts an
 * int flag before each nullable number: 0 for null, 1 for present. CREATOR.createFromParcel reads
 * in exactly that order, so the two methods must change together.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class TestStationSetDevicePlanInfoDTO(
    val stationId: String,
    val deviceId: String,
    val deviceTestMode: Int,//1-GB,2-欧盟
    val planId: String,
    val planName: String,
    val planCode: String,
    val planNote: String,
    val planItemCount: String,
    val deviceTestPrice: Double? = 0.0,//会员价格
    val testOriginalPrice: Double? = 0.0,//原价
    val batteryType: Int? = null,//电池类型
    val batteryNote: String? = null,//备注
    val batteryTypeCapacity: Int? = null,//电池容量
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable strings go straight through writeString, which can carry null, so only the nullable
     * numbers need the extra flag. For example, deviceTestPrice = 12.5 writes 1 and then 12.5,
     * while null writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.stationId)
        out.writeString(this.deviceId)
        out.writeInt(this.deviceTestMode)
        out.writeString(this.planId)
        out.writeString(this.planName)
        out.writeString(this.planCode)
        out.writeString(this.planNote)
        out.writeString(this.planItemCount)
        if (this.deviceTestPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.deviceTestPrice)
        }

        if (this.testOriginalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.testOriginalPrice)
        }

        if (this.batteryType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.batteryType)
        }
        // batteryNote sits between the batteryType and batteryTypeCapacity pairs, and the reader
        // must read it at that same position.
        out.writeString(this.batteryNote)

        if (this.batteryTypeCapacity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.batteryTypeCapacity)
        }
    }
    companion object CREATOR : Parcelable.Creator<TestStationSetDevicePlanInfoDTO> {
        override fun createFromParcel(parcel: Parcel): TestStationSetDevicePlanInfoDTO {
            // The constructor arguments are positional, so the reads must follow the write order.
            // The eight non-null strings are asserted with !!, so a parcel holding null in any of
            // them throws.
            return TestStationSetDevicePlanInfoDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                 if (parcel.readInt() == 0)  null else parcel.readDouble(),
                 if (parcel.readInt() == 0)  null else parcel.readDouble(),
                 if (parcel.readInt() == 0)  null else parcel.readInt(),
                parcel.readString()?.toString(),
                 if (parcel.readInt() == 0)  null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TestStationSetDevicePlanInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

}
