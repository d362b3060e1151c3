/*
 * On failure, has the view model parse the error, then posts false to
 * vehicleCertificationUpdateLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private class VehicleCertificationUpdateFailure(
    private val model: AddCarViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.parseHttpException(e)
        model.vehicleCertificationUpdateLiveData.postValue(false)
    }
}
