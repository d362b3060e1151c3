/*
 * On success, shows the update-success toast first, then wraps the returned string in
 * Resource.success and posts it to setNonOperationalVehiclesLiveData for observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Resource

 internal  class SetNonOperationalVehiclesSuccess(private val model: AddCarViewModel):  (String) -> Unit {
    override fun invoke(car: String) {
        model.showToast(R.string.toast_update_success)
        model.setNonOperationalVehiclesLiveData.postValue(Resource.success(car))
    }
}
