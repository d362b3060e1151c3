/*
 * Holds one gift card order detail with every field nullable and defaulting to null, so any field
 * absent from the source stays null.
 */
package com.prilelor.newenergyandroid.model

data class GiftCardOrderDetailsVO(
    //礼品卡分享图片链接
    val giftCardSharePic: String? = null,
    val carrierId: String? = null,
    //面额，礼品卡面额
    val denomination: Double? = null,
    //兑换状态
    val exchangeStatus: Int? = null,
    val giftCardGoodsId: String? = null,
    val giftCardGoodsName: String? = null,
    val giftCardGoodsType: String? = null,
    val giftCardId: String? = null,
    val giftCardNo: String? = null,
    val giftCardPic: String? = null,
    val giftCardType: Int? = null,
    val id: String? = null,
    val orderCode: String? = null
)
