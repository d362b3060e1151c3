/*
 * On failure, passes the error to parseHttpException, then posts null to userCarCountLiveData so
 * observers see no count.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

 internal  class QueryUserCarCountError(private val model: AddCarViewModel):  (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.parseHttpException(e)
        model.userCarCountLiveData.postValue(null)
    }
}
