/*
 * Holds six nullable totals as strings and makes them Parcelable, writing them to a Parcel and
 * rebuilding them through CREATOR in one fixed field order.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class GreenMyRsp(
    val activityId: String? = null,//绿色能源id
    val totalChargingIntegral: String? = null,//所有活动充电总积分数
    val totalIntegral: String? = null,//当前活动总积分数
    val totalPhotovoltaicIntegral: String? = null,//当前活动光伏总积分数
    val totalShareIntegral: String? = null,//当前活动分享总积分数
    val unclaimedIntegral: String? = null//我的积分总积分
) : Parcelable {
    /**
     * Reads the six strings in exactly the order writeToParcel writes them; swapping any two would
     * silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeString accepts null, so missing totals come back as null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(totalChargingIntegral)
        parcel.writeString(totalIntegral)
        parcel.writeString(totalPhotovoltaicIntegral)
        parcel.writeString(totalShareIntegral)
        parcel.writeString(unclaimedIntegral)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild instances; newArray
     * returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<GreenMyRsp> {
        override fun createFromParcel(parcel: Parcel): GreenMyRsp {
            return GreenMyRsp(parcel)
        }

        override fun newArray(size: Int): Array<GreenMyRsp?> {
            return arrayOfNulls(size)
        }
    }

}
