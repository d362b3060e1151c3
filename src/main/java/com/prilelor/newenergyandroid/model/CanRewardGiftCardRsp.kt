/*
 * Holds one gift card entry from a reward response and flattens it into an Android Parcel so it
 * can pass between components. writeToParcel and the Parcel constructor must handle fields in the
 * same order. CREATOR passes createFromParcel straight to that constructor.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class CanRewardGiftCardRsp(
    val attachmentVOList: List<AttachmentVOsList>? = null,
    val carrierId: String? = null,
    val denomination: Double? = null,
    val giftCardDetailId: String? = null,
    val giftCardId: String? = null,
    val giftCardNo: String? = null,
    val giftCardPic: String? = null,
    val receiveStatus: Int? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { AttachmentVOsList.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag. Any other list writes 1, then its size, then each
        // element, so an empty list comes back empty rather than null.
        if (attachmentVOList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachmentVOList.size)
            for (attachment in attachmentVOList) {
                // Each attachment writes itself inline, and the constructor reads it back through
                // AttachmentVOsList.CREATOR, so that class must read and write the same layout.
                attachment.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(carrierId)
        // Example: denomination = 50.0 writes 1 and then 50.0, while null writes only 0.
        if (denomination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(denomination)
        }
        parcel.writeString(giftCardDetailId)
        parcel.writeString(giftCardId)
        parcel.writeString(giftCardNo)
        parcel.writeString(giftCardPic)
        if (receiveStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(receiveStatus)
        }
    }

    /**
     * Zero reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CanRewardGiftCardRsp> {
        override fun createFromParcel(parcel: Parcel): CanRewardGiftCardRsp {
            return CanRewardGiftCardRsp(parcel)
        }

        override fun newArray(size: Int): Array<CanRewardGiftCardRsp?> {
            return arrayOfNulls(size)
        }
    }
}
