package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.Resource

private class ImmediatePaymentSuccess(private val model: TestBuyViewModel) :
    (ro: ImmediatePaymentBackRO) -> Unit {
    override fun invoke(ro: ImmediatePaymentBackRO) {
        // The backend response object is posted as is, wrapped in Resource.success.
        model.immediatePaymentLiveData.postValue(Resource.success(ro))
    }
}
