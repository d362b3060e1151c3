/*
 * Holds one charging-pile test package choice (station, pile, test mode, package details and
 * price) as an immutable value that can be passed between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Only planNote and testOriginalPrice may be null.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class TestPlan(
    val stationId: String, // 充电站ID
    val deviceId: String,  // 充电桩
    val deviceTestMode: Int, // 测试模式
    val planId: String, // 测试套餐ID
    val planName: String, // 测试套餐名称
    val planCode: String, // 测试套餐编码
    val planNote: String?, // 测试套餐说明
    val planItemCount: String, // 测试项数量
    val deviceTestPrice: Double, // 测试金额
    val testOriginalPrice: Double? = 0.0 // 测试原价
) : Parcelable {
    /**
     * Reads must follow writeToParcel's exact order; every string except planNote is asserted with
     * !!, so a parcel holding null in those slots throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stationId)
        parcel.writeString(deviceId)
        parcel.writeInt(deviceTestMode)
        parcel.writeString(planId)
        parcel.writeString(planName)
        parcel.writeString(planCode)
        parcel.writeString(planNote)
        parcel.writeString(planItemCount)
        parcel.writeDouble(deviceTestPrice)
        // 可空字段：先写入是否存在的标记，再写入值
        if (testOriginalPrice == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 is followed by the value, e.g. 99.0 writes 1 then 99.0; the reader checks the
            // flag before reading a double, so both sides stay aligned.
            parcel.writeInt(1)
            parcel.writeDouble(testOriginalPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the Parcelable framework to find it.
     */
    companion object CREATOR : Parcelable.Creator<TestPlan> {
        override fun createFromParcel(parcel: Parcel): TestPlan {
            return TestPlan(parcel)
        }

        override fun newArray(size: Int): Array<TestPlan?> {
            return arrayOfNulls(size)
        }
    }
}
