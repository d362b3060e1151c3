package com.prilelor.newenergyandroid.model

/**
 * @desc 充电卡余额详情
 */
data class ChargingCardBalanceRsp (
    val balance: Double? = null,// 卡余额
    val carrierId: String? = null,//运营商id
    val frozenAmount: Double? = null,//冻结金额
    val giveAccountBalanceAmount: Double? = null,//赠送费用金额
    val principalAccountBalanceAmount: Double? = null,//本金账户
    val telephone: String? = null,//手机号
    val consumptionAmount: Double? = null,//总消费金额
    val creditLineTotalAmount: Double? = null,//信用额度
    val ifLimit: Boolean? = false,//是否限额卡
    val ifMasterCard: Boolean? = false,//是否主卡
    val refundCount: Int? = 0
)
