/*
 * Carries a pile's display style between Android components. writeToParcel writes its six fields
 * to a Parcel in a fixed order, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class PileStyle(
    val deviceCode:String,
    val deviceId:String,
    val styleUrl:String? = null,
    val styleType:String? = null,
    val styleColor:String? = null,
    val styleSize:Int? = null): Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A null string comes back
     * as "" and a null styleSize comes back as 0, so a round trip does not keep nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceCode)
        parcel.writeString(deviceId)
        parcel.writeString(styleUrl)
        parcel.writeString(styleType)
        parcel.writeString(styleColor)
        // Always written so the reading constructor stays aligned
        parcel.writeInt(styleSize ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PileStyle> = object : Parcelable.Creator<PileStyle> {
            override fun createFromParcel(source: Parcel): PileStyle {
                return PileStyle(source)
            }

            override fun newArray(size: Int): Array<PileStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
