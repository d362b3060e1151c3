/*
 * A service entry that is turned into a Parcel and back by hand. The secondary constructor reads
 * the fields in exactly the order writeToParcel writes them, and CREATOR sends all unparcelling
 * through that constructor. Booleans travel as ints, and a null redPoint is written as 0. Nullable
 * strings come back as "", except inAppFunctionCode, which can stay null. redPoint, showTip,
 * showTipSetting and tip are vars, so they can change after construction.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceItem(

    val attachmentUrl: String,
    val externalLinks: String,
    val inAppFunctionCode: String?,
    val serviceJumpType: Int,
    val serviceName: String,
    val serviceTypeId: String,
    val selfIconName: String?,
    val verifyType: Int,
    val miniProgramId: String,
    val miniProgramVersion: Int,

    var redPoint:Int?=0,
    var showTip:Boolean,
    var showTipSetting:Boolean,
    var tip:String,

    val loginFlag: Int,
    val headerType:Int,
    val paramsValue: String,


) :Parcelable {


    /**
     * The read order must match writeToParcel field for field: moving one read shifts every later
     * value. A boolean is true only for 1, so a written 0 or any other int reads as false. A null
     * selfIconName comes back as "".
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",//attachmentUrl
        source.readString() ?: "",//externalLinks
        source.readString(),//inAppFunctionCode
        source.readInt(),//serviceJumpType
        source.readString() ?: "",//serviceName
        source.readString() ?: "",//serviceTypeId
        source.readString() ?: "",//selfIconName
        source.readInt(),
        source.readString() ?: "",
        source.readInt(),
        source.readInt(),
        source.readInt()==1,
        source.readInt()==1,
        source.readString() ?: "",
        source.readInt(),
        source.readInt(),
        source.readString() ?: "",
    )


    companion object {
        // @JvmField exposes CREATOR as a static field, which the Android Parcelable framework
        // needs to find.
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceItem> = object : Parcelable.Creator<ServiceItem> {
            override fun createFromParcel(source: Parcel): ServiceItem = ServiceItem(source)
            // The slots start as null, and the framework fills them.
            override fun newArray(size: Int): Array<ServiceItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 means no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(attachmentUrl)
        dest.writeString(externalLinks)
        dest.writeString(inAppFunctionCode)
        dest.writeInt(serviceJumpType)
        dest.writeString(serviceName)
        dest.writeString(serviceTypeId)
        dest.writeString(selfIconName)
        dest.writeInt(verifyType)
        dest.writeString(miniProgramId)
        dest.writeInt(miniProgramVersion)
        // always written so the reader, which reads an int here, stays aligned
        dest.writeInt(redPoint ?: 0)
        // Written as 1 or 0 to match the constructor's == 1 check.
        dest.writeInt(if (showTip) 1 else 0)
        dest.writeInt(if (showTipSetting) 1 else 0)
        dest.writeString(tip)
        dest.writeInt(loginFlag)
        dest.writeInt(headerType)
        dest.writeString(paramsValue)
    }

}
