/*
 * Passes payment-parameter errors to the generic HTTP parser, then posts the error message as a
 * failure Resource on userUnifiedLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class PaymentParamsFailure(
    private val model: PayListViewModel
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        model.parseHttpException(error)
        // A null error still reaches the parser but posts nothing.
        error?.run {
            model.userUnifiedLiveData.postValue(Resource.failure(message))
        }
    }
}
