package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.Resource

private class ImmediatePaymentFailure(private val model: TestBuyViewModel) :
    (e: Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Uses parseHttpExceptionCommon rather than parseHttpException, keeping the whole parsed
        // result.
        val rsp = model.parseHttpExceptionCommon(e, false)
        // The failure payload is that result serialized to JSON, so observers must parse it back.
        model.immediatePaymentLiveData.postValue(Resource.failure(Gson().toJson(rsp)))
    }
}
