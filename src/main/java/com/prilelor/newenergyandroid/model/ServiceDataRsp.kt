/*
 * Holds the professional operations center response so it can pass through an Android Parcel.
 * writeToParcel writes the eight fields in declaration order, and the Parcel constructor, used by
 * CREATOR, reads them back in that same order, so any field change must be made in both places.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * description:专业运维中心 - 数据结构
 */
data class ServiceDataRsp(
    val attachmentUrl: String?,
    val detailList: ArrayList<ServiceItem>?,
    val serviceTypeId: String,
    val serviceTypeName: String,
    val selfIconName: String?,//自定义头像
    val showTip: Boolean,
    val tip: String,//进入专业运维中心提示
    val loginFlag: Int //当前会员登录状态 0:未登陆 1:已登陆
) : Parcelable {
    /**
     * Null strings and a null list are read back as empty values, so attachmentUrl, selfIconName
     * and detailList are non-null after a round trip.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.createTypedArrayList(ServiceItem.CREATOR) ?: arrayListOf(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        1 == source.readInt(),
        source.readString() ?: "",
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(attachmentUrl)
        writeTypedList(detailList)
        writeString(serviceTypeId)
        writeString(serviceTypeName)
        writeString(selfIconName)
        // The Boolean is stored as 1 or 0; the constructor treats only 1 as true.
        writeInt((if (showTip) 1 else 0))
        writeString(tip)
        writeInt(loginFlag)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceDataRsp> =
            object : Parcelable.Creator<ServiceDataRsp> {
                override fun createFromParcel(source: Parcel): ServiceDataRsp =
                    ServiceDataRsp(
                        source
                    )

                override fun newArray(size: Int): Array<ServiceDataRsp?> = arrayOfNulls(size)
            }
    }
}
