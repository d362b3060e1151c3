/*
 * Wraps the order code returned for a discharge and parcels it as a single nullable string.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class DischargeRsp(
    val orderCode: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    /**
     * Writes only orderCode, which the Parcel constructor reads back as its sole value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DischargeRsp> {
        override fun createFromParcel(parcel: Parcel): DischargeRsp {
            return DischargeRsp(parcel)
        }

        override fun newArray(size: Int): Array<DischargeRsp?> {
            return arrayOfNulls(size)
        }
    }
}
