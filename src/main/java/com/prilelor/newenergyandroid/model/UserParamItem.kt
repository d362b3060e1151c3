/*
 * Data class holding one user parameter entry, with its options, current value and selection
 * state, made Parcelable so it can pass between Android components. writeToParcel writes the
 * fields in a fixed order, with the options as a count followed by each option's own parcel data.
 * createFromParcel reads them back in exactly that order, so both methods must change together or
 * every later field is read from the wrong position.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

//用户详情项
data class UserParamItem(
    val aupCode: String,
    val aupDefault: String,
    val aupId: String,
    val aupMandatory: Int,
    val aupName: String,
    var aupOptions: List<AupOptions>,
    val aupValType: String,
    var aupsrVal: String?,
    val aupHot: Boolean,//是否选中
    val aupHotValue: String?//选中的内容
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserParamItem> {
        override fun createFromParcel(parcel: Parcel): UserParamItem {
            return UserParamItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                mutableListOf<AupOptions>().apply {
                    // The count written before the options sets how many AupOptions are rebuilt; a
                    // count of zero leaves the list empty.
                    repeat(parcel.readInt()) {
                        add(AupOptions.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserParamItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aupCode)
        parcel.writeString(aupDefault)
        parcel.writeString(aupId)
        parcel.writeInt(aupMandatory)
        parcel.writeString(aupName)
        parcel.writeInt(aupOptions.size) // 写入列表的大小
        aupOptions.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(aupValType)
        parcel.writeString(aupsrVal)
        parcel.writeInt(if (aupHot) 1 else 0) // 将 aupHot 写入 Parcel
        parcel.writeString(aupHotValue)
    }

}
