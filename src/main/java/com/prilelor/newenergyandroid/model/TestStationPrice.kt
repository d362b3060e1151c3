/*
 * Holds one test plan's id, name, note, item count and detail entries.
 */
package com.prilelor.newenergyandroid.model

data class TestStationPrice(
    val planId: String,//方案id
    val planName: String,//方案名称
    val planNote: String,//方案备注
    val planItemCount:Int,//方案项目数
    val stationPlanInfoDetailDTOS: List<StationPlanInfoDetailDTOS>,//功能列表
)
