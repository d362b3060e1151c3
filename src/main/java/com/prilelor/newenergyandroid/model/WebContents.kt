/*
 * Carries one web content record (text fields, time strings, status numbers, two optional
 * attachment lists and a city list) across Android Parcels. writeToParcel flattens the fields in
 * declaration order. The Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order, so both must change together. The optional attachment lists travel as a
 * 0/1 presence flag followed by a count and the items. The city list travels as a bare count and
 * items.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class WebContents(
    val able: String,
    val activityEndTime: String,
    val activityStartTime: String,
    val activityStatus: Int,
    val attachmentSmallVOs: List<AttachmentVOsList>?,
    val attachmentVOs: List<AttachmentVOsList>?,
    val categoryId: String,
    val categoryName: String,
    val content: String,
    val contentCode: String,
    val creatorId: String,
    val headTitle: String,
    val id: String,
    val jumpsType: String,
    val operateAble: Int,
    val remarkOne: String,
    val remarkThree: String,
    val remarkTwo: String,
    val showCityList: List<ShowCityList>,
    val showEndTime: String,
    val showStartTime: String,
    val showTimeTip: String,
    val sort: String,
    val styleType: String,
    val subheadTitle: String,
    var userParse: Int
) : Parcelable {
    /**
     * Each read must match the type and position of the matching write in writeToParcel, or every
     * later field is misread; the !! on each string throws if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        // 标记为0时列表为空
        if (parcel.readInt() == 0) {
            // A flag of 0 means the list was null, so nothing else is read for this field and the
            // next read starts at the second list's flag.
            null
        } else {
            // 为ArrayList设置长度
            val size = parcel.readInt()
            // For example, the values 1, 2 here produce a two-element list; 1, 0 yields an empty
            // list, which stays distinct from null.
            ArrayList<AttachmentVOsList>(size).apply {
                // 读取全部数据
                (0 until size).forEach { _ ->
                    add(AttachmentVOsList.CREATOR.createFromParcel(parcel))
                }
            }
        },
        // 标记为0时列表为空
        if (parcel.readInt() == 0) {
            null
        } else {
            // 为ArrayList设置长度
            val size = parcel.readInt()
            ArrayList<AttachmentVOsList>(size).apply {
                // 读取全部数据
                (0 until size).forEach { _ ->
                    add(AttachmentVOsList.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        kotlin.run {
            // 为ArrayList设置长度
            val size = parcel.readInt()
            // Unlike the attachment lists, no presence flag is read, because the writer always
            // emits the size and this field is non-null.
            ArrayList<ShowCityList>(size).apply {
                // 读取全部数据
                (0 until size).forEach { _ ->
                    add(parcelCreator<ShowCityList>().createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * The order of writes here is the wire layout that the Parcel constructor relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(able)
        parcel.writeString(activityEndTime)
        parcel.writeString(activityStartTime)
        parcel.writeInt(activityStatus)
        // 存在列表则写入1和列表数据，否则写入0
        if (attachmentSmallVOs == null) {
            // Only the 0 flag is written, so the reader skips the size and items.
            parcel.writeInt(0)
        } else {
            // 写入标记和数据长度
            parcel.writeInt(1)
            // The count must come after the flag, since the reader checks the flag first and then
            // sizes its list from this value.
            parcel.writeInt(attachmentSmallVOs.size)
            // 写入全部数据
            attachmentSmallVOs.forEach { attachmentVOsList ->
                attachmentVOsList.writeToParcel(parcel, flags)
            }
        }
        // 存在列表则写入1和列表数据，否则写入0
        if (attachmentVOs == null) {
            parcel.writeInt(0)
        } else {
            // 写入标记和数据长度
            parcel.writeInt(1)
            parcel.writeInt(attachmentVOs.size)
            // 写入全部数据
            attachmentVOs.forEach { attachmentVOsList ->
                attachmentVOsList.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(content)
        parcel.writeString(contentCode)
        parcel.writeString(creatorId)
        parcel.writeString(headTitle)
        parcel.writeString(id)
        parcel.writeString(jumpsType)
        parcel.writeInt(operateAble)
        parcel.writeString(remarkOne)
        parcel.writeString(remarkThree)
        parcel.writeString(remarkTwo)
        // Written without a flag because the property is non-nullable, so the reader goes straight
        // to the count.
        parcel.writeInt(showCityList.size)
        showCityList.forEach { showCityList ->
            showCityList.writeToParcel(parcel, flags)
        }
        parcel.writeString(showEndTime)
        parcel.writeString(showStartTime)
        parcel.writeString(showTimeTip)
        parcel.writeString(sort)
        parcel.writeString(styleType)
        parcel.writeString(subheadTitle)
        // userParse is a var, so this writes whatever value it holds at the time of the call.
        parcel.writeInt(userParse)
    }

    /**
     * Zero reports that no special objects, such as file descriptors, are flattened here.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes; naming the companion
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<WebContents> {
        override fun createFromParcel(parcel: Parcel): WebContents {
            return WebContents(parcel)
        }

        override fun newArray(size: Int): Array<WebContents?> {
            return arrayOfNulls(size)
        }
    }
}
