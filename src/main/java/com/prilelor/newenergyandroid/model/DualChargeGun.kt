/*
 * Pairs a device's id, code and name with one gun's id, code and name, and writes all six strings
 * to a Parcel so the value can pass between Android components. The CREATOR must read the strings
 * in exactly the order writeToParcel writes them.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class DualChargeGun(
    val deviceId: String,
    val deviceCode: String,
    val deviceName: String,
    val gunId: String,
    val gunCode: String,
    val gunName: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(deviceCode)
        parcel.writeString(deviceName)
        parcel.writeString(gunId)
        parcel.writeString(gunCode)
        parcel.writeString(gunName)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DualChargeGun> {
            override fun createFromParcel(parcel: Parcel): DualChargeGun {
                // The six reads map by position to device id, code and name, then gun id, code and
                // name. Swapping any two writes would silently swap those fields here.
                return DualChargeGun(
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String
                )
            }

            override fun newArray(size: Int): Array<DualChargeGun?> {
                return arrayOfNulls(size)
            }

        }
       
    }
}
