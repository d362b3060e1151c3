/*
 * Reports a failed center manual-payment request by posting the parsed error, encoded as a JSON
 * string, as a failure Resource on centerImmediatePaymentLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.Resource

internal class CenterPaymentFailure(
    private val model: PayListViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val common = model.parseHttpExceptionCommon(error, false)
        model.centerImmediatePaymentLiveData.postValue(Resource.failure(Gson().toJson(common)))
    }
}
