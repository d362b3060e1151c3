package com.prilelor.newenergyandroid.model

/**
 * A meow bean top-up order.
 */
data class MeowPaymentOrderItem(
    val orderCode: String = "",
    val paymentSerialCode: String = "",
    val actualTotalAmount: Double? = null,
    val payMethodName: String? = null,
    val beanNum: String? = null,
    val createTime: String? = null
)
