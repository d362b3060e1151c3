/*
 * Flattens a price rule's twelve fields into an Android Parcel one value at a time and rebuilds
 * the rule by reading them back. The write order in writeToParcel and the argument order in
 * createFromParcel must stay identical, or every later field is read from the wrong slot.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class PriceRuleDto(
    val basePrice: Int,
    val createTime: String,
    val createUser: String,
    val id: String,
    val payType: Int,
    val priceCode: String,
    val priceName: String,
    val priceType: Int,
    val priceTypeCode: String,
    val priceTypeName: String,
    val ruleEnable: Boolean,
    val ruleType: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(basePrice)
        dest.writeString(createTime)
        dest.writeString(createUser)
        dest.writeString(id)
        dest.writeInt(payType)
        dest.writeString(priceCode)
        dest.writeString(priceName)
        dest.writeInt(priceType)
        dest.writeString(priceTypeCode)
        dest.writeString(priceTypeName)
        // The flag travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (ruleEnable) 1 else 0)
        dest.writeInt(ruleType)
    }

    companion object CREATOR : Parcelable.Creator<PriceRuleDto> {
        override fun createFromParcel(parcel: Parcel): PriceRuleDto {
            return PriceRuleDto(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PriceRuleDto?> {
            return arrayOfNulls(size)
        }
    }
}
