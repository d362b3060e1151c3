package com.prilelor.newenergyandroid.model

/**
 * 添加发票抬头
 *
 * @property headType 抬头类型
 * @property invoiceTitle 抬头名称
 * @property isDefault 是否为默认抬头
 * @property purchaserAddress 地址
 * @property purchaserBank 银行
 * @property purchaserBankAccount 银行账号
 * @property purchaserPhone 电话
 * @property taxId 税号
 */
data class AddInvoiceTitleRO(
        val headType: String,
        val invoiceTitle: String,
        val isDefault: String,
        val purchaserAddress: String? = null,
        val purchaserBank: String? = null,
        val purchaserBankAccount: String? = null,
        val purchaserPhone: String? = null,
        val taxId: String? = null,
        val id: String? = null
)
