package com.prilelor.newenergyandroid.utils

import android.os.Parcel
import android.os.Parcelable

/** Lists of Parcelables to bytes and back, for storing them in MMKV. */
object ParcelUtil {

    fun <T : Parcelable> marshall(list: List<T>): ByteArray {
        val parcel = Parcel.obtain()
        parcel.writeTypedList(list)
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes
    }

    /** Empty or missing bytes give an empty list. */
    fun <T> unmarshall(bytes: ByteArray?, creator: Parcelable.Creator<T>): MutableList<T> {
        if (bytes == null || bytes.isEmpty()) return mutableListOf()
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        val list = parcel.createTypedArrayList(creator) ?: arrayListOf()
        parcel.recycle()
        return list
    }
}
