/*
 * On a thrown error, the view model parses it as an HTTP exception, then addCarLiveData receives a
 * failure with null data.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class AddCarError(
    private val viewModel: ChargingViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.parseHttpException(it)
        viewModel.addCarLiveData.postValue(Resource.failure(null))
    }
}
