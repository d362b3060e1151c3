/*
 * Carries a list of details and a price plan across an Android Parcel. writeToParcel writes the
 * detail count, then each detail, then the plan, and CREATOR reads them back in that same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class PriceRule(
    val details: List<Detail>,
    val pricePlan: PricePlan
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(details.size)
        details.forEach { it.writeToParcel(dest, flags) }
        pricePlan.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PriceRule> {
        override fun createFromParcel(parcel: Parcel): PriceRule {
            val size = parcel.readInt()
            // Exactly size details are read before the plan, so the count written first must match
            // the number of details written after it.
            val details = List<Detail>(size) { Detail.CREATOR.createFromParcel(parcel) }
            val pricePlan = parcelCreator<PricePlan>().createFromParcel(parcel)
            return PriceRule(details, pricePlan)
        }

        override fun newArray(size: Int): Array<PriceRule?> {
            return arrayOfNulls(size)
        }
    }
}
