/*
 * Carries one good's details for a site, including its price and its suggested maximum and
 * minimum, and sends them through an Android Parcel field by field. The creator reads the fields
 * back in exactly the order they were written, reading price as a double. Only priceCount may be
 * null.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class SiteManageGoodDetailVO(
    val businessHour: String,
    val code: String,
    val id: String,
    val name: String,
    val price: Double,
    val remark: String,
    val suggestMax: String,
    val suggestMin: String,
    val priceCount: String?,
    val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessHour)
        parcel.writeString(code)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeString(remark)
        parcel.writeString(suggestMax)
        parcel.writeString(suggestMin)
        // writeString accepts null, which lets priceCount come back as null after the round trip.
        parcel.writeString(priceCount)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<SiteManageGoodDetailVO> {
        override fun createFromParcel(parcel: Parcel): SiteManageGoodDetailVO {
            // Every string except priceCount is asserted non-null with !!, so reading a parcel
            // that holds null in any of those positions throws NullPointerException.
            return SiteManageGoodDetailVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which Parcel fills when it
         * reads back arrays of this type.
         */
        override fun newArray(size: Int): Array<SiteManageGoodDetailVO?> {
            return arrayOfNulls(size)
        }
    }
}
