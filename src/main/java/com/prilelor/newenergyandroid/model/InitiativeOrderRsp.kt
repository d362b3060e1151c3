/*
 * Moves an order summary across Android Parcel boundaries: writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back positionally in that same order. Any
 * field that is added, removed or moved must change in both places, or every later value is read
 * into the wrong field.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class InitiativeOrderRsp(
    val actualAmount: Double? = 0.0,
    val endTime: String? = null,
    val mainOrderCode: String? = null,
    val orderCode: String? = null,
    val plateNumber: String? = null,
    val startTime: String? = null,
    val stationName: String? = null,
    val stationPhone: String? = null,
    val status: String? = null,
    val discountNode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag precedes the nullable amount
        if (actualAmount == null) {
            // Only the int is written here, so the reader sees 0 and skips readDouble; an amount
            // of 12.5 goes out as 1 followed by 12.5.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(actualAmount)
        }
        // writeString accepts null and readString returns it as null, so these strings need no
        // presence flag.
        parcel.writeString(endTime)
        parcel.writeString(mainOrderCode)
        parcel.writeString(orderCode)
        parcel.writeString(plateNumber)
        parcel.writeString(startTime)
        parcel.writeString(stationName)
        parcel.writeString(stationPhone)
        parcel.writeString(status)
        parcel.writeString(discountNode)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are held in the parceled data.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitiativeOrderRsp> {
        override fun createFromParcel(parcel: Parcel): InitiativeOrderRsp {
            // Arguments follow the write order: the flag and optional amount first, then endTime
            // through discountNode.
            return InitiativeOrderRsp(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InitiativeOrderRsp?> {
            return arrayOfNulls(size)
        }
    }
}
