package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize supplies the Parcelable code; the three amounts are nullable, so callers must handle a
 * missing amount before displaying or computing with it.
 */
@Parcelize
data class MeowPaymentOrderInfo(
    val createTime: String, // 创建时间
    val mainOrderCode: String, // 主订单编码
    val method: String, // 支付方式
    val methodName: String, // 支付方式名称
    val payAmount: Double?, // 应付金额
    val payer: String, // 支付人员
    val paySerialNumber: String, // 支付流水号
    val status: String, // 支付状态
    val orderAmount: Double?, // 订单金额
    val preferentialAmount:Double?, // 优惠金额
    val storeName: String // 门店名称
):Parcelable
