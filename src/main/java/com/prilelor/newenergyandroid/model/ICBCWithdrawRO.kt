/*
 * Holds the five nullable strings of a withdrawal request and parcels them like the recharge
 * request, minus activityId. writeToParcel and createFromParcel share one field order, so adding
 * or moving a field means editing both.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ICBCWithdrawRO(val amount: String?,
                          val appCode: String?,
                          val merchantCode: String? = "",
                          val userId: String? = "",
                          val walletCode: String? = ""
                          ) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ICBCWithdrawRO> {
        override fun createFromParcel(parcel: Parcel): ICBCWithdrawRO {
            // Each readString here takes the next string in the order written below, amount first
            // and walletCode last.
            return ICBCWithdrawRO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ICBCWithdrawRO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(amount)
        dest.writeString(appCode)
        dest.writeString(merchantCode)
        dest.writeString(userId)
        dest.writeString(walletCode)
    }
}
