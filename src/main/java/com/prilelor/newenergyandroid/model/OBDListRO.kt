/*
 * Holds optional test-order fields, each defaulting to null, so a caller can set any subset by
 * name.
 */
package com.prilelor.newenergyandroid.model

data class OBDListRO(
    val carrierName: String? = null,
    val endTestTime: String? = null,
    val plateNumber: String? = null,
    val startTestTime: String? = null,
    val stationName: String? = null,
    val testOrderCode: String? = null,
    val vinCode: String? = null
)
