package com.prilelor.newenergyandroid.model

/**
 * 充电站信息
 */
data class StationDto(
    val a: String = "",
    /** 纬度 */
    val lat: String = "",
    /** 经度 */
    val lng: String = "",
    /** 场站ID */
    val stationId: String = "",
    /** 是否收藏 */
    val collection: Boolean = false,
    /** 站点名称 */
    val stationName: String = "",
    /** 评分 */
    val score: Double = 0.0,
    /** 站点地址 */
    val address: String = "",
    /** 快充个数 */
    val fastAmount: Int = 0,
    /** 慢充个数 */
    val slowAmount: Int = 0,
    /** 距离 */
    val distance: Float = 0f,
    /** 站点开放时间段列表 */
    val openTimeList: List<OpenTime>? = null,
    /** 与用户的距离 */
    val myDistance: String = "",
    /** 快充空闲个数 */
    val fastFreeAmount: Int = 0,
    /** 慢充空闲个数 */
    val slowFreeAmount: Int = 0
)
