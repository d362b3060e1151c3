package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 协议签约确认请求参数
 *
 */
@Parcelize
data class AgreementSignRO(
        val userId: String? = "",
        val walletCode: String? = "",
        val verifyCode: String? = "",
        val verifyCodeNo: String? = ""
) : Parcelable
