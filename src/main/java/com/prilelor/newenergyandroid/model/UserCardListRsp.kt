/*
 * Describes one carrier's station entry and lets it pass through an Android Parcel. writeToParcel
 * writes the nine fields in declaration order, and the Parcel constructor reads them back in
 * exactly that order, so the two must change together. Each of the four nullable numbers is
 * written as a presence int, followed by the value only when it is present. Strings are written
 * directly.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class UserCardListRsp(
        val carrierId: String?= null,
        val carrierName: String?= null,
        val commonUse: Int? = 0,
        val distance: Double?= 0.0,
        val nearest: Int?= 0,
        val stationCount: Int? = 0,
        val stationId: String? = null,
        val stationName: String? = null,
        val carrierLogo:String? = null
) : Parcelable {
    // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    /**
     * No file descriptors are written, so the contents flags are zero.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(carrierId)
        writeString(carrierName)
        // Example: commonUse = 3 writes 1 and then 3. A null writes only 0, so the reader takes
        // just the flag and skips the value read.
        if (commonUse == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(commonUse)
        }
        if (distance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(distance)
        }
        if (nearest == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(nearest)
        }
        if (stationCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(stationCount)
        }
        writeString(stationId)
        writeString(stationName)
        writeString(carrierLogo)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the form Android's Parcelable
         * machinery requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserCardListRsp> = object : Parcelable.Creator<UserCardListRsp> {
            override fun createFromParcel(source: Parcel): UserCardListRsp = UserCardListRsp(source)
            override fun newArray(size: Int): Array<UserCardListRsp?> = arrayOfNulls(size)
        }
    }
}
