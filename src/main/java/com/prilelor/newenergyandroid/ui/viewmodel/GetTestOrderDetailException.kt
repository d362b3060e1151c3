/*
 * Posts a failure Resource on getTestOrderDetailLiveData, with the message parseHttpException
 * reads off the error.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class GetTestOrderDetailException(private val viewModel: ChargingViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.getTestOrderDetailLiveData.postValue(Resource.failure(viewModel.parseHttpException(e)))
    }
}
