package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 *测试底盘安全件返回
 * */

@Keep
@Parcelize
data class ZTestSCDataRsp(
    //订单测试编号
    val testOrderCode: String,
    //测试状态（枚举值）
    val testStatus: Int? = null,
    //底盘安全结果（枚举值）
    val safetyGaugeResult: Int? = null,

) : Parcelable
