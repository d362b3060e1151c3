package com.prilelor.newenergyandroid.model

/**
 * Only amount and fundsFrom are required. platform defaults to 4 and appId to "NE1001"; every
 * other field defaults to null, so a caller passes just the fields it needs.
 */
data class ImmediatePaymentRO(
    val amount: Double,//	Double	支付总金额
    val fundsFrom: String,//		String	付款方
    val mainOrderCode: String? =  null,//		String	主单的订单号
    val platform: Int? = 4,//		Integer	支付渠道
    val appId: String? = "NE1001",//		String	项目id
    val walletCode: String? = null,//		String	钱包id
    val testCouponId: String? = null,//		String	代金券的编号
    val occupyOrderCode: String? =null,//		String	占位订单号
    val actionType: Int? = null,//		Integer	行为类型
    val stationId: String? = null,//		String	充电站id
    val creditScoreFlag: Int? = null,//		Integer	免密锁车
    val siteManageOrderCode: String? = null,//		String	站点管理费的订单号
    val electronicCardOrderNo: String? = null,//		String	电子卡第一次支付的id
    val carCardFeeId: String? = null,//			产品ID（车卡的时候）
    val parkId: String? = null,//			停车场ID（车卡的时候）
    val plateNumber: String? = null,//			车牌（车卡的时候）
    val testPurchaseOrderCode: String? = null,//		String	0元购主单
    val meowbeanCharge: MeowBeanChargeDTO? = null,//		充电喵豆签约 (可空)
    val meowbeanConsume: MeowBeanStoreConsumeDTO? = null,//		门店喵豆消费 (可空)
    val orderNo: String? = null,//		享充 主订单号
    val carrierId: String? = null//享充 载体id
)
