package com.prilelor.newenergyandroid.model

/**
 * An invoice request.
 * @param status "1" 开票成功 "2" 开票中 "3" 开票失败
 * @param headType "1" 企业
 */
data class InvoiceHistory(
    val reqNo: String = "",
    val status: String? = null,
    val headType: String? = null,
    val invoiceTitle: String? = null,
    val taxId: String? = null,
    val purchaserPhone: String? = null,
    val purchaserAddress: String? = null,
    val purchaserBank: String? = null,
    val purchaserBankAccount: String? = null,
    val remarks: String? = null,
    val userPhone: String? = null,
    val userEmail: String? = null,
    val invoiceCode: String? = null,
    val invoiceNo: String? = null,
    val invoiceUrl: String? = null,
    val totalAmount: Double? = null,
    val createTime: String? = null
)
