/*
 * Turns a failed buy-product request into a failure Resource on the model's immediate-payment
 * LiveData. The Resource carries the parsed error serialized to JSON.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.Resource

internal class BuyProductFailure(
    private val model: PayListViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val common = model.parseHttpExceptionCommon(error, false)
        model.immediatePaymentLiveData.postValue(Resource.failure(Gson().toJson(common)))
    }
}
