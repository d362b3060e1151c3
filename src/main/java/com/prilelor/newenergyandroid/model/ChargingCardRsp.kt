package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 充电卡
 * @param chargingCardState 1 正常 2 已关停
 * @param ifMasterCard 主卡；否则亲情卡
 * @param ifLimit 限额亲情卡
 * @param onlineRechargeSwitch 1 可在线充值
 * @param giftCardExchangeSwitch 1 可兑换礼品卡
 */
@Parcelize
data class ChargingCardRsp(
    val id: String? = null,
    val chargingCardNo: String? = null,
    val chargingCardName: String? = null,
    val chargingCardState: String? = null,
    val carrierId: String? = null,
    val carrierName: String? = null,
    val carrieUserChargingCardId: String? = null,
    val logo: String? = null,
    val balance: Double? = null,
    val ifMasterCard: Boolean? = null,
    val ifLimit: Boolean? = null,
    val creditLineTotalAmount: Double? = null,
    val familyNumberLimit: Int? = null,
    val maxGiftAmountDesc: String? = null,
    val onlineRechargeSwitch: Int? = null,
    val giftCardExchangeSwitch: Int? = null
) : Parcelable
