/*
 * Publishes a successful buy-product response as a success Resource on immediatePaymentLiveData,
 * the same LiveData that BuyProductFailure posts errors to.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.Resource

internal class BuyProductSuccess(
    private val model: PayListViewModel
) : (ImmediatePaymentBackRO) -> Unit {
    override fun invoke(result: ImmediatePaymentBackRO) {
        model.immediatePaymentLiveData.postValue(Resource.success(result))
    }
}
