/*
 * Fetches refund details and triggers a one-click refund through the repository, launching each
 * call with quickLaunch and handing results to observers by posting to LiveData. Failures are
 * passed to parseHttpException rather than posted here.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.RefundInfoRsp

class RefundViewModel : MyBaseViewModel<HttpRepository>() {

    val refundInfoLiveData = MutableLiveData<RefundInfoRsp>()
    val refundSuccessLiveData = MutableLiveData<Boolean>()

    fun refundInfo() {
        quickLaunch {
            request {
                repository.refundInfo()
            }
            onSuccess {
                refundInfoLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    fun oneClickRefund() {
        quickLaunch {
            request {
                repository.oneClickRefund()
            }
            onSuccess {
                // True is posted whatever the response body holds, so observers learn of success
                // only from the request finishing without an exception.
                refundSuccessLiveData.postValue(true)
            }
            onException {
                parseHttpException(it)
            }
        }
    }
}
