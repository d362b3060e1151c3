/*
 * Carries a plate number and a nullable VIN code as a Parcelable, so Android can flatten it into a
 * Parcel and rebuild it.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class VinCode (
    val plateNo:String,
    val vinCode:String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VinCode> = Creator()
    }

    class Creator : Parcelable.Creator<VinCode> {
        override fun createFromParcel(parcel: Parcel): VinCode {
            // Reads the fields in the order writeToParcel wrote them; a null plateNo in the parcel
            // throws here.
            return VinCode(parcel.readString()!!,parcel.readString())
        }

        override fun newArray(size: Int): Array<VinCode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes plateNo before vinCode, and createFromParcel relies on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plateNo)
        parcel.writeString(vinCode)
    }

}
