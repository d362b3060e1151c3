/*
 * Carries one refund record with its payment and refund details, and converts it to and from an
 * Android Parcel. The Parcel constructor and writeToParcel must keep the same field order, because
 * Parcel reads are positional. CREATOR is what lets the platform rebuild instances.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class RefundRecordPageRspDTO(
    val mainOrderCode: String,
    val methodLogo: String,
    val methodNew: Int?,
    val mode: Int?,
    val payCreateTime: String,
    val payOrderCode: String,
    val refundAmount: Double?,
    val refundCreateTime: String,
    val refundTime: String,
    val refundOrderCode: String,
    val status: String?,
    val type: Int?,
    val payAccount: String,
    val payBank: String,
) : Parcelable {
    // Nullable numbers are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readString()!!,
    ) {}

    /**
     * Each nullable number gets a 0/1 presence flag before its value. If the field order changes
     * here but not in the constructor, every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainOrderCode)
        parcel.writeString(methodLogo)
        // Example: null writes 0 alone, while 3 writes 1 then 3, and the constructor reads that
        // back as 3.
        if (methodNew == null) parcel.writeInt(0).let { } else parcel.writeInt(1).let { parcel.writeInt(methodNew) }
        if (mode == null) parcel.writeInt(0).let { } else parcel.writeInt(1).let { parcel.writeInt(mode) }
        parcel.writeString(payCreateTime)
        parcel.writeString(payOrderCode)
        // The value after the flag is a double, so the constructor must read it with readDouble.
        if (refundAmount == null) parcel.writeInt(0).let { } else parcel.writeInt(1).let { parcel.writeDouble(refundAmount) }
        parcel.writeString(refundCreateTime)
        parcel.writeString(refundTime)
        parcel.writeString(refundOrderCode)
        // This is the only nullable string, and the constructor reads it without !!, so a null
        // value survives the round trip.
        parcel.writeString(status)
        if (type == null) parcel.writeInt(0).let { } else parcel.writeInt(1).let { parcel.writeInt(type) }
        parcel.writeString(payAccount)
        parcel.writeString(payBank)
    }

    override fun describeContents() = 0

    /**
     * Rebuilds instances through the Parcel constructor, and newArray returns an array whose
     * entries are all null.
     */
    class Creator : Parcelable.Creator<RefundRecordPageRspDTO> {
        override fun createFromParcel(parcel: Parcel) = RefundRecordPageRspDTO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<RefundRecordPageRspDTO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundRecordPageRspDTO> = Creator()
    }
}
