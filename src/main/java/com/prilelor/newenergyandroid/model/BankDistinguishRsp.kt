/*
 * Holds card-recognition results as nullable strings and makes them Parcelable, so they can be
 * passed between Android components.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class BankDistinguishRsp(
    val bankName: String? = null,
    val cardNumber: String?  = null,
    val confidence: String? = null,
    val expiryDate: String? = null,
    val id: String? = null,
    val issueDate: String?  = null,
    val type: String? = null
): Parcelable {
    /**
     * Reads the seven strings in parameter order; this must match writeToParcel exactly, or every
     * later field shifts.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()

    )

    override fun describeContents() = 0

    /**
     * The write order here is the read order used by the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(bankName)
        writeString(cardNumber)
        writeString(confidence)
        writeString(expiryDate)
        writeString(id)
        writeString(issueDate)
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankDistinguishRsp> = object : Parcelable.Creator<BankDistinguishRsp> {
            override fun createFromParcel(source: Parcel): BankDistinguishRsp = BankDistinguishRsp(source)
            override fun newArray(size: Int): Array<BankDistinguishRsp?> = arrayOfNulls(size)
        }
    }
}
