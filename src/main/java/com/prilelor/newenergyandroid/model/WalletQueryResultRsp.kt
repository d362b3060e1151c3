/*
 * Holds a nullable mediumId, result and userId and makes them Parcelable by hand, writing each as
 * a string that createFromParcel reads back by position.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class WalletQueryResultRsp(
    val mediumId: String?,
    val result: String?,
    val userId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediumId)
        parcel.writeString(result)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletQueryResultRsp> {
        override fun createFromParcel(parcel: Parcel): WalletQueryResultRsp {
            // The arguments map by position to mediumId, result and userId, matching
            // writeToParcel; a new field must be added to both at the same place.
            return WalletQueryResultRsp(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WalletQueryResultRsp?> {
            return arrayOfNulls(size)
        }
    }
}
