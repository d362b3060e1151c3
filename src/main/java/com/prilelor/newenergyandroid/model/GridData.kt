package com.prilelor.newenergyandroid.model

/**
 * 接口返回的充电桩详情信息
 */
data class GridData(
    /**
     * 充电枪类型
     */
    val pileType: Int,
    /**
     * 可用空闲充电枪
     */
    var freeNum: Int,
    /**
     * 充电枪总数量
     */
    var totalNum: Int,
    /**
     * 用户是否选择了该网格
     */
    var selected: Boolean = false,
)
