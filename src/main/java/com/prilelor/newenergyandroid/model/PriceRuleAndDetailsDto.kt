/*
 * Sends a DetailX list together with its PriceRuleDto through an Android Parcel. It writes the
 * list length, every DetailX, then the DTO, and rebuilds them from the parcel in that same
 * sequence.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class PriceRuleAndDetailsDto(
    val details: List<DetailX>,
    val priceRuleDto: PriceRuleDto
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list writes 0, so the reader builds an empty list and goes straight on to
        // reading the DTO.
        dest.writeInt(details.size)
        details.forEach { it.writeToParcel(dest, flags) }
        priceRuleDto.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PriceRuleAndDetailsDto> {
        override fun createFromParcel(parcel: Parcel): PriceRuleAndDetailsDto {
            val size = parcel.readInt()
            val details = List<DetailX>(size) { DetailX.CREATOR.createFromParcel(parcel) }
            val priceRuleDto = PriceRuleDto.CREATOR.createFromParcel(parcel)
            return PriceRuleAndDetailsDto(details, priceRuleDto)
        }

        override fun newArray(size: Int): Array<PriceRuleAndDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
