/*
 * Wraps the parseHttpException message of a failed driver-licence recognition with code -1 through
 * ParkPaseRepository.paseError, and posts the result to carDistinguishLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse

internal class CarDistinguishFailureHandler(private val viewModel: IDCardViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val msg = viewModel.parseHttpException(e, false)
        viewModel.carDistinguishLiveData.postValue(ParkPaseRepository.paseError(msg, -1))
    }
}
