package com.prilelor.newenergyandroid.model

//喵呗退款相关实体类
data class MeowBeanRefundRsp(
    val balanceAmount: Double,
    val frozenAmount: Double,
    val meowChargeOrders: List<MeowBeanChargeOrderRefundDTO>,
    val refundableAmount: Double,
    val useAmount: Double,
)
