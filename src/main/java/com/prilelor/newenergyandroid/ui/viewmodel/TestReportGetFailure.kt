/*
 * Publishes a failed confirmation-info fetch as a failure resource carrying the message parsed
 * from the throwable.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class TestReportGetFailure(val model : MyOrderDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val errorMsg = model.parseHttpException(throwable, false)
        model.testReportGetLiveData.value = Resource.failure(errorMsg)
    }
}
