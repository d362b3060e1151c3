package com.prilelor.newenergyandroid.model

//交易记录详情
data class ChargeCardTransactionsDetail(
    val balance: Double? = null,//余额
    val carrierId: String? = null,//运营商ID
    val chargingCardNo: String? = null,//充电卡编号
    val name: String? = null,//充电卡名称
    val orderCode: String? = null,//订单号
    val orderTime: String? = null,//订单生成时间
    val transactionsAmount: Double? = null,//实支付金额
    val giftAmount: Double? = null,//赠送金额
    val giftType: String? = null,//赠送类型
    val paymentMethod: String? = null,//实支付方式
    val paySerialNumber: String? = null,//支付流水号
    val payIconPath: String? = null,//支付方式Icon
    val payMethodName: String? = null,//支付方式名称
    val consumeType: String? = null,//充电卡消费类型
    val exchangeCode: String? = null,//兑换码
    val giftCardNo: String? = null,//赠送卡编号
    val accountName: String? = null,//开户姓名
    val applyRefundAmount: Double? = null,//退款金额
    val bankCardNumber: String? = null,//银行卡号
    val bankName : String? = null,//银行名称
    val cardAccountNumber: String? = null,//  卡号
    val createTime: String? = null,//创建时间
    val id: String? = null,//申请ID
    val refundFlowNo: String? = null,//    退款流水号
    val refundMode: Int? = null,//    退款方式
    val refundNo: String? = null,//    退款单号
    val refundStatus: Int? = null,//    退款状态
    val refundTime: String? = null,//退款完成时间
    val refundVoucherImg: String? = null,//    退款回单
    val orderType: String? = null,//订单类型
    val recycleDescribe: String? = null,//回收说明
    )
