/*
 * Loads one test device's detail by equipment id and sends device updates through the repository,
 * posting each outcome as a success or failure Resource to a separate LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestDeviceDetail
import com.prilelor.newenergyandroid.model.TestDeviceUpdateRO

class TestDeviceDetailViewModel : MyBaseViewModel<HttpRepository>() {
    /**
     * Set with postValue, so it may be written off the main thread; observers get only the last
     * value posted before delivery.
     */
    val detailLiveData = MutableLiveData<Resource<TestDeviceDetail>>()
    val updateLiveData = MutableLiveData<Resource<String>>()

    fun testDeviceDetail(equipId: String) {
        quickLaunch<TestDeviceDetail> {
            request {
                repository.equipDetail(equipId)
            }
            onSuccess {
                detailLiveData.postValue(Resource.success(it))
            }
            onException {
                detailLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

    fun testDeviceUpdate(update: TestDeviceUpdateRO) {
        quickLaunch<String> {
            request {
                repository.equipUpdate(update)
            }
            onSuccess {
                // The server's string reply is dropped: an empty success only signals that the
                // update went through.
                updateLiveData.postValue(Resource.success(""))
            }
            onException {
                updateLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }
}
