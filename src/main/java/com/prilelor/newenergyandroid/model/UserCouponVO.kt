/*
 * Carries one user coupon's validity window, amounts, discount rules, usable vehicle-model list
 * and optional supplier name, and moves it across an Android Parcel. writeToParcel writes the
 * fields in constructor order, stores the Boolean as 1 or 0, and writes the list as a count
 * followed by each NameVOItemDTO's own parcel data. CREATOR is the companion object itself and
 * reads everything back in exactly that order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class UserCouponVO(
    val id: String,//优惠券id
    val aucValidStartTime: String,//券有效期开始时间
    val aucValidEndTime: String,//券有效期结束时间
    val couponName: String,//卡券名称
    val couponType: Int,//券类型
    val couponAmount: Double,//优惠券金额
    val useLimitAmount: Double,//使用门槛
    val discount: Double,//折扣比例
    val discountUpperLimitAmount: Double,//折扣优惠上限
    val useRangeType: Int,//使用范围
    val useRange: String,//适用车型
    val ifDueToday: Int,//是否是当天过期
    val userNickname: String,// 用户名称
    val shareInfo: String,//分享文案
    val ifUseThresholdOnlyUnitPrice: Boolean,//是否仅用单价作为可用金额计算
    val nameVOList: List<NameVOItemDTO>,//可用车型列表
    val supplierName:String?=null//供应商名称
):Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id);
            writeString(aucValidStartTime)
            writeString(aucValidEndTime)
            writeString(couponName)
            writeInt(couponType)
            writeDouble(couponAmount)
            writeDouble(useLimitAmount)
            writeDouble(discount)
            writeDouble(discountUpperLimitAmount)
            writeInt(useRangeType)
            writeString(useRange)
            writeInt(ifDueToday)
            writeString(userNickname)
            writeString(shareInfo)
            // The Boolean is stored as an int, and the reader treats any nonzero value as true.
            writeInt(if (ifUseThresholdOnlyUnitPrice) 1 else 0)
            // The reader uses this count to know how many NameVOItemDTO records follow; an empty
            // list writes only 0.
            writeInt(nameVOList.size)
            nameVOList.forEach {
                it.writeToParcel(this,flags)
            }
            // supplierName is nullable and written last, so it is also read last, without a
            // non-null assertion.
            writeString(supplierName)
        }

    }
    companion object CREATOR:Parcelable.Creator<UserCouponVO>{
        override fun createFromParcel(parcel: Parcel): UserCouponVO {
            // The !! on each readString throws if a String field comes back null, so every
            // non-null field must have been written as non-null.
            return UserCouponVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0,
                mutableListOf<NameVOItemDTO>().apply {
                    // Reads the count, then calls NameVOItemDTO.CREATOR once per item; each call
                    // reads its own fields from the current position of the shared parcel.
                    parcel.readInt().run {
                        for (i in 0 until this){
                            val item=NameVOItemDTO.CREATOR.createFromParcel(parcel)
                            add(item)
                        }
                    }

                },
                parcel.readString()
            )
        }

        override fun newArray(p0: Int): Array<UserCouponVO?> {
            return arrayOfNulls(p0)
        }

    }
}
