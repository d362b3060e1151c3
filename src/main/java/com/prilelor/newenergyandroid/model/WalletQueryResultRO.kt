/*
 * Holds a nullable type and userId and makes them Parcelable by hand, writing both as strings that
 * createFromParcel reads back in the same fixed order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class WalletQueryResultRO(
    val type: String?,
    val userId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletQueryResultRO> {
        override fun createFromParcel(parcel: Parcel): WalletQueryResultRO {
            // The reads follow writeToParcel's order, type then userId; changing one order without
            // the other would silently swap the two fields.
            return WalletQueryResultRO(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WalletQueryResultRO?> {
            return arrayOfNulls(size)
        }
    }
}
