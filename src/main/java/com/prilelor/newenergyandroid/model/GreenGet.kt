/*
 * Holds an id, a type and an optional index, and makes them Parcelable by writing a presence flag
 * before the index, so a null index survives the round trip.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class GreenGet(
    val id: String? = null,
    val type: String? = null,
    val index: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null index, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        // For example, index 3 writes 1 and then 3, while a null index writes only 0, which the
        // reading constructor checks before it reads a second int.
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GreenGet> {
        override fun createFromParcel(parcel: Parcel): GreenGet = GreenGet(parcel)

        override fun newArray(size: Int): Array<GreenGet?> = arrayOfNulls(size)
    }
}
