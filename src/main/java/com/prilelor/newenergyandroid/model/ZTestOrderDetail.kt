/*
 * Carries a test order's amounts, payment method, times, result and report as a Parcelable, so it
 * can be passed between Android components.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ZTestOrderDetail(
    //实际支付金额
    val actualAmount: Double? = null,
    //实际支付方式(枚举值)
    val actualPayMethod:Int? = null,
    //创建时间
    val createTime: String? = null,
    //主订单号
    val mainOrderCode: String? = null,
    //原始金额
    val originalAmount: Double? = null,
    //优惠金额
    val promotionAmount: Double? = null,
    //报告详情
    val testOrderResultInfoDTO: TestOrderResultInfoDTO? = null,
    //检测后结果（枚举值）
    val testResult:Int? = null,
    //测试建议
    val testSuggest: String? = null,
    //预检测时间（枚举值）
    val testTime:Int? = null

): Parcelable
