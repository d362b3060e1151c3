/*
 * Publishes fetched confirmation info as a success resource through value, which must be called on
 * the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.prilelor.newenergyandroid.model.Resource

class TestReportGetSuccess(val model : MyOrderDetailViewModel) : (ConfirmInfoRsp) -> Unit {
    override fun invoke(value: ConfirmInfoRsp) {
        model.testReportGetLiveData.value = Resource.success(value)
    }
}
