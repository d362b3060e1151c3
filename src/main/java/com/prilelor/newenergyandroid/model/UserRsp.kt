/*
 * Carries user profile fields across Android Parcels. writeToParcel writes seven strings, then a
 * presence flag with the nested LogoDTO, then headImgURL. The Parcel constructor reads them back
 * in that same order, and CREATOR is what Parcelable consumers call to rebuild instances.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 *    desc   : 用户信息返回
 */

data class UserRsp(
    val birthday: String?,
    val name: String?,
    val nickname: String?,
    val phone: String?,
    val sex: String?,
    val email: String?,
    val city: String?,
    val logoDTO: LogoDTO?,
    val headImgURL: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // 先读标记位，0 表示 logoDTO 为空
        if (parcel.readInt() == 0) null else LogoDTO.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the Parcel constructor exactly, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(name)
        parcel.writeString(nickname)
        parcel.writeString(phone)
        parcel.writeString(sex)
        parcel.writeString(email)
        parcel.writeString(city)
        // The local copy lets the nullable property smart-cast to non-null in the else branch.
        val logoDTO = logoDTO
        if (logoDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // LogoDTO writes inline, so its write and read must consume matching data before
            // headImgURL is read.
            logoDTO.writeToParcel(parcel, flags)
        }
        parcel.writeString(headImgURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRsp> {
        override fun createFromParcel(parcel: Parcel): UserRsp {
            return UserRsp(parcel)
        }

        override fun newArray(size: Int): Array<UserRsp?> {
            return arrayOfNulls(size)
        }
    }
}
