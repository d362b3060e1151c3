/*
 * Carries the fields of a discharge request and parcels them as five nullable strings, written and
 * read in declaration order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * orderSource defaults to "2" only when a caller omits it. The Parcel constructor passes every
 * value explicitly, so a parcelled null stays null instead of reverting to "2".
 */
data class DischargeRO(
    val carId: String? = null,
    val deviceCode: String? = null,
    val gunNo: String? = null,
    val issuedSoc: String? = null,
    val orderSource: String? = "2"
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carId)
        parcel.writeString(deviceCode)
        parcel.writeString(gunNo)
        parcel.writeString(issuedSoc)
        parcel.writeString(orderSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DischargeRO> {
        override fun createFromParcel(parcel: Parcel): DischargeRO {
            return DischargeRO(parcel)
        }

        override fun newArray(size: Int): Array<DischargeRO?> {
            return arrayOfNulls(size)
        }
    }


}
