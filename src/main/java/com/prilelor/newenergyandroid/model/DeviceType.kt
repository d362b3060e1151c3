/*
 * Carries a device id and a nullable integer type through a Parcel, writing a presence flag before
 * the type so that null survives the round trip.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceType(
    val id: String? = null,
    val type: Int? = 0
) : Parcelable {
    // A leading flag of 0 marks a null type
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * For type 3 the parcel holds id, 1, 3. For null it holds id, 0, and the reader skips the
     * second readInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceType> {
        override fun createFromParcel(parcel: Parcel): DeviceType {
            return DeviceType(parcel)
        }

        override fun newArray(size: Int): Array<DeviceType?> {
            return arrayOfNulls(size)
        }
    }
}
