/*
 * Carries one nullable activity sub-type string across Parcel boundaries such as Intent extras.
 * writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityDetailGlobalRO(
    val activitySubType: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activitySubType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, as Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ActivityDetailGlobalRO> {
        override fun createFromParcel(parcel: Parcel): ActivityDetailGlobalRO {
            return ActivityDetailGlobalRO(parcel.readString())
        }

        override fun newArray(size: Int): Array<ActivityDetailGlobalRO?> {
            return arrayOfNulls(size)
        }
    }
}
