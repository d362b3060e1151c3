/*
 * Runs a history report search through quickLaunch and posts the returned list, or a failure
 * parsed from the exception, to reportsLiveData as a Resource; callers observe that LiveData
 * instead of getting a return value.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.HistoryReportDTO
import com.prilelor.newenergyandroid.model.ReportSearchRsp
import com.prilelor.newenergyandroid.model.Resource

class ReportHistoryViewModel: MyBaseViewModel<HttpRepository>() {

    val reportsLiveData: MutableLiveData<Resource<List<HistoryReportDTO>>> = MutableLiveData()

    fun historyReportSearch(reportSearchRsp: ReportSearchRsp) {
        quickLaunch<List<HistoryReportDTO>> {
            request { repository.historyReportSearch(reportSearchRsp) }
            // postValue lets the result be delivered from a background thread.
            onSuccess { reportsLiveData.postValue(Resource.success(it)) }
            onException { reportsLiveData.postValue(Resource.failure(parseHttpException(it))) }
        }
    }
}
