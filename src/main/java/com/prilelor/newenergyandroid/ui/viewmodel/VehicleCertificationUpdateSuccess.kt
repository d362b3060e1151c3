/*
 * On success, posts true to vehicleCertificationUpdateLiveData and discards the returned string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private class VehicleCertificationUpdateSuccess(
    private val model: AddCarViewModel
) : (String) -> Unit {
    override fun invoke(result: String) {
        model.vehicleCertificationUpdateLiveData.postValue(true)
    }
}
