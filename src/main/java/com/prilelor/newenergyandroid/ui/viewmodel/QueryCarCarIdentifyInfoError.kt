/*
 * On failure, passes the error to parseHttpException, then posts null to queryCarLiveData so
 * observers see no car.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

 internal  class QueryCarCarIdentifyInfoError(private val model: AddCarViewModel):  (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.parseHttpException(e)
        model.queryCarLiveData.postValue(null)
    }
}
