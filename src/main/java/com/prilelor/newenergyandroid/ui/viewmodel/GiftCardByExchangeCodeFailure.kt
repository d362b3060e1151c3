/*
 * Handles a failed exchange code lookup: parseHttpExceptionCommon turns the throwable into a
 * CommonErrorRsp, which Gson serializes to JSON, and that JSON is posted as a failure Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.CommonErrorRsp
import com.prilelor.newenergyandroid.model.Resource

class GiftCardByExchangeCodeFailure(private val model: RechargeCardListViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val parseHttpExceptionCommon: CommonErrorRsp = model.parseHttpExceptionCommon(e, false)
        model.getGiftCardByExchangeCodeLiveData.postValue(
            Resource.failure(
                Gson().toJson(parseHttpExceptionCommon)
            )
        )
    }
}
