/*
 * Handles a failed gift-card-to-charging-card conversion by calling parseHttpException with false
 * and posting the result as a failure Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class GiftCardToChargingCardFailure(private val model: RechargeCardListViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val parseHttpException = model.parseHttpException(e, false)
        model.giftCardToChargingCardLiveData.postValue(Resource.failure(parseHttpException))
    }
}
