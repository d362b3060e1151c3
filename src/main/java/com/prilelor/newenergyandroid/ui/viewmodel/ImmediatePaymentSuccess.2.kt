package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.Resource

internal class ImmediatePaymentSuccess(
    private val model: PayListViewModel
) : (ImmediatePaymentBackRO) -> Unit {
    override fun invoke(result: ImmediatePaymentBackRO) {
        // Same LiveData as the buy-product success, so whichever posts last is what observers
        // read.
        model.immediatePaymentLiveData.postValue(Resource.success(result))
    }
}
