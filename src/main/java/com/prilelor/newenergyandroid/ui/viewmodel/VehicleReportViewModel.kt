/*
 * Loads vehicle test-report data through the repository and exposes each result as LiveData for
 * observers. Each method builds a quickLaunch block that names one repository call and posts its
 * success value to its own LiveData. getNewReport and historyReportSearch also post the parsed
 * error as a failure. Because postValue is used, results may come from a background thread, and if
 * several arrive before dispatch, only the last reaches observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.HistoryReportDTO
import com.prilelor.newenergyandroid.model.ReportItem
import com.prilelor.newenergyandroid.model.ReportSearchRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestReportNewRsp
import com.prilelor.newenergyandroid.model.TestReportRO
import com.prilelor.newenergyandroid.model.TestReportRsp
import com.prilelor.newenergyandroid.model.VinCode

class VehicleReportViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Holds the content list of the latest report page, or null.
     */
    val reportsLiveData = MutableLiveData<List<ReportItem>?>()
    val vinCodeListLiveData = MutableLiveData<Resource<List<VinCode>>>()
    val newReportLiveData = MutableLiveData<Resource<TestReportNewRsp>>()
    val historyReportsLiveData = MutableLiveData<Resource<List<HistoryReportDTO>>>()


    /**
     * Every exception type is posted to newReportLiveData as a failure.
     */
    fun getNewReport(vinCode: VinCode) = quickLaunch<TestReportNewRsp> {
        request { repository.getNewReport(vinCode) }
        onSuccess { result ->
            newReportLiveData.postValue(Resource.success(result))
        }
        onException { e ->
            val error = parseHttpException(e)
            newReportLiveData.postValue(Resource.failure(error))
        }
    }

    fun carVinCodeList() = quickLaunch<List<VinCode>> {
        request { repository.carVinCodeList() }
        onSuccess { result ->
            vinCodeListLiveData.postValue(Resource.success(result))
        }
        onException { e ->
            parseHttpException(e)
        }
    }


    fun testReport(page: Int, carId: String, word: String = "") {
        // The car id and search word go in the request body, while the page number and page size
        // are passed as separate arguments.
        val ro = TestReportRO(carId, word)
        quickLaunch<TestReportRsp> {
            // Page size is fixed at 10, so each call asks for at most 10 reports on the given
            // page.
            request { repository.testReport(page, 10, ro) }
            // If the result or its content is null, null is posted and replaces the list observers
            // last saw.
            onSuccess { result ->
                reportsLiveData.postValue(result?.content)
            }
            onException { e ->
                parseHttpException(e)
            }
        }
    }


    fun historyReportSearch(reportSearchRsp: ReportSearchRsp) = quickLaunch<List<HistoryReportDTO>> {
        request { repository.historyReportSearch(reportSearchRsp) }
        onSuccess { result ->
            historyReportsLiveData.postValue(Resource.success(result))
        }
        // As in getNewReport, every exception type is posted here as a failure.
        onException { e ->
            val error = parseHttpException(e)
            historyReportsLiveData.postValue(Resource.failure(error))
        }
    }
}
