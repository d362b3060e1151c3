/*
 * Fetches one vehicle test report by order code through the HttpRepository and publishes it to
 * reportDetailLiveData for observers. Request failures go to parseHttpException and leave the
 * LiveData unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.TestReportDetailRsp

class VehicleReportDetailViewModel :
    MyBaseViewModel<HttpRepository>() {

    val reportDetailLiveData = MutableLiveData<TestReportDetailRsp?>()
    fun testReportDetail(orderCode: String) {
        quickLaunch<TestReportDetailRsp?> {
            request {
                repository.reportDetail(orderCode)
            }
            onSuccess {
                reportDetailLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }

    }

}
