/*
 * Loads the meow bean account info and exposes it through accountInfoLiveData, posting the
 * response on success and null on any exception.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.MeowInfoRsp

class MeowBalanceViewModel : MyBaseViewModel<HttpRepository>() {
    var accountInfoLiveData = MutableLiveData<MeowInfoRsp?>()
    fun personal() {
        quickLaunch<MeowInfoRsp> {
            request {
                repository.meowBeanAccountInfo()
            }
            onSuccess {
                accountInfoLiveData.postValue(it)
            }
            onException { e ->
                parseHttpException(e)
                // Null is the only failure signal, since this LiveData carries no error message.
                accountInfoLiveData.postValue(null)
            }
        }
    }
}
