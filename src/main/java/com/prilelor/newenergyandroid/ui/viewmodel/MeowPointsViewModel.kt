/*
 * Fetches meow points records one page at a time and publishes each page on the LiveData that
 * matches its paymentType, so the all, income and outcome lists each have their own stream.
 * Success and failure for a type both go to that stream as Resource values.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.MeowPoints
import com.prilelor.newenergyandroid.model.Resource

class MeowPointsViewModel : MyBaseViewModel<HttpRepository>() {

    val incomeLiveData = MutableLiveData<Resource<BasePageResponse<MeowPoints>>>()
    val outcomeLiveData = MutableLiveData<Resource<BasePageResponse<MeowPoints>>>()
    val allLiveData = MutableLiveData<Resource<BasePageResponse<MeowPoints>>>()

    /**
     * Pages are requested 10 at a time. paymentType 0 feeds allLiveData, 1 feeds incomeLiveData
     * and 2 feeds outcomeLiveData, and any other value posts nothing.
     */
    fun meowPointsList(pageNum: Int, paymentType: Int) = quickLaunch<BasePageResponse<MeowPoints>> {
        request {
            repository.meowPointsList(pageNum,10, paymentType)
        }
        onSuccess {
            when(paymentType){
                // A null page returns from onSuccess without posting, leaving the stream's
                // previous value in place.
                0 -> allLiveData.postValue(Resource.success(it?:return@onSuccess))
                1 -> incomeLiveData.postValue(Resource.success(it?:return@onSuccess))
                2 -> outcomeLiveData.postValue(Resource.success(it?:return@onSuccess))
            }
        }
        onException {
            val httpResponse = parseHttpException(it, false)
            when(paymentType){
                0 -> allLiveData.postValue(Resource.failure(httpResponse))
                1 -> incomeLiveData.postValue(Resource.failure(httpResponse))
                2 -> outcomeLiveData.postValue(Resource.failure(httpResponse))
            }
        }
    }

}
