/*
 * On failure, parses the error, then posts ParkPaseRepository.paseError("", -1) to plateVinOnly,
 * the LiveData the success handler also feeds.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse

class PlateNumberAndVinCodeFailureHandler(private val viewModel: AddCarViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.parseHttpException(e)
        viewModel.plateVinOnly.postValue(ParkPaseRepository.paseError("", -1))
    }

}
