/*
 * Carries a report's basic info, optional advice text and a list of test entries across Android
 * Parcels. Reads and writes must follow the same order: basic info, then the advice string, then a
 * list prefixed by its size.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class NewReportDetailDTO(
    val basicInfoDTO: BasicInfoDTO,
    val testAdvise: String?,
    val testInfoDTOList: List<TestInfoDTO>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NewReportDetailDTO> {
        override fun createFromParcel(parcel: Parcel): NewReportDetailDTO {
            // The list size is read once, as the loop bound, so a parcel written with 2 items
            // yields exactly 2 TestInfoDTO reads.
            return NewReportDetailDTO(
                BasicInfoDTO.createFromParcel(parcel),
                parcel.readString(),
                mutableListOf<TestInfoDTO>().apply {
                    // 读取列表的size
                    for (i in 0 until parcel.readInt()) {
                        // 循环读取item并加入列表
                        add(TestInfoDTO.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<NewReportDetailDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 写入自己的成员变量
        basicInfoDTO.writeToParcel(parcel, flags)
        parcel.writeString(testAdvise)
        // 写入列表的size及每个item
        parcel.writeInt(testInfoDTOList.size)
        // Each item follows the count, matching the read loop in createFromParcel.
        for (item in testInfoDTOList) {
            item.writeToParcel(parcel, flags)
        }
    }
}
