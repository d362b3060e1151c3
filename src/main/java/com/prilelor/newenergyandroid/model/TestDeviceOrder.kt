/*
 * Holds one battery test record; every field may be null.
 */
package com.prilelor.newenergyandroid.model

data class TestDeviceOrder(
    val orderCode: String?,
    val batteryId: String?,
    val batteryBrand: String?,
    val batteryModel: String?,
    val testResult: Int?,
    val createTime: String?
)
