/*
 * Describes a card by its balance, three identifier strings and a show flag. It parcels them as a
 * double, three strings and an int, in one fixed order shared by writeToParcel and
 * createFromParcel.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ICCardRsp(val balance: Double,
                     val cardId: String,
                     val cardNo: String,
                     val bindPhoneId: String,
                     val show: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ICCardRsp> {
        override fun createFromParcel(parcel: Parcel): ICCardRsp {
            // The !! calls assume each string was written non-null, which the non-null properties
            // ensure when writeToParcel produced the parcel.
            return ICCardRsp(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ICCardRsp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeDouble(balance)
        dest.writeString(cardId)
        dest.writeString(cardNo)
        dest.writeString(bindPhoneId)
        // The flag travels as an int: true becomes 1, false becomes 0, and any nonzero value reads
        // back as true.
        dest.writeInt(if (show) 1 else 0)
    }
}
