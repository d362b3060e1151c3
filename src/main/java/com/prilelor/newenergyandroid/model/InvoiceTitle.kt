package com.prilelor.newenergyandroid.model

/**
 * 开票信息
 */
data class InvoiceTitle(
    // 抬头类型
    val headType: String,
    // 发票抬头信息Id
    val id: String,
    // 发票抬头
    val invoiceTitle: String,
    // 是否为默认抬头
    val isDefault: String,
    // 购方地址
    var purchaserAddress: String,
    // 购方开户行
    var purchaserBank: String,
    // 购方账号
    var purchaserBankAccount: String,
    // 购方电话
    var purchaserPhone: String,
    //备注
    var remarks: String,
    // 纳税人识别号
    val taxId: String,
    // 电子发票接收邮箱
    var userEmail: String,
    // 用户编号
    val userId: String,
    // 电子发票接收手机
    var userPhone: String
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<InvoiceTitle>(InvoiceTitle::class.java)
}
