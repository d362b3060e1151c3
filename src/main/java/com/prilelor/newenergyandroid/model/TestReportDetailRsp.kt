/*
 * Carries the detail of one test report: a basic info record, several integer series, test info
 * entries and time labels as strings.
 */
package com.prilelor.newenergyandroid.model

/**
 * As a data class, its equality and copy treat each list element by element, and no field may be
 * null.
 */
data class TestReportDetailRsp(
    val basicInfoDTO: BasicInfoDTO,
    val bmsCellMaxTemperature: List<Int>,
    val bmsCellMinTemperature: List<Int>,
    val bmsCellMinTemperatureDifference: List<Int>,
    val bmsCurrent: List<Int>,
    val bmsSOC: List<Int>,
    val bmsVoltage: List<Int>,
    val socDifference: List<Int>,
    val testCurrent: List<Int>,
    val testInfoDTOList: List<TestInfoDTO>,
    val testSOC: List<Int>,
    val testTime: List<String>,
    val testVoltage: List<Int>
)
