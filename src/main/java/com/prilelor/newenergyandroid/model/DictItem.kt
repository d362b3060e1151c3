/*
 * Packs a key name and an integer value into a Parcel, name first, and rebuilds them in that
 * order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class DictItem(
    val bddKeyName: String,
    val bddKeyValue: Int
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(bddKeyName)
        writeInt(bddKeyValue)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DictItem> = object : Parcelable.Creator<DictItem> {
            override fun createFromParcel(source: Parcel): DictItem = DictItem(source)
            override fun newArray(size: Int): Array<DictItem?> = arrayOfNulls(size)
        }
    }
}
