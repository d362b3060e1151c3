/*
 * Publishes a failed confirmation-info save as a failure resource with the message parsed from the
 * throwable.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class TestReportSetFailure(val model : MyOrderDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val errorMsg = model.parseHttpException(throwable, false)
        model.testReportSetLiveData.value = Resource.failure(errorMsg)
    }
}
