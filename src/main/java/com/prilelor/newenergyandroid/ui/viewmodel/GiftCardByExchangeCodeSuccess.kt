/*
 * Posts the gift card found by exchange code as a success Resource to the LiveData that
 * GiftCardByExchangeCodeFailure also feeds.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.GiftCardRsp
import com.prilelor.newenergyandroid.model.Resource

class GiftCardByExchangeCodeSuccess(private val model: RechargeCardListViewModel) :
    (GiftCardRsp) -> Unit {
    override fun invoke(rsp: GiftCardRsp) {
        model.getGiftCardByExchangeCodeLiveData.postValue(Resource.success(rsp))
    }
}
