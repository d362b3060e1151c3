/*
 * Holds a member status, an expiry date and a station id as a Parcelable. writeToParcel and the
 * Parcel constructor share one order: a presence flag with the status int, then the two strings.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class UserStationMemberStatusDTO(
    val memberStatus: Int?,
    val invalidDate: String?,
    val stationId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // 先读标记位，0 表示 memberStatus 为空
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written because a plain int cannot encode null. For example, null writes
        // just 0, while 3 writes 1 and then 3.
        val memberStatus = memberStatus
        if (memberStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberStatus)
        }
        parcel.writeString(invalidDate)
        parcel.writeString(stationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserStationMemberStatusDTO> {
        override fun createFromParcel(parcel: Parcel): UserStationMemberStatusDTO {
            return UserStationMemberStatusDTO(parcel)
        }

        override fun newArray(size: Int): Array<UserStationMemberStatusDTO?> {
            return arrayOfNulls(size)
        }
    }
}
