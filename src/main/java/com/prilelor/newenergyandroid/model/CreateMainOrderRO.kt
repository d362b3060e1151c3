package com.prilelor.newenergyandroid.model

// 创建主订单
data class CreateMainOrderRO(
	val amount:Double? =0.0,
	val cashierId:String? =null,
	val orderBigSource:String, // 1-小程序 2-收银APP
	val orderSource:String? ="2", // 公共值
	val shopId:String? =null
)
