/*
 * On failure, passes the error to parseHttpException, then posts Resource.failure(null) so
 * observers of setNonOperationalVehiclesLiveData see a failed state.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

 internal  class SetNonOperationalVehiclesError(private val model: AddCarViewModel):  (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.parseHttpException(e)
        model.setNonOperationalVehiclesLiveData.postValue(Resource.failure(null))
    }
}
