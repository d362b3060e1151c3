/*
 * Holds a set of string fields plus a list of TCouponRuleItemDTO rule items, and flattens them
 * into a Parcel by hand. writeToParcel writes the ten leading strings, then the item count, then
 * each item, then twelve more strings. The private Parcel constructor reads them back in exactly
 * that order, so both sides must change together. CREATOR is the entry point the framework uses to
 * rebuild instances.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class CouponInfoItem(
    val aucAvailableAmount: String,
    val aucDeductAmount: String,
    val aucDiscount: String,
    val aucMaxDiscountAmount: String,
    val aucThresholdAmount: String,
    val aucType: String,
    val aucUsedStatus: String,
    val aucValidEndTime: String,
    val aucValidStartTime: String,
    val couponCode: String,
    val couponRuleItemDTOList: List<TCouponRuleItemDTO>,
    val couponId: String,
    val couponNum: String,
    val couponUsage: String,
    val getStatus: String,
    val payAmount: String,
    val planNo: String,
    val prePayAmount: String,
    val receiveEndDays: String,
    val receiveStartDays: String,
    val refundAmount: String,
    val remainNum: String,
    val useAmount: String
): Parcelable {
    /**
     * Every string is read with !!, so a null string in the parcel throws a NullPointerException
     * instead of building a partly filled object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<TCouponRuleItemDTO>().apply {
            // The count written by writeToParcel comes first. Inside this inner apply, this is
            // that count, while add still targets the list. A count of 2 reads two items, and a
            // count of zero or less reads none.
            parcel.readInt().apply {
                for (i in 0 until this) {
                    // Items are written without a class name, so read them through the creator directly
                    add(TCouponRuleItemDTO.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aucAvailableAmount)
        parcel.writeString(aucDeductAmount)
        parcel.writeString(aucDiscount)
        parcel.writeString(aucMaxDiscountAmount)
        parcel.writeString(aucThresholdAmount)
        parcel.writeString(aucType)
        parcel.writeString(aucUsedStatus)
        parcel.writeString(aucValidEndTime)
        parcel.writeString(aucValidStartTime)
        parcel.writeString(couponCode)
        // The size goes ahead of the items so the constructor knows how many to read back. Each
        // item writes its own fields directly, with no class name.
        parcel.writeInt(couponRuleItemDTOList.size)
        for (i in 0 until couponRuleItemDTOList.size){
            couponRuleItemDTOList[i].writeToParcel(parcel, flags)
        }
        parcel.writeString(couponId)
        parcel.writeString(couponNum)
        parcel.writeString(couponUsage)
        parcel.writeString(getStatus)
        parcel.writeString(payAmount)
        parcel.writeString(planNo)
        parcel.writeString(prePayAmount)
        parcel.writeString(receiveEndDays)
        parcel.writeString(receiveStartDays)
        parcel.writeString(refundAmount)
        parcel.writeString(remainNum)
        parcel.writeString(useAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<CouponInfoItem> {
        override fun createFromParcel(parcel: Parcel): CouponInfoItem {
            return CouponInfoItem(parcel)
        }

        override fun newArray(size: Int): Array<CouponInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
