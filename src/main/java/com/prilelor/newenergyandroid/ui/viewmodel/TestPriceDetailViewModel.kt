/*
 * Fetches the test price list for one station and posts either the list or the parsed error,
 * wrapped in a Resource, to testStationLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestStationPrice

class TestPriceDetailViewModel : MyBaseViewModel<HttpRepository>() {
    val testStationLiveData = MutableLiveData<Resource<List<TestStationPrice>>>()

    fun testPriceList(stationId: String) {
        quickLaunch {
            request {
                repository.testPriceList(stationId)
            }
            onSuccess {
                // postValue is used so the result reaches observers whichever thread this callback
                // runs on.
                testStationLiveData.postValue(Resource.success(it))
            }
            onException {
                val error = parseHttpException(it, false)
                testStationLiveData.postValue(Resource.failure(error))
            }
        }
    }
}
