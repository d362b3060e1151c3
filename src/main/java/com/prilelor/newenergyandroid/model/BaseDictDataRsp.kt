/*
 * Holds content, key name, key value and module type, and implements Parcelable so the object can
 * be written into and rebuilt from an Android Parcel. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class BaseDictDataRsp (
    val content: String? = "",
    val keyName: String? = "",
    val keyValue: Int? = 0,
    val moduleType: Int? = 1,
) : Parcelable {
    // Each nullable Int is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Writes the two strings first, then each Int with its flag, e.g. keyValue = 5 and moduleType
     * = null give content, keyName, 1, 5, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(keyName)
        if (keyValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(keyValue)
        }
        if (moduleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(moduleType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires the creator to be named CREATOR; newArray returns an array whose slots
     * start as null.
     */
    companion object CREATOR : Parcelable.Creator<BaseDictDataRsp> {
        override fun createFromParcel(parcel: Parcel): BaseDictDataRsp {
            return BaseDictDataRsp(parcel)
        }

        override fun newArray(size: Int): Array<BaseDictDataRsp?> {
            return arrayOfNulls(size)
        }
    }
}
