/*
 * Gift card data that Android can pass between components through a Parcel. writeToParcel writes
 * the eight fields in declaration order, and Creator reads them back in that same order. The two
 * lists must change together, or fields will be read into the wrong slots.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class GiftCardRsp(
    val carrierId: String? = null,//运营商id
    val denomination: Double? = null,//面值
    val exchangeCode: String? = null,//兑换码
    val giftCardDetailId: String? = null,//礼品卡详情id
    val cardAttributeType: String? = null,//卡属性类型
    val giftCardPic: String? = null,//礼品卡图片
    val msg: String? = null,//消息
    val tip: String? = null
):Parcelable{


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carrierId)
        // A Parcel has no nullable double, so an int flag (0 for null, 1 for present) comes before
        // the value. createFromParcel reads this flag to decide whether to read a double.
        if (denomination == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(denomination!!)
        }
        dest.writeString(exchangeCode)
        dest.writeString(giftCardDetailId)
        dest.writeString(cardAttributeType)
        dest.writeString(giftCardPic)
        dest.writeString(msg)
        dest.writeString(tip)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GiftCardRsp> {
        override fun createFromParcel(source: Parcel): GiftCardRsp {
            return GiftCardRsp(
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<GiftCardRsp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCardRsp> = Creator()
    }
}
