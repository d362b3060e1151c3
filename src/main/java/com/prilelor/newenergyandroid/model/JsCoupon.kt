/*
 * Holds the fields of a coupon-selection request and makes them Parcelable, so they can be written
 * to and rebuilt from an Android Parcel. The Parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 *  Des :   js调用收银台选择优惠券
 **/

data class JsCoupon(
    val selectedCouponId: String,
    val businessType: String?,
    val orderCode: String?=null,
    val chooseLink:String?=null,
    val testAmount: Double=0.0,
    val stationId: String?=null,

) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null selectedCouponId in
     * the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedCouponId)
        parcel.writeString(businessType)
        parcel.writeString(orderCode)
        parcel.writeString(chooseLink)
        parcel.writeDouble(testAmount)
        parcel.writeString(stationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsCoupon> {
        override fun createFromParcel(parcel: Parcel): JsCoupon {
            return JsCoupon(parcel)
        }

        override fun newArray(size: Int): Array<JsCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
