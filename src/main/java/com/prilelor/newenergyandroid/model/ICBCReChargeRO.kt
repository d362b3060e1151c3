/*
 * Holds the six nullable strings of a recharge request so Android can pass it through a Parcel.
 * writeToParcel writes the fields in constructor order, and createFromParcel reads them back by
 * position in that same order, so both lists must change together.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ICBCReChargeRO(val activityId: String?,
                          val amount: String?,
                          val appCode: String?,
                          val merchantCode: String? = "",
                          val userId: String? = "",
                          val walletCode: String? = ""
                          ) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ICBCReChargeRO> {
        override fun createFromParcel(parcel: Parcel): ICBCReChargeRO {
            // Reads go by position. A null written by writeString comes back as null, so a
            // defaulted field that was null stays null and does not become an empty string.
            return ICBCReChargeRO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ICBCReChargeRO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(activityId)
        dest.writeString(amount)
        dest.writeString(appCode)
        dest.writeString(merchantCode)
        dest.writeString(userId)
        dest.writeString(walletCode)
    }
}
