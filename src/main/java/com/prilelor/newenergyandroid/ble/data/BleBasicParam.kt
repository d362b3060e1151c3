package com.prilelor.newenergyandroid.ble.data

/**
 * 设备连接参数
 *
 * @property deviceId         设备编号 Id
 * @property pileCode         设备编号
 * @property mac              MAC
 * @property passwd           连接密码
 * @property powerType        功率类型
 * @property currentHardVersion      硬件版本号
 * @property styleUrl         桩皮图片地址
 * @property styleType        桩型号
 * @property styleColor       桩皮颜色
 * @property styleSize        桩皮尺寸
 * @property protocolType     协议类型
 * @property mainFlag         主服务 Uuid
 * @property readFlag         通知特征 Uuid
 * @property writeFlag        写特征 Uuid
 */
data class BleBasicParam(
    val deviceId: String,
    val pileCode: String,
    val mac: String,
    val passwd: String,
    val powerType:Int,
    val currentHardVersion: String?,
    val styleUrl: String? = null,
    val styleType: String? = null,
    val styleColor: String? = null,
    val styleSize: Int? = null,
    val protocolType: Int?,
    val mainFlag: String?,
    val readFlag: String?,
    val writeFlag: String?,
)
