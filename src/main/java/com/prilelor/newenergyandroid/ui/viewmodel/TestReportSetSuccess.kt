/*
 * Publishes the string returned by a confirmation-info save as a success resource on
 * testReportSetLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class TestReportSetSuccess(val model : MyOrderDetailViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        model.testReportSetLiveData.value = Resource.success(value)
    }
}
