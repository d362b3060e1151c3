/*
 * Posts the string result of a gift-card-to-charging-card conversion as a success Resource to
 * giftCardToChargingCardLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class GiftCardToChargingCardSuccess(private val model: RechargeCardListViewModel) :
    (String) -> Unit {
    override fun invoke(result: String) {
        model.giftCardToChargingCardLiveData.postValue(Resource.success(result))
    }
}
