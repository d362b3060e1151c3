/*
 * Holds one integral record as five nullable strings and makes it Parcelable, so Android can pass
 * it between components by flattening it field by field.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class GreenFindUserIntegralRecord(
    val id: String? = null,
    val integral: String? = null,
    val receiveTime: String? = null,
    val type: String? = null,
    val typeName: String? = null
) : Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them, so changing either order
     * alone would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(integral)
        parcel.writeString(receiveTime)
        parcel.writeString(type)
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GreenFindUserIntegralRecord> {
        override fun createFromParcel(parcel: Parcel): GreenFindUserIntegralRecord = GreenFindUserIntegralRecord(parcel)

        override fun newArray(size: Int): Array<GreenFindUserIntegralRecord?> = arrayOfNulls(size)
    }
}
