/*
 * Holds one integral record whose fields are all nullable strings, and makes it Parcelable by hand
 * so it can be passed in an Intent or Bundle.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ChargingIntegralVo(val expireDate: String? = null,
                              val id: String? = null,
                              val integral: String? = null,
                              val surplusSeconds: String? = null,
                              val type: String? = null,
                              val typeName: String? = null) : Parcelable {

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int =0


    /**
     * Writes the fields in declaration order, and createFromParcel must read them back in that
     * same order or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(expireDate)
        dest.writeString(id)
        dest.writeString(integral)
        dest.writeString(surplusSeconds)
        dest.writeString(type)
        dest.writeString(typeName)
    }

    companion object CREATOR : Parcelable.Creator<ChargingIntegralVo> {
        override fun createFromParcel(parcel: Parcel): ChargingIntegralVo {
            // Each read maps by position onto the constructor parameters, and a null that was
            // written reads back as null.
            return ChargingIntegralVo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChargingIntegralVo?> {
            return arrayOfNulls(size)
        }
    }
}
