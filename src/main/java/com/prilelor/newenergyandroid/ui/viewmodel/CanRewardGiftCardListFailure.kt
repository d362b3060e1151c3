/*
 * Handles a failed reward gift card list request by turning the throwable into a message through
 * parseHttpException and posting it as a failure Resource to the list LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class CanRewardGiftCardListFailure(private val model: RechargeCardListViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.getCanRewardGiftCardListLiveData.postValue(
            Resource.failure(
                model.parseHttpException(
                    e
                )
            )
        )
    }
}
