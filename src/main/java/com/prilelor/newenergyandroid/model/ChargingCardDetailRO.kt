package com.prilelor.newenergyandroid.model

/**
 * @desc 充电卡详情
 */
data class ChargingCardDetailRO(
    val chargingCardNo: String? = null,// 充电卡号
    val carrierId: String? = null,// 运营商id
    val referralOfficerId: String? = null,// 推荐人id
    val activityId: String? = null,// 卡活动id
    val myCityName: String? = null
)
