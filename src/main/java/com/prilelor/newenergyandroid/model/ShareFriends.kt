package com.prilelor.newenergyandroid.model

//分享返券输出
data class ShareFriends(
    val carrierName: String? = null,
    val chargingCardName: String? = null,
    val chargingCardNo: String? = null,
    val logo: String? = null,
    val shareId: String? = null,
    val shareTime: String? = null,
    val userHeadImage: String? = null,
    val userNickname: String? = null,
    /**
     * 是否可以分享,true:可分享
     */
    val ifCanShare: Boolean? = false,

    val noShareReason:String? =null
)
