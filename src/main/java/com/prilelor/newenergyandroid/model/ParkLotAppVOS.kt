/*
 * Carries three nullable strings, code, id and name, through an Android Parcel: writeToParcel
 * writes them in that order and the Parcel constructor reads them back in the same order, so the
 * two must change together.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ParkLotAppVOS(val code: String?,
                         val id: String?,
                         val name: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(id)
        writeString(name)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkLotAppVOS> = object : Parcelable.Creator<ParkLotAppVOS> {
            override fun createFromParcel(source: Parcel): ParkLotAppVOS = ParkLotAppVOS(source)
            override fun newArray(size: Int): Array<ParkLotAppVOS?> = arrayOfNulls(size)
        }
    }

    /**
     * readString may return null, which the nullable fields accept.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )
}
