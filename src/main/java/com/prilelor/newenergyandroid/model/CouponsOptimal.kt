/*
 * A coupon record that can be passed through an Android Parcel. writeToParcel and createFromParcel
 * must use the same seven-field order, or values shift into the wrong fields.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class CouponsOptimal(
	val businessType: String,
	val businessName: String,
	var couponAmount: Double,
	var deduction: Int,
	var id: String? = "",
	val canUseCount: Int,
	val mdQuantity: String? = ""
) : Parcelable {
	/**
	 * No file descriptors are written, so this returns zero.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(businessType)
		parcel.writeString(businessName)
		parcel.writeDouble(couponAmount)
		parcel.writeInt(deduction)
		parcel.writeString(id)
		parcel.writeInt(canUseCount)
		parcel.writeString(mdQuantity)
	}

	companion object CREATOR : Parcelable.Creator<CouponsOptimal> {
		/**
		 * The two non-null asserts match the two non-null String fields written first.
		 */
		override fun createFromParcel(parcel: Parcel) = CouponsOptimal(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readDouble(),
			parcel.readInt(),
			parcel.readString(),
			parcel.readInt(),
			parcel.readString(),
		)

		override fun newArray(size: Int) = arrayOfNulls<CouponsOptimal>(size)

	}
}
