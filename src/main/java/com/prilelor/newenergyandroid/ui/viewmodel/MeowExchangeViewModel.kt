/*
 * Fetches the integral QR code info and publishes progress as a Resource: loading first, then
 * success with the data or failure with the parsed message.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.MeowIntegralCode
import com.prilelor.newenergyandroid.model.Resource

class MeowExchangeViewModel : MyBaseViewModel<HttpRepository>() {
    val integralCodeLiveData = MutableLiveData<Resource<MeowIntegralCode>>()

    fun getIntegralQrcodeInfo() {
        // Posted before the request is launched so observers see loading state.
        integralCodeLiveData.postValue(Resource.loading())
        quickLaunch<MeowIntegralCode> {
            request {
                repository.getIntegralQrcodeInfo()
            }
            onSuccess {
                integralCodeLiveData.postValue(Resource.success(it))
            }
            onException { e ->
                val msg = parseHttpException(e, false)
                integralCodeLiveData.postValue(
                    Resource.failure(msg)
                )
            }
        }
    }
}
