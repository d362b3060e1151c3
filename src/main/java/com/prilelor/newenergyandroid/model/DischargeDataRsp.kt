/*
 * Holds one discharge session's readings, station details and banner list; every field defaults to
 * null except currentSoc and stationBannerList, which must be passed.
 */
package com.prilelor.newenergyandroid.model

data class DischargeDataRsp (
    val chargingCurrent: Double? = null,  //充电电流
    val chargingPower: Double? = null,
    val chargingVoltage: Double? = null,  //充电电压
    val currentSoc: Int,    //当前的 SOC 值
    val declineSoc: Int? = null,       //单次充电下降SOC值
    val dischargeQuantity: Double? = null, //已充电量
    val dischargeStatus: String? = null,
    val dischargeTime: String? = null,
    val remainingDischargingTime: String? = null,//充电剩余时间
    val stationId: String? = null,
    val stationName: String? = null,
    val startTime: String? = null,   //充电开始时间
    val originalAmount: Double? = null,          //原价
    val plateNumber: String? = null,
    val carId: String? = null,      //车主选择车的 ID
    val stationBannerList: ArrayList<AdItem>?  //轮播图
)
