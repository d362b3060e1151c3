/*
 * Carries three nullable text fields and makes them Parcelable so Android can pass them between
 * components; the Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class FindUserElectronicWalletInfoRsp(
    val bankReservePhone: String?,
    val identityNo: String?,
    val userRealName: String?
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them, so reordering either side
     * silently swaps the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankReservePhone)
        parcel.writeString(identityNo)
        parcel.writeString(userRealName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it when it rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FindUserElectronicWalletInfoRsp> {
        override fun createFromParcel(parcel: Parcel): FindUserElectronicWalletInfoRsp {
            return FindUserElectronicWalletInfoRsp(parcel)
        }

        override fun newArray(size: Int): Array<FindUserElectronicWalletInfoRsp?> {
            return arrayOfNulls(size)
        }
    }
}
