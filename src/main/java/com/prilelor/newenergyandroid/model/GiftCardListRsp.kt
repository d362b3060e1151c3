/*
 * Describes one gift card record in which every field is nullable and defaults to null, and lets
 * it be passed between Android components as a Parcelable. The secondary constructor must read
 * fields in exactly the order writeToParcel writes them, so any change to one must be made in the
 * other too. Strings use the parcel's null-aware string calls. Each nullable number is written as
 * an int flag, 0 for null and 1 for present, followed by the value only when it is present.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class GiftCardListRsp(
    val carrierLogo: String? = null,
    val denomination: Double? = null,
    val giftCardId: String? = null,
    val giftCardNo: String? = null,
    val giftCardPic: String? = null,
    val giftCardSharePic: String? = null,
    val giftDetailId: String? = null,
    val receiveNickName: String? = null,
    val receiveStatus: Int? = null,
    val sendRecordId: String? = null,
    val sendTime: String? = null,
    val sendType: Int? = null,
    val source: String? = null,
    val chargingCardNo: String? = null
) : Parcelable {
    /**
     * Each flag read decides whether a value follows, so for a null receiveStatus only the 0 is
     * consumed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carrierLogo)
        // The toInt result is only checked for null, so a denomination of 12.5 writes flag 1 and
        // then the full double 12.5.
        parcel.writeInt(denomination?.toInt().let { if (it == null) 0 else 1 })
        denomination?.let { parcel.writeDouble(it) }
        parcel.writeString(giftCardId)
        parcel.writeString(giftCardNo)
        parcel.writeString(giftCardPic)
        parcel.writeString(giftCardSharePic)
        parcel.writeString(giftDetailId)
        parcel.writeString(receiveNickName)
        parcel.writeInt(receiveStatus?.let { 1 } ?: 0)
        receiveStatus?.let { parcel.writeInt(it) }
        parcel.writeString(sendRecordId)
        parcel.writeString(sendTime)
        parcel.writeInt(sendType?.let { 1 } ?: 0)
        sendType?.let { parcel.writeInt(it) }
        parcel.writeString(source)
        parcel.writeString(chargingCardNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up this CREATOR to build single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<GiftCardListRsp> {
        override fun createFromParcel(parcel: Parcel): GiftCardListRsp {
            return GiftCardListRsp(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardListRsp?> {
            return arrayOfNulls(size)
        }
    }
}
