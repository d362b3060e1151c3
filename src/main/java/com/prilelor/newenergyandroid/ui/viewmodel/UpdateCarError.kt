/*
 * On failure, passes the error to parseHttpException, then posts false to updateCarLiveData so
 * observers see the failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

 internal  class UpdateCarError(private val model: AddCarViewModel):  (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.parseHttpException(e)
        model.updateCarLiveData.postValue(false)
    }
}
