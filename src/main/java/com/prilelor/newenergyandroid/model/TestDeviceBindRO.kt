package com.prilelor.newenergyandroid.model

/**
 * Every field is nullable and defaults to null.
 */
data class TestDeviceBindRO(
    val equipNumber:String? = null,// 设备编码
    val equipName:String? = null,// 设备名称
    val address:String? = null,// 详细地址
    val selectAddress:String? = null,// 卫星地图回显地址
    val lat:String? = null,// 纬度(转84坐标后)
    val lng:String? = null,// 经度(转84坐标后)
    val bindFlag:Int? = null, // 是否绑定账号(0否1是)
    val siteName:String? = null,//'充电站名称',
    val provinceCode:String? = null,
    val provinceName:String? = null,
    val cityCode:String? = null,
    val cityName:String? = null,
    val countyCode:String? = null,
    val countyName:String? = null,
    val gpsAddress: String? = null,
    val equipType: Int? = null,
    val cityCodeP: String? = null,
    val cityNameP: String? = null,
    val cityCodeC: String? = null,
    val cityNameC: String? = null,
)
