/*
 * Carries a nullable bankName and id through a Parcel, with writeToParcel and the Parcel
 * constructor handling both strings in the same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class NameByBankNo(
    val bankName:String?,
    val id:String?
) :Parcelable{
    /**
     * Reads must follow the write order; a null written for either field reads back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NameByBankNo> {
        override fun createFromParcel(parcel: Parcel): NameByBankNo {
            return NameByBankNo(parcel)
        }

        override fun newArray(size: Int): Array<NameByBankNo?> {
            return arrayOfNulls(size)
        }
    }
}
