/*
 * Holds one check result and implements Parcelable by hand so it can be put into and read back
 * from a Parcel. writeToParcel and CREATOR.createFromParcel must handle the same five fields in
 * the same order: string, int, string, string, string.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class TestInfoDTO(
    val referenceValue: String,  // 基准值
    val result: Int,            // 结果
    val resultValue: String,    // 结果值
    val testItem: String,       // 检测项
    val testMethod: String      // 检测法
) : Parcelable {
    companion object { // 关键：必须有 companion object 声明 CREATOR
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestInfoDTO> {
            override fun createFromParcel(parcel: Parcel): TestInfoDTO {
                // Every string read is asserted non-null with !!, so a parcel holding a null
                // string in any of these slots throws NullPointerException here.
                return TestInfoDTO(
                    referenceValue = parcel.readString()!!,
                    result = parcel.readInt(),
                    resultValue = parcel.readString()!!,
                    testItem = parcel.readString()!!,
                    testMethod = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TestInfoDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order referenceValue, result, resultValue, testItem, testMethod must match the
        // read order, or later values are read into the wrong fields.
        parcel.writeString(referenceValue)
        parcel.writeInt(result)
        parcel.writeString(resultValue)
        parcel.writeString(testItem)
        parcel.writeString(testMethod)
    }

    /**
     * Returning 0 declares that no file descriptors are among the contents.
     */
    override fun describeContents(): Int = 0
}
