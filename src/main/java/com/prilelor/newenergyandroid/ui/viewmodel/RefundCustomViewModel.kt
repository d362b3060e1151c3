/*
 * Loads refund summary info and a list of non-refundable entries through the repository, posting
 * each result to its own LiveData. The two loads are independent and can be called in any order;
 * errors are handed to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.NonRefundable
import com.prilelor.newenergyandroid.model.RefundInfoRsp

class RefundCustomViewModel : MyBaseViewModel<HttpRepository>() {

    val refundInfoLiveData = MutableLiveData<RefundInfoRsp>()

    val nonRefundableLiveData = MutableLiveData<MutableList<NonRefundable>?>()

    fun refundInfo(){
        quickLaunch {
            request {repository.refundInfo()  }
            onSuccess {
                refundInfoLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    fun nonRefundableList(){
        quickLaunch {
            // first page, up to 100 entries
            request {repository.nonRefundable(0 , 100)  }
            onSuccess {
               // A null response or null content posts null rather than an empty list.
               nonRefundableLiveData.postValue(it?.content?.toMutableList())
            }
            onException {
                parseHttpException(it)
            }
        }
    }

}
