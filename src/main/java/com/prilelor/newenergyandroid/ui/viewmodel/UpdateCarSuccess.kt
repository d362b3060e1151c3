/*
 * On success, shows the update-success toast and then posts true to updateCarLiveData for
 * observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.R

 internal  class UpdateCarSuccess(private val model: AddCarViewModel):  (String) -> Unit {
    override fun invoke(car: String) {
        model.showToast(R.string.toast_update_success)
        model.updateCarLiveData.postValue(true)
    }
}
