package com.prilelor.newenergyandroid.model

/**
 * Vehicle and battery facts of a test report.
 * @param modelClassification 车型 1-8
 * @param batteryType 电池类型 1-8，0x00/0xFF 其他
 */
data class BasicInfoDTO(
    val createTime: String? = null,
    val vinCode: String? = null,
    val orderCode: String? = null,
    val carBrand: String? = null,
    val plateNumber: String? = null,
    val modelClassification: Int = 0,
    val batteryType: Int = 0,
    val batteryModel: String? = null,
    val ratedCapacity: Double? = null,
    val ratedVoltage: Double? = null
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<BasicInfoDTO>(BasicInfoDTO::class.java)
}
