/*
 * Holds a pile test report as nine optional text fields, all defaulting to null so a report can be
 * built from partial data. writeToParcel and the Parcel constructor move the fields as strings in
 * the same fixed order, and CREATOR rebuilds instances from that stream.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 桩测试报告模型
 */
data class TestReport(
    val chargeCapacityRetentionRate: String? = null,
    val finishCause: String? = null,
    val csuggest: String? = null,
    val plateNumber: String? = null,
    val orderStartTime: String? = null,
    val stationName: String? = null,
    val testResult: String? = null,
    val chargeOrderCode: String? = null,
    val mainOrderCode: String? = null
) : Parcelable {
    /**
     * Reads the nine strings in writeToParcel's order; a null written by writeString comes back as
     * null, so every field round-trips unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }


    /**
     * The order here must match the constructor's; adding a field in only one place shifts every
     * later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chargeCapacityRetentionRate)
        parcel.writeString(finishCause)
        parcel.writeString(csuggest)
        parcel.writeString(plateNumber)
        parcel.writeString(orderStartTime)
        parcel.writeString(stationName)
        parcel.writeString(testResult)
        parcel.writeString(chargeOrderCode)
        parcel.writeString(mainOrderCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestReport> {
        override fun createFromParcel(parcel: Parcel): TestReport {
            return TestReport(parcel)
        }

        /**
         * Returns an array whose slots are all null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<TestReport?> {
            return arrayOfNulls(size)
        }
    }

}
