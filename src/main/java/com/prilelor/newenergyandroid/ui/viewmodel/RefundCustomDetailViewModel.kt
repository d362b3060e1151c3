/*
 * Fetches the refund detail for an id and submits refund requests through the repository, exposing
 * each result as LiveData for a screen to observe. Both calls run inside quickLaunch; failures go
 * to parseHttpException and post nothing to the LiveData here.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.RefundCustomRsp
import com.prilelor.newenergyandroid.model.RefundRequestRO

class RefundCustomDetailViewModel : MyBaseViewModel<HttpRepository>() {

    val refundLiveData = MutableLiveData<RefundCustomRsp>()

    /**
     * Only ever posted true, after a successful refund request; a failure never posts false.
     */
    val refundResulttLiveData = MutableLiveData<Boolean>()

    fun refundRequest(amount : Double , id: String){
        val refundRequestRO = RefundRequestRO(amount, id)
        quickLaunch {
            request {repository.refundRequest(refundRequestRO)  }
            onSuccess {

                refundResulttLiveData.postValue(true)

            }
            onException {
                parseHttpException(it)

            }
        }
    }

    fun refundableCustom(id : String){
        quickLaunch {
            request {repository.refundableCustom(id)  }
            onSuccess {
                refundLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }
    }
}
