/*
 * Submits the GiftCardToChargingCardRO request object to the repository and returns the resulting
 * string KResponse without inspecting it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.GiftCardToChargingCardRO
import com.zhan.mvvm.bean.KResponse

suspend fun RechargeCardListViewModel.submitGiftCardToChargingCard(chargingCardDetailRO: GiftCardToChargingCardRO): KResponse<String> =
    repository.giftCardToChargingCard(chargingCardDetailRO)
