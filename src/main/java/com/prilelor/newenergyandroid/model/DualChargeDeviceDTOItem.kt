/*
 * Carries one gun's code and name as a Parcelable so it can be put in a Bundle or Intent and
 * rebuilt on the other side. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class DualChargeDeviceDTOItem(
    val gunCode: String,
    val gunName: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gunCode)
        parcel.writeString(gunName)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DualChargeDeviceDTOItem> {
            override fun createFromParcel(parcel: Parcel): DualChargeDeviceDTOItem {
                // Reads the strings back in the order they were written: gunCode, then gunName.
                // Each cast throws if readString returns null.
                return DualChargeDeviceDTOItem(
                    parcel.readString() as String,
                    parcel.readString() as String
                )
            }

            override fun newArray(size: Int): Array<DualChargeDeviceDTOItem?> {
                return arrayOfNulls(size)
            }

        }
        
    }
}
