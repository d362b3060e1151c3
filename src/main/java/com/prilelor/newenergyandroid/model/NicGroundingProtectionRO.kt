/*
 * Carries a device id, a grounding protection flag and an int marker across Android parcels;
 * writeToParcel writes the three fields, and CREATOR rebuilds them through the Parcel constructor,
 * which reads them back in that same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class NicGroundingProtectionRO(val deviceId: String, val groundingProtection: Boolean, val isBluetoothOperator: Int = 1) :
    Parcelable {
    /**
     * Reads must follow the write order (string, value, int); a null deviceId comes back as an
     * empty string.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readValue(Boolean::class.java.classLoader) as Boolean,
        source.readInt()

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(deviceId)
        // writeValue tags the Boolean with its type, and the constructor reads it back with
        // readValue.
        writeValue(groundingProtection)
        writeInt(isBluetoothOperator)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NicGroundingProtectionRO> =
            object : Parcelable.Creator<NicGroundingProtectionRO> {
                override fun createFromParcel(source: Parcel): NicGroundingProtectionRO =
                    NicGroundingProtectionRO(source)

                override fun newArray(size: Int): Array<NicGroundingProtectionRO?> =
                    arrayOfNulls(size)
            }
    }
}
