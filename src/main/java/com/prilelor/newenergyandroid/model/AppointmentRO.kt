/*
 * Holds one charging appointment for a pile (device, car, strategy and schedule) and makes it
 * Parcelable so it can be passed between Android components. writeToParcel writes the fields in
 * declaration order, the Parcel constructor reads them back in that same order, and CREATOR sends
 * Android's unparceling to that constructor.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcel
import android.os.Parcelable

data class AppointmentRO(
    /**
     * 电桩id
     */
    val deviceId:String? = null,
    /**
     * 电桩标识
     */
    val deviceCode: String? = null,
    /**
     * 预约充电电量(kwh)
     */
    val appointmentChargingCapacity:Int? = 0,
    /**
     * 预约充电时间 (min)
     */
    val appointmentChargingTime:Int? = 0,
    /**
     * 预约充电时间时间戳
     */
    val appointmentTime:Long = 0,
    /**
     * 预约充电时间字符串
     */
    val appointmentCycleTime: String? = null,
    /**
     * 车辆品牌
     */
    val carBrand: String? = null,
    /**
     * 车辆id
     */
    val carId: String? = null,
    /**
     * 充电策略(0:选定充电 1:限金额充电 2:瓦数限定充电 3:时间限定充电 4:一键满充)
     */
    val chargeStrategy:Int,
    /**
     * 车牌号
     */
    val plateNumber: String? = null,
    /**
     * 预约周期
     */
    val appointmentCycle: String? = null,
    /**
     * 是否为添加预约
     */
    val addOrCancel:Int,
    /**
     * 是否为蓝牙预约
     */
    val isBluetoothOperator:Int = 0,
    /**
     * 创建时间
     */
    val createTime:Long = System.currentTimeMillis(),
    /**
     * 充电类型 1:交流 2:直流
     */
    val toType:Int,

    val deviceAttach: String?
):Parcelable{

    /**
     * Reads fields by position, in exactly the order writeToParcel wrote them; changing a field on
     * one side only shifts every later read onto the wrong value.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readLong(),
        source.readInt(),
        source.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeString(deviceCode)
        dest.writeValue(appointmentChargingCapacity)
        dest.writeValue(appointmentChargingTime)
        dest.writeLong(appointmentTime)
        dest.writeString(appointmentCycleTime)
        dest.writeString(carBrand)
        dest.writeString(carId)
        dest.writeInt(chargeStrategy)
        dest.writeString(plateNumber)
        dest.writeString(appointmentCycle)
        dest.writeInt(addOrCancel)
        dest.writeInt(isBluetoothOperator)
        // createTime is written so the restored copy keeps its original creation time; otherwise
        // the constructor default would stamp the moment of unparceling.
        dest.writeLong(createTime)
        dest.writeInt(toType)
        dest.writeString(deviceAttach)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentRO> = object : Parcelable.Creator<AppointmentRO> {
            override fun createFromParcel(source: Parcel): AppointmentRO {
                return AppointmentRO(source)
            }

            override fun newArray(size: Int): Array<AppointmentRO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
