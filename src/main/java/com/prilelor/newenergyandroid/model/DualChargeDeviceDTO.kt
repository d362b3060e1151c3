/*
 * Holds one charging gun's live readings and carries them across a Parcel. writeToParcel writes
 * the two leading strings first. Each nullable number follows as an int presence marker, with the
 * value written only when it is present. The three trailing strings come last. createFromParcel in
 * the companion reads this same sequence back, so the two methods must change together field by
 * field.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class DualChargeDeviceDTO(
        val gunCode: String?,               //枪编号
        val deviceGunName: String?,         //枪名称
        val mainSubGunFlag: Int?,           //主枪(0：主枪 1：副枪)
        val DCChargingVoltage: Double?,     //充电电压（V）
        val DCChargingCurrent: Double?,     //充电电流（A）
        val chargingPower: Double?,         //充电功率（kW）
        val startSoc: Int?,                 //起始Soc (%)
        val soc: Int?,                      //充电Soc（%）
        val chargeTime: String?,            //充电时长(s)
        val remainingChargingTime: String?, //剩余充电时间
        val chargeStatus: String?           //充电状态
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gunCode)
        parcel.writeString(deviceGunName)
        // Parcel has no null form for primitives, so 0 marks a missing value and 1 means a value
        // follows. For example, soc = 80 writes 1 then 80, while soc = null writes only 0.
        if (mainSubGunFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mainSubGunFlag)
        }
        if (DCChargingVoltage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(DCChargingVoltage)
        }
        if (DCChargingCurrent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(DCChargingCurrent)
        }
        if (chargingPower == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(chargingPower)
        }
        if (startSoc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(startSoc)
        }
        if (soc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(soc)
        }
        // The strings need no marker, because writeString and readString carry null themselves.
        parcel.writeString(chargeTime)
        parcel.writeString(remainingChargingTime)
        parcel.writeString(chargeStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DualChargeDeviceDTO> {
        /**
         * Kotlin evaluates arguments left to right, and the reads depend on that order. Each
         * conditional reads its marker first and reads the value only when the marker is nonzero,
         * which mirrors the writer exactly.
         */
        override fun createFromParcel(parcel: Parcel): DualChargeDeviceDTO {
            return DualChargeDeviceDTO(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<DualChargeDeviceDTO?> {
            return arrayOfNulls(size)
        }
    }

}
