package com.prilelor.newenergyandroid.model

/**
 * supportAppointment is an Int flag rather than Boolean; every field is declared non-null.
 */
data class ParkingStationRsp(
    val address : String, // 地址
    val parkId : String, // 停车场主键
    val parkName : String, // 停车场名称
    val longitude : Double, // 经度
    val latitude : Double, // 纬度
    val myDistance : Double, // 用户当前位置距该停车场距离
    val parkNum : Int, // 车辆总数
    val freeParkNum : Int, // 未登记车辆数
    val occupyParkNum : Int, // 已登记车辆数
    val supportAppointment : Int, // 是否支持预约停车
    val useProportionColour : Int // 占比颜色等级
)
