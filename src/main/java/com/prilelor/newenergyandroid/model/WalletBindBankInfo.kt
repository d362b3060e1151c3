/*
 * Carries a bound bank card's name, number and two picture strings, and flattens them into an
 * Android Parcel so an instance can pass between components; any field may be null and stays null
 * after a round trip.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class WalletBindBankInfo(
    val backgroundPic: String?,
    val bankName: String?,
    val bankNo: String?,
    val bankPic: String?
) : Parcelable {

    /**
     * Writes the four strings in constructor order, and createFromParcel reads them back by
     * position, so both lists must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundPic)
        parcel.writeString(bankName)
        parcel.writeString(bankNo)
        parcel.writeString(bankPic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletBindBankInfo> {
        override fun createFromParcel(parcel: Parcel): WalletBindBankInfo {
            return WalletBindBankInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletBindBankInfo?> {
            return arrayOfNulls(size)
        }
    }


}
