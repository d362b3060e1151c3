package com.prilelor.newenergyandroid.model

/**
 * 我的车辆
 * @param defaultCar 1 默认车辆
 * @param identifyStatus 1 未认证 2 审核中 3 认证成功 4 认证失败 5 已失效
 * @param belongType 1、2 企业车
 * @param ifCertifiedVehicles 是否为认证车辆
 */
data class MyCar(
    val id: String,
    val plateNumber: String?,
    val brandUrl: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val modelId: String? = null,
    val carUseType: Int? = null,
    val identifyStatus: Int? = null,
    val natureType: Int? = null,
    val carModelInfo: CarDto? = null,
    val defaultCar: Int? = null,
    val series: String? = null,
    val ifCertifiedVehicles: Boolean? = null,
    val imgUrl: String? = null,
    val vinCode: String? = null,
    val vin: String? = null,
    val logoName: String? = null,
    val cityName: String? = null,
    val cityCode: String? = null,
    val carUseTypeName: String? = null,
    val identifyId: String? = null,
    val initialRegistrationDate: String? = null,
    val dateOfProduction: String? = null,
    val licenseId: String? = null,
    val belongType: Int? = null,
    val createTime: String? = null,
    val identifyTime: String? = null,
    val remark: String? = null,
    val isCancel: Boolean? = null          // orderBandCar: the plate edit was cancelled (ChargingActivity2)
)
