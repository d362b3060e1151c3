package com.prilelor.newenergyandroid.model

/**
 * Every field is nullable with no default, so each must be passed explicitly, even as null.
 */
data class TestDeviceBindRO(
    val equipNumber:String?,// 设备编码
    val equipName:String?,// 设备名称
    val address:String?,// 详细地址
    val selectAddress:String?,// 卫星地图回显地址
    val lat:String?,// 纬度(转84坐标后)
    val lng:String?,// 经度(转84坐标后)
    val bindFlag:Int?, // 是否绑定账号(0否1是)
    val siteName:String?,//'充电站名称',
    val provinceCode:String?,
    val provinceName:String?,
    val cityCode:String?,
    val cityName:String?,
    val countyCode:String?,
    val countyName:String?,
)
