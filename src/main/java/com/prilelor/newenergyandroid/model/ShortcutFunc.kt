/*
 * Describes one shortcut function by group, name, image, whether it is added and its sort
 * position, with hand-written Parcelable code whose read order mirrors the write order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ShortcutFunc (
    var group: String,
    var funcName: String,
    val funcImg: String,
    var funcAdd: Boolean,
    var funcAddSort: Int = -1
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null string becomes an empty
     * string, and only the int 1 makes funcAdd true.
     */
    constructor(source: Parcel) : this(
        source.readString() ?:"",
        source.readString() ?:"",
        source.readString() ?:"",
        1 == source.readInt(),
        source.readInt()
    )
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(group)
        writeString(funcName)
        writeString(funcImg)
        writeInt((if (funcAdd) 1 else 0))
        writeInt(funcAddSort)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortcutFunc> = object : Parcelable.Creator<ShortcutFunc> {
            override fun createFromParcel(source: Parcel): ShortcutFunc = ShortcutFunc(source)
            override fun newArray(size: Int): Array<ShortcutFunc?> = arrayOfNulls(size)
        }
    }
}
