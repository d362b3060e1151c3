/*
 * Holds one gift order record with goods, price, quantity, status and order codes, every field
 * nullable and defaulting to null, so partial data still builds.
 */
package com.prilelor.newenergyandroid.model

/**
 * Amounts and prices are Double, while goodsQuantity stays a String.
 */
data class GiftOrderListRsp(
    val goodsId: String? = null,
    val actualAmount: Double? = null,
    val createTime: String? = null,
    val goodsImage: String? = null,
    val goodsModelId: String? = null,
    val goodsName: String? = null,
    val goodsQuantity: String? = null,
    val goodsType: String? = null,
    val mainOrderCode: String? = null,
    val orderCode: String? = null,
    val originalPrice: Double? = null,
    val status: Int? = null,
    val userId: String? = null,
    val carrierId: String? = null,
)
