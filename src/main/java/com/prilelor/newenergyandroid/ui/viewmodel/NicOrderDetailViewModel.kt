/*
 * Loads a charging order's detail and charging curve and binds a privacy phone number to it, each
 * by running a repository request and posting the outcome as a Resource success or failure on that
 * call's own LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.ChargingCurveItem
import com.prilelor.newenergyandroid.model.NicOrder
import com.prilelor.newenergyandroid.model.Resource

class NicOrderDetailViewModel : MyBaseViewModel<HttpRepository>(){
    /**
     * postValue lets the outcome be set from off the main thread; if several values are posted
     * before the main thread runs, observers receive only the last.
     */
    val orderLiveData = MutableLiveData<Resource<NicOrder>>()

    val orderCureLiveData = MutableLiveData<Resource<List<ChargingCurveItem>>>()

    val privacyPhoneLiveData = MutableLiveData<Resource<String>>()

    fun nicOrderCurve(orderCode: String){
        quickLaunch {
            request { repository.nicOrderCurve(orderCode) }
            onSuccess { orderCureLiveData.postValue(Resource.success(it)) }
            // Unlike the other two calls, this failure's message is not built from the exception.
            onException { orderCureLiveData.postValue(Resource.failure("")) }
        }
    }

    fun nicOrderDetail(orderCode: String){
        quickLaunch {
            request { repository.nicOrderDetail(orderCode) }
            onSuccess { orderLiveData.postValue(Resource.success(it)) }
            onException { orderLiveData.postValue(Resource.failure(parseHttpException(it))) }
        }
    }

    fun bindPrivacyPhone(answerPhone: String,orderCode:String){
        quickLaunch {
            request { repository.bindPrivacyPhone(answerPhone,orderCode,"1") }
            onSuccess { privacyPhoneLiveData.postValue(Resource.success(it)) }
            onException { privacyPhoneLiveData.postValue(Resource.failure(parseHttpException(it))) }
        }
    }
}
