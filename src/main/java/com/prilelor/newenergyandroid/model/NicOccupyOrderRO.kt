/*
 * Carries one device ID plus optional, nullable start and end date strings.
 */
package com.prilelor.newenergyandroid.model

data class NicOccupyOrderRO(
    /**
     * 设备ID
     */
    val deviceId: String,

    /**
     * 开始时间
     */
    val startDate: String?,

    /**
     * 结束时间
     */
    val endDate: String?
)
