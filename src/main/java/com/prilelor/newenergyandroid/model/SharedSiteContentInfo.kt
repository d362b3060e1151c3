/*
 * Describes one site content item (id, name, show window, show status, sort, status, type, remark)
 * as nine strings and makes it Parcelable. writeToParcel and the Parcel constructor both use a
 * fixed field order, and CREATOR rebuilds an item through that constructor.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class SharedSiteContentInfo(

    val id: String, //内容id
    val name: String, //内容名
    val showEndTime: String, //展示结束时间
    val showStartTime: String, //展示开始时间
    val showStatus: String, // 展示状态
    val sort: String, //排序

    val status: String, //状态
    val type: String, //类型
    val remark:String
) : Parcelable {
    /**
     * Reads nine strings by position, id first and remark last, which matches writeToParcel. The
     * !! assertions mean a null string in the parcel throws instead of building an item.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The write order must stay the same as the constructor's read order. A new field has to go at
     * the same position in both places, or later fields shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(showEndTime)
        parcel.writeString(showStartTime)
        parcel.writeString(showStatus)
        parcel.writeString(sort)
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedSiteContentInfo> {
        override fun createFromParcel(parcel: Parcel): SharedSiteContentInfo {
            return SharedSiteContentInfo(parcel)
        }

        override fun newArray(size: Int): Array<SharedSiteContentInfo?> {
            return arrayOfNulls(size)
        }
    }


}
