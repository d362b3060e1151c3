/*
 * Holds a nullable Int businessType and a non-null refundStatus and passes them as a Parcelable.
 * writeToParcel writes a presence flag before businessType so that null survives the round trip,
 * then writes the string, and the Parcel constructor reads them back in that order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * Description:退款请求
 */
data class OrderRefundPageRO(
    val businessType: Int? = 0,
    var refundStatus: String = ""
):Parcelable{

    // businessType is preceded by a presence flag: 0 means null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (businessType == null) {
            // For null, only the flag is written, and the reader then skips the value read. For
            // example, null is written as [0] and 3 is written as [1, 3].
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(businessType)
        }
        // refundStatus is never null here, so the constructor's !! holds for any parcel written by
        // this method.
        parcel.writeString(refundStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRefundPageRO> {
        override fun createFromParcel(parcel: Parcel): OrderRefundPageRO {
            return OrderRefundPageRO(parcel)
        }

        override fun newArray(size: Int): Array<OrderRefundPageRO?> {
            return arrayOfNulls(size)
        }
    }
}
