/*
 * Holds the 22 string values that style a coupon (colors plus one background image URL) and lets
 * them travel between Android components inside a Parcel. writeToParcel writes every field with
 * writeString in declaration order. Creator.createFromParcel reads them back with readString in
 * that same order, so both sequences must stay aligned. The CREATOR field is how Android's
 * Parcelable machinery finds the factory that rebuilds an instance. No field's format is checked
 * here, so any string passes through unchanged.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 优惠券样式
 */
data class CouponStyle(
    val backgroundColor: String,
    val backgroundImageUrl: String,
    val typeLabelBackgroundColor: String,
    val typeLabelTextColor: String,
    val nameTextColor: String,
    val preferentialTextColor: String,
    val serviceConditionTextColor: String,
    val validityTextColor: String,
    val nearExpiredLabelBackgroundColor: String,
    val nearExpiredLabelTextColor: String,
    val multipleDeductLabelBackgroundColor: String,
    val multipleDeductLabelTextColor: String,
    val multipleDeductViewBackgroundColor: String,
    val multipleDeductViewNormalTextColor: String,
    val multipleDeductViewHighlightTextColor: String,
    val multipleDeductViewPartingLineColor: String,
    val partingDottedLineColor: String,
    val serviceRegulationColor: String,
    val giftButtonBackgroundColor: String,
    val giftButtonBorderColor: String,
    val giftButtonTextColor: String,
    val questionImageColor: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponStyle> = Creator()
    }

    /**
     * Rebuilds instances from a Parcel positioned at the first string that writeToParcel wrote.
     */
    class Creator : Parcelable.Creator<CouponStyle> {
        /**
         * Each readString result is forced non-null with !!, so a parcel that yields a null string
         * throws NullPointerException instead of producing a CouponStyle.
         */
        override fun createFromParcel(parcel: Parcel): CouponStyle {
            // Fields are read in the same order writeToParcel writes them
            return CouponStyle(
                backgroundColor = parcel.readString()!!,
                backgroundImageUrl = parcel.readString()!!,
                typeLabelBackgroundColor = parcel.readString()!!,
                typeLabelTextColor = parcel.readString()!!,
                nameTextColor = parcel.readString()!!,
                preferentialTextColor = parcel.readString()!!,
                serviceConditionTextColor = parcel.readString()!!,
                validityTextColor = parcel.readString()!!,
                nearExpiredLabelBackgroundColor = parcel.readString()!!,
                nearExpiredLabelTextColor = parcel.readString()!!,
                multipleDeductLabelBackgroundColor = parcel.readString()!!,
                multipleDeductLabelTextColor = parcel.readString()!!,
                multipleDeductViewBackgroundColor = parcel.readString()!!,
                multipleDeductViewNormalTextColor = parcel.readString()!!,
                multipleDeductViewHighlightTextColor = parcel.readString()!!,
                multipleDeductViewPartingLineColor = parcel.readString()!!,
                partingDottedLineColor = parcel.readString()!!,
                serviceRegulationColor = parcel.readString()!!,
                giftButtonBackgroundColor = parcel.readString()!!,
                giftButtonBorderColor = parcel.readString()!!,
                giftButtonTextColor = parcel.readString()!!,
                questionImageColor = parcel.readString()!!
            )
        }

        /**
         * Gives the Parcel framework a typed array for reading arrays of this class. For size 3 it
         * returns [null, null, null], and every slot starts as null.
         */
        override fun newArray(size: Int): Array<CouponStyle?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields positionally with no names or count, and flags is not used. A field added
     * or reordered here needs the same change in createFromParcel, or every later value lands in
     * the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(typeLabelBackgroundColor)
        parcel.writeString(typeLabelTextColor)
        parcel.writeString(nameTextColor)
        parcel.writeString(preferentialTextColor)
        parcel.writeString(serviceConditionTextColor)
        parcel.writeString(validityTextColor)
        parcel.writeString(nearExpiredLabelBackgroundColor)
        parcel.writeString(nearExpiredLabelTextColor)
        parcel.writeString(multipleDeductLabelBackgroundColor)
        parcel.writeString(multipleDeductLabelTextColor)
        parcel.writeString(multipleDeductViewBackgroundColor)
        parcel.writeString(multipleDeductViewNormalTextColor)
        parcel.writeString(multipleDeductViewHighlightTextColor)
        parcel.writeString(multipleDeductViewPartingLineColor)
        parcel.writeString(partingDottedLineColor)
        parcel.writeString(serviceRegulationColor)
        parcel.writeString(giftButtonBackgroundColor)
        parcel.writeString(giftButtonBorderColor)
        parcel.writeString(giftButtonTextColor)
        // This is the last value written, so it must stay the last one read.
        parcel.writeString(questionImageColor)
    }
}
