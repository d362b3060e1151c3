package com.prilelor.newenergyandroid.model

/**
 * 绿色积分排行榜
 */
data class GreenRsp(
    val activityId: String? = null,
    val activityStatus: Int? = null, // 活动状态
    val chargingIntegralVoList: List<ChargingIntegralVo>? = null, // 充电桩列表
    val photovoltaicIntegralVo: PhotovoltaicIntegralVo? = null, // 光储充信息
    val ranking: String? = "", // 玩家排名
    val shareIntegralVo: ShareIntegralVo? = null, // 分享积分信息
    val shareNum: String? = null, // 分享次数
    val stationId: String? = null, // 当前选中的充电桩id
    val stationName: String? = null, // 当前充电桩名称
    val totalIntegral: String? = null, // 当前充电桩累积积分
    val totalShareNum: String? = null, // 分享次数累计
    val userHeadImage: String? = null, // 用户头像
    val userNum: String? = null, // 参与人数
    val userShowName: String? = null, // 用户名
    val headImgAttach: Attachment?,
    val startTime: String? = null,
    val endTime: String? = null,
)
