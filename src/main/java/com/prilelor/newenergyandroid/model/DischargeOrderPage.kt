/*
 * Holds one discharge order's summary fields and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in that same order, so any added, removed or reordered field must be changed in
 * both places. The CREATOR companion is what the framework calls to rebuild instances and arrays.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class DischargeOrderPage(
    val orderCode: String? = null,
    val orderStatus: Int? = null,
    val originalAmount: Double? = null,
    val startTime: String? = null,
    val stationName: String? = null,
    val stationId: String? = null,
    val dischargeStatus: Int? = null,
    val evaluate: Int? = null
): Parcelable {
    // Nullable numbers are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Each nullable number takes one or two ints. For example, orderStatus = 3 writes 1 then 3,
     * while null writes only 0. The reader relies on this to know whether to consume the value
     * that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderCode)
        if (orderStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderStatus)
        }
        if (originalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(originalAmount)
        }
        parcel.writeString(startTime)
        parcel.writeString(stationName)
        parcel.writeString(stationId)
        if (dischargeStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dischargeStatus)
        }
        if (evaluate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(evaluate)
        }
    }

    /**
     * Returns 0 because nothing written here carries file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's Parcelable mechanism looks the creator up
     * under that name.
     */
    companion object CREATOR : Parcelable.Creator<DischargeOrderPage> {
        override fun createFromParcel(parcel: Parcel): DischargeOrderPage {
            return DischargeOrderPage(parcel)
        }

        override fun newArray(size: Int): Array<DischargeOrderPage?> {
            return arrayOfNulls(size)
        }
    }

}
