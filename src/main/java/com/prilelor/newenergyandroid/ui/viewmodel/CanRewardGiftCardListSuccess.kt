/*
 * Wraps the received reward gift card list, even an empty one, in a success Resource and posts it
 * to the LiveData that CanRewardGiftCardListFailure also writes to.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.CanRewardGiftCardRsp
import com.prilelor.newenergyandroid.model.Resource

class CanRewardGiftCardListSuccess(private val model: RechargeCardListViewModel) :
    (List<CanRewardGiftCardRsp>) -> Unit {
    override fun invoke(list: List<CanRewardGiftCardRsp>) {
        model.getCanRewardGiftCardListLiveData.postValue(Resource.success(list))
    }
}
