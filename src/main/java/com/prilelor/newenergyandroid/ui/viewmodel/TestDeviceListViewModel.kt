/*
 * Fetches the list of test devices from the repository and posts either the list or the parsed
 * error as a Resource on one LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestDevice

class TestDeviceListViewModel : MyBaseViewModel<HttpRepository>() {
    val deviceListLiveData = MutableLiveData<Resource<List<TestDevice>>>()

    fun testDeviceList() {
        quickLaunch<List<TestDevice>> {
            request {
                repository.equipList()
            }
            onSuccess {
                // The list is passed on as returned, so an empty list still arrives as a success.
                deviceListLiveData.postValue(Resource.success(it))
            }
            onException {
                deviceListLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }
}
