/*
 * Parcelable record of a vehicle inspection's car, store and order details, in which every field
 * is nullable and defaults to null. The hand-written CREATOR and writeToParcel move all nine
 * strings in one fixed order, carBrand through vinCode, so an instance survives a round trip
 * through a Parcel.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class TestOBD(
    val carBrand: String? = null,      // 汽车品牌
    val carModel: String? = null,      // 汽车型号
    val carrierName: String? = null,   // 城市公司
    val carSeries: String? = null,     // 车系
    val plateNumber: String? = null,   // 车牌号
    val stationName: String? = null,   // 门店名称
    val testOrderCode: String? = null,   // 检测单号
    val testTime: String?  = null,       // 检测时间
    val vinCode: String? = null        // 车辆识别码
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestOBD> {
            override fun createFromParcel(parcel: Parcel): TestOBD {
                // Reads in exactly the order writeToParcel writes. readString returns null where
                // writeString wrote null, so the nullable fields round-trip without assertions.
                return TestOBD(
                    carBrand = parcel.readString(),
                    carModel = parcel.readString(),
                    carrierName = parcel.readString(),
                    carSeries = parcel.readString(),
                    plateNumber = parcel.readString(),
                    stationName = parcel.readString(),
                    testOrderCode = parcel.readString(),
                    testTime =  parcel.readString(),
                    vinCode = parcel.readString()
                )
            }
            // Used when unparcelling arrays; the slots start null until they are filled.
            override fun newArray(size: Int): Array<TestOBD?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Adding a field means placing it at the same position here and in createFromParcel. The flags
     * argument is not consulted because no field is itself Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carBrand)
        parcel.writeString(carModel)
        parcel.writeString(carrierName)
        parcel.writeString(carSeries)
        parcel.writeString(plateNumber)
        parcel.writeString(stationName)
        parcel.writeString(testOrderCode)
        parcel.writeString(testTime)
        parcel.writeString(vinCode)
    }
}
