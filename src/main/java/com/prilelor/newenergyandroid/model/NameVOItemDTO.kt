/*
 * Holds a couponId and name pair that travels in a Parcel, written and read in the same field
 * order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class NameVOItemDTO(
        val couponId:String ,
        val name:String
) :Parcelable{
    /**
     * The !! asserts throw NullPointerException if either string reads back null, because both
     * fields are non-null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NameVOItemDTO> {
        override fun createFromParcel(parcel: Parcel): NameVOItemDTO {
            return NameVOItemDTO(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<NameVOItemDTO?> {
            return arrayOfNulls(size)
        }
    }
}
