/*
 * Looks up a gift card by its exchange code through the repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.GiftCardRsp
import com.zhan.mvvm.bean.KResponse

suspend fun RechargeCardListViewModel.fetchGiftCardByExchangeCode(
    exchangeCode: String,
    userChargingCardId: String?
): KResponse<GiftCardRsp> =
    repository.getGiftCardByExchangeCode(exchangeCode, userChargingCardId ?: "")
