/*
 * Wraps one order code as a Parcelable so it can pass between Android components. The constructor
 * reads and writeToParcel writes a single string.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class SharedCreateRsp(
    val orderCode: String
) : Parcelable {
    /**
     * readString()!! throws if the parcel holds a null string, so orderCode is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedCreateRsp> {
        override fun createFromParcel(parcel: Parcel): SharedCreateRsp {
            return SharedCreateRsp(parcel)
        }

        override fun newArray(size: Int): Array<SharedCreateRsp?> {
            return arrayOfNulls(size)
        }
    }
}
