/*
 * Holds one picture entry (id, sort, type, url) and makes it Parcelable. writeToParcel writes the
 * four strings in a fixed order, and the Parcel constructor reads them back in that same order
 * through CREATOR.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class SharedPicListRsp(
    val id: String,
    val sort:String,
    val type: String,
    val url: String,
) : Parcelable {
    /**
     * Reads the strings by position in the order writeToParcel writes them. A null string throws
     * here because of the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sort)
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedPicListRsp> {
        override fun createFromParcel(parcel: Parcel): SharedPicListRsp {
            return SharedPicListRsp(parcel)
        }

        override fun newArray(size: Int): Array<SharedPicListRsp?> {
            return arrayOfNulls(size)
        }
    }


}
