/*
 * Holds a battery test result summary (counts, plan, battery type) as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 电池检测结果info（来自电池检测结果数据接口）
 */
//返回值字段	    描述
//totalInfo	    检测结果总信息
//batteryType   电池类型 0：其他 1：钠电池 2：笔记本电池 3：三元 4：磷酸铁锂 5：锰酸锂 6：钴酸锂 7：钛酸锂锂电池 8：旋转类 9：其他
//planMode	    检测方案批次号
//unTestCount	未检测
//successCount	成功数量
//failuresCount	失败数量
//planName	    检测方案名称
data class TestOrderResultInfoDTO(
    val failuresCount: Int?=null,
    val unTestCount: Int?=null,
    val planMode: Int?=null,
    val planName: String?=null,
    val successCount: Int?=null,
    val totalInfo: String?=null,
    val batteryType: Int?=null,
):Parcelable{
    /**
     * Reads fields in the order they were written. For each Int, a flag of 0 gives null; otherwise
     * the next int is the value, so flag 1 then 7 yields 7.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null else parcel.readInt() ,
        if(parcel.readInt()==0) null else parcel.readInt() ,
        if(parcel.readInt()==0) null else parcel.readInt() ,
        parcel.readString() ,
        if(parcel.readInt()==0) null else parcel.readInt() ,
        parcel.readString() ,
        if(parcel.readInt()==0) null else parcel.readInt() ,
        )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as 1 followed by its value, or as a single 0 when null. Strings
     * go straight through writeString, which accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            failuresCount?.let {
                writeInt(1)
                writeInt(it)
            } ?: run { writeInt(0) }
            unTestCount?.let {
                writeInt(1)
                writeInt(it)
            } ?: run { writeInt(0) }
            planMode?.let {
                writeInt(1)
                writeInt(it)
            } ?: run { writeInt(0) }
            writeString(planName)
            successCount?.let {
                writeInt(1)
                writeInt(it)
            } ?: run { writeInt(0) }
            writeString(totalInfo)
            batteryType?.let {
                writeInt(1)
                writeInt(it)
            } ?: run { writeInt(0) }
        }
    }

    /**
     * Android calls this CREATOR to rebuild instances from a Parcel through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<TestOrderResultInfoDTO> {
        override fun createFromParcel(parcel: Parcel): TestOrderResultInfoDTO {
            return TestOrderResultInfoDTO(parcel)
        }

        override fun newArray(size: Int): Array<TestOrderResultInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
