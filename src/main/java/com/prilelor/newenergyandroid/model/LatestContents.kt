/*
 * Carries one content item, made up of text fields and a list of attachments, and makes it
 * Parcelable so it can be passed inside Android Intents or Bundles. writeToParcel flattens the
 * fields into the Parcel in a fixed order, and the Creator rebuilds the object by reading them
 * back in that same order. The attachments are stored as a count followed by each attachment's own
 * parcelled form. Only url and moreUrl are nullable.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field except url and moreUrl is a non-null String, so any of those fields written as null
 * would break the !! reads when the object is unparcelled.
 */
data class LatestContents(
    val able: String,
    val activityEndTime: String,
    val activityStartTime: String,
    val activityStatus: String,
    val attachmentVOs: List<AttachmentVOs>,
    val categoryId: String,
    val categoryName: String,
    val clickTotals: String,
    val contentCode: String,
    val createTime: String,
    val headTitle: String,
    val id: String,
    val jumpsType: String,
    val operateAble: String,
    val parseTotals: String,
    val shareTotals: String,
    val showEndTime: String,
    val showStartTime: String,
    val showTimeTip: String,
    val sort: String,
    val styleType: String,
    val subheadTitle: String,
    val updateTime: String,
    val thumbsAndShare: String,
    val remarkOne: String,
    val remarkOneStr: String,
    val url: String? = null,
    val moreUrl: String? = null
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LatestContents> = Creator()
    }

    class Creator : Parcelable.Creator<LatestContents> {
        override fun createFromParcel(parcel: Parcel): LatestContents {
            // Values are read in the exact order writeToParcel writes them. A Parcel carries no
            // field names, so any mismatch shifts every later value. The !! holds because every
            // field it is applied to is written as a non-null String.
            return LatestContents(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<AttachmentVOs>().apply {
                    // The count written just before the attachments controls this loop. For
                    // example, a count of 2 reads two AttachmentVOs back to back before categoryId
                    // is read, and a count of 0 gives an empty list.
                    repeat(parcel.readInt()) { add(AttachmentVOs.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Parcel uses this when it reads an array of LatestContents; every slot starts as null.
         */
        override fun newArray(size: Int): Array<LatestContents?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reports no special content flags for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside run, this refers to the Parcel, so the fields are read through
        // this@LatestContents while the bare write calls go to dest.
        dest.run {
            writeString(this@LatestContents.able)
            writeString(this@LatestContents.activityEndTime)
            writeString(this@LatestContents.activityStartTime)
            writeString(this@LatestContents.activityStatus)
            // The size has to come before the items so the reader knows how many attachments to
            // read.
            writeInt(this@LatestContents.attachmentVOs.size)
            // The same flags are passed on, so each attachment is written under the same
            // conditions as its parent.
            this@LatestContents.attachmentVOs.forEach { it.writeToParcel(this, flags) }
            writeString(this@LatestContents.categoryId)
            writeString(this@LatestContents.categoryName)
            writeString(this@LatestContents.clickTotals)
            writeString(this@LatestContents.contentCode)
            writeString(this@LatestContents.createTime)
            writeString(this@LatestContents.headTitle)
            writeString(this@LatestContents.id)
            writeString(this@LatestContents.jumpsType)
            writeString(this@LatestContents.operateAble)
            writeString(this@LatestContents.parseTotals)
            writeString(this@LatestContents.shareTotals)

            // This block must keep exactly the same order as the reads in createFromParcel.
            writeString(this@LatestContents.showEndTime)
            writeString(this@LatestContents.showStartTime)
            writeString(this@LatestContents.showTimeTip)
            writeString(this@LatestContents.sort)
            writeString(this@LatestContents.styleType)
            writeString(this@LatestContents.subheadTitle)
            writeString(this@LatestContents.updateTime)

            writeString(this@LatestContents.thumbsAndShare)
            writeString(this@LatestContents.remarkOne)
            writeString(this@LatestContents.remarkOneStr)
            // writeString accepts null here, and readString returns it as null, which is why these
            // two values are read back without !!.
            writeString(this@LatestContents.url)
            writeString(this@LatestContents.moreUrl)
        }

    }
}
