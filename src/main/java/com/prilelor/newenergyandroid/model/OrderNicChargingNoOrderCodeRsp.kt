package com.prilelor.newenergyandroid.model

// 订单详情
data class OrderNicChargingNoOrderCodeRsp(
    val electric: Double,
    val localFlowCode: String,
    val startTime: String,
    val pileStatus: Int,
    val temperature: Double,
    val voltage: Double,
    val current: Double,
    val power: Double,
    val isThreePhase: Int, // 是否三相电
    val curveList: List<ChargingCurveItem>, // 充电曲线数组
    // 特殊形象信息
    val styleUrl: String? = null,
    val styleType: String? = null,
    val styleColor: String? = null,
    val styleSize: Int? = null

)
