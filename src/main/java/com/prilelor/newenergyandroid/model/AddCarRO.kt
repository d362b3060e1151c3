package com.prilelor.newenergyandroid.model

/**
 * 添加车辆参数类
 *
 * @property id 车辆ID
 * @property cityCode 城市代码
 * @property cityName 城市名
 * @property defaultCar 是否为默认车辆
 * @property driverLicenseOcrId 驾照识别id
 * @property engineCode  发动机号码
 * @property ifCertifiedVehicles 是否为认证车辆
 * @property initialRegistrationDate 注册日期
 * @property plateNumber 车牌号
 * @property provinceCode 省份代码
 * @property provinceName 省份名
 * @property vinCode 车架号
 *
 */
data class AddCarRO(
        var identifyId: String? = null,

        var id: String? = null,
        val carUseType: Int? = 0,
        val cityCode: String? = null,
        val cityName: String? = null,
        val dateOfProduction: String? = null,
        val defaultCar: Int? = 0,
        val driverLicenseOcrId: String? = null,
        val engineCode: String? = null,
        val fullLoadMass: String? = null,
        val ifCertifiedVehicles: Boolean? = false,
        val initialRegistrationDate: String? = null,
        val modelId: String? = null,
        val modelType: Int? = 0,
        val plateNumber: String? = null,
        val provinceCode: String? = null,
        val provinceName: String? = null,
        val vinCode: String? = null,
        val driverLicenseRelations: String? = null,
        val licenseId: String? = null,
        val isEdit: Boolean? = null
)
