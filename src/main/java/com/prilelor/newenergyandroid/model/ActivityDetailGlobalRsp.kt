/*
 * Carries an optional list of task items across Android Parcel boundaries. The Parcel constructor
 * reads back the layout that writeToParcel writes, so both must be changed together.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityDetailGlobalRsp(val tasks: List<TaskItem>?) : Parcelable {
    // A leading 0/1 flag marks a null list, followed by the size and each item.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<TaskItem>(size)
            for (i in 0 until size) {
                // Each item must consume exactly the bytes its own writeToParcel emitted, or every
                // following item and field decodes misaligned.
                list.add(parcelCreator<TaskItem>().createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tasks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader can presize the list and know when to
            // stop; an empty list writes flag 1 then size 0, which reads back as an empty list
            // rather than null.
            parcel.writeInt(tasks.size)
            for (item in tasks) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityDetailGlobalRsp> {
        override fun createFromParcel(parcel: Parcel): ActivityDetailGlobalRsp {
            return ActivityDetailGlobalRsp(parcel)
        }

        override fun newArray(size: Int): Array<ActivityDetailGlobalRsp?> {
            return arrayOfNulls(size)
        }
    }
}
