/*
 * On failure, passes the error to parseHttpException, then posts false to
 * setOperationalVehiclesLiveData so observers see the failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

 internal  class SetOperationalVehiclesError(private val model: AddCarViewModel):  (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.parseHttpException(e)
        model.setOperationalVehiclesLiveData.postValue(false)
    }
}
