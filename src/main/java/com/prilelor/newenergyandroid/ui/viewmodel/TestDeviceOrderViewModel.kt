/*
 * Loads one page of test device orders for a device code and publishes the outcome on
 * orderListLiveData as either a success or a failure Resource for observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestDeviceOrder

class TestDeviceOrderViewModel : MyBaseViewModel<HttpRepository>() {
    val orderListLiveData = MutableLiveData<Resource<BasePageResponse<TestDeviceOrder>>>()

    fun orderList(deviceCode: String, pageNum: Int) {
        quickLaunch {
            request {
                // Page size is fixed at 10 here, so callers choose only the page number.
                repository.equipOrderList(deviceCode, pageNum, 10)
            }
            onSuccess {
                orderListLiveData.postValue(Resource.success(it))
            }
            onException {
                val error = parseHttpException(it, false)
                orderListLiveData.postValue(Resource.failure(error))
            }
        }
    }
}
