package com.prilelor.newenergyandroid.model

/**
 *  订单详情相关信息 发票
 */
data class InvoiceOrderDetailRsp(
    val fphxz: String,
    // 编号
    val id: String,
    // 金额
    val productAmount: Double,
    // 编号
    val productCode: String,
    // 名称
    val productName: String,
    val productPrice: Any,
    val productQuantity: Any,
    val productType: String,
    // 申请发票号
    val reqNo: String,
    val specificationModel: String,
    // 税额
    val taxAmount: Double,
    val taxRate: String,
    val unit: String,
    // 编号
    val userId: String
)
