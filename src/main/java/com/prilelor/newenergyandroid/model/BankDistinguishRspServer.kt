package com.prilelor.newenergyandroid.model

/**
 * desc   :银行卡识别 返回
 */
data class BankDistinguishRspServer(
    val bank_name: String? = null,
    val card_number: String?  = null,
    val expiry_date: String? = null,
    val id: String? = null,
    val issue_date: String?  = null,
    val type: String? = null,
    val result: BankDistinguishRsp? = null
)
