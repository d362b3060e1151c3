/*
 * Carries one order's amounts, times, codes, status and counts between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order. Creator.createFromParcel reads
 * them back in that same order and passes them positionally to the constructor, so the writer and
 * reader must always change together. CREATOR publishes a Creator instance under the static field
 * name the Parcelable contract looks up.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults differ: actualAmount, originalAmount and status start at 0, while chargeNumber,
 * freeNumber and orderAmount start at null. Both cases survive a round trip because the presence
 * flag keeps null apart from zero.
 */
data class OrderObj(
    val actualAmount: Double? = 0.00,
    val endTime: String? = null,
    val mainOrderCode: String? = null,
    val occupyTime: String? = null,
    val orderCode: String? = null,
    val originalAmount: Double? = 0.00,
    val startTime: String? = null,
    val stationName: String? = null,
    val status: Int? = 0,
    val time: String? = null,
    val type: String? = null,
    val plateNumber:String?=null,
    val chargeNumber: Int? = null,
    val freeNumber: Int? = null,
    val orderAmount: Double? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, actualAmount 12.5 writes int 1 then double 12.5, while null writes only int
        // 0. The reader must therefore skip the value whenever it sees 0.
        if (actualAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(actualAmount)
        }
        parcel.writeString(endTime)
        parcel.writeString(mainOrderCode)
        parcel.writeString(occupyTime)
        parcel.writeString(orderCode)
        if (originalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(originalAmount)
        }
        parcel.writeString(startTime)
        parcel.writeString(stationName)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(time)
        parcel.writeString(type)
        parcel.writeString(plateNumber)
        // chargeNumber, freeNumber and orderAmount come last, after plateNumber. The reader must
        // consume them in exactly this order.
        if (chargeNumber==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(chargeNumber)
        }

        if (freeNumber==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(freeNumber)
        }
        if (orderAmount==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(orderAmount)
        }


    }

    class Creator : Parcelable.Creator<OrderObj> {
        override fun createFromParcel(parcel: Parcel): OrderObj {
            return OrderObj(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<OrderObj?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderObj> = Creator()
    }
}
