/*
 * Holds one supplementary charging order and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the nineteen fields in declaration order, with booleans as
 * ints, and CREATOR.createFromParcel reads them back in that same order into the constructor.
 * Because the format has no field names, both lists must change together. advanceAmount is the
 * only mutable field.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 补充订单模型
 * @param actualAmount 实际充电金额
 * @param businessType 业务类型
 * @param gunCode 枪编码
 * @param gunName 枪名称
 * @param orderCode 订单编号
 * @param originalAmount 原始金额
 * @param pileCode 桩编码
 * @param pileName 桩名称
 * @param promotionAmount 活动金额
 * @param startTime 开始充电时间
 * @param stationId 场站id
 * @param stationName 场站名称
 * @param status 状态
 * @param paymentStatusFlag 支付状态标识
 * @param mainOrderCode 主订单编号
 * @param settleStatus 结算状态
 * @param orderAmount 订单总金额
 * @param advanceAmount 已付补充金额
 */
data class RepairOrder(
    val actualAmount: Double,
    val businessType: Int,
    val gunCode: String,
    val gunName: String,
    val orderCode: String,
    val originalAmount: Double,
    val pileCode: String,
    val pileName: String,
    val promotionAmount: Double,
    val startTime: String,
    val stationId: String,
    val stationName: String,
    val status: Int,
    val paymentStatusFlag: Boolean,
    val mainOrderCode: String,
    val settleStatus: Int,
    val orderAmount: Double,
    val test: Boolean,
    var advanceAmount: Double,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RepairOrder> {
        override fun createFromParcel(parcel: Parcel): RepairOrder {
            // Arguments are read purely by position, so each read must match the type and slot
            // written in writeToParcel. A non-zero int becomes true, and each !! throws if a
            // string slot reads back as null.
            return RepairOrder(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readDouble()
            )
        }

        /**
         * Returns an array of size null slots, which the framework fills when unparcelling arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<RepairOrder?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero declares that the flattened form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is ignored, so every write produces the same layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(actualAmount)
        dest.writeInt(businessType)
        dest.writeString(gunCode)
        dest.writeString(gunName)
        dest.writeString(orderCode)
        dest.writeDouble(originalAmount)
        dest.writeString(pileCode)
        dest.writeString(pileName)
        dest.writeDouble(promotionAmount)
        dest.writeString(startTime)
        dest.writeString(stationId)
        dest.writeString(stationName)
        dest.writeInt(status)
        // Writes true as 1 and false as 0, and the reader maps any non-zero int back to true.
        dest.writeInt(if (paymentStatusFlag) 1 else 0)
        dest.writeString(mainOrderCode)
        dest.writeInt(settleStatus)
        dest.writeDouble(orderAmount)
        dest.writeInt(if (test) 1 else 0)
        // This is written last, so it must stay the final readDouble in createFromParcel.
        dest.writeDouble(advanceAmount)
    }

}
