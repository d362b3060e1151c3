/*
 * On success, shows the update-success toast and then posts true to setOperationalVehiclesLiveData
 * for observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.R

 internal  class SetOperationalVehiclesSuccess(private val model: AddCarViewModel):  (String) -> Unit {
    override fun invoke(car: String) {
        model.showToast(R.string.toast_update_success)
        model.setOperationalVehiclesLiveData.postValue(true)
    }
}
