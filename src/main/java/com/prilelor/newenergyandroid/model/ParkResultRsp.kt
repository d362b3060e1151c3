/*
 * Carries a parking result's status, message and reduction seconds, defaulting to 0.
 */
package com.prilelor.newenergyandroid.model

data class ParkResultRsp(
    val resultStatus : String?, // 结果状态
    val resultMsg : String?,    // 结果信息
    val reductionTime : Int? = 0 // 减免时长(s)
)
