/*
 * Fetches meow integral records one page at a time, along with the ads for this screen, and
 * publishes the results through LiveData for the UI to observe. meowPointsList sends each page,
 * whether success or failure, to the income or outcome stream chosen by paymentType, so the two
 * lists load independently. advertisingList posts only the ad items from the response.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.AdDataRsp
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.MeowIntegral
import com.prilelor.newenergyandroid.model.Resource

class MeowIntegralViewModel : MyBaseViewModel<HttpRepository>() {

    val incomeLiveData = MutableLiveData<Resource<BasePageResponse<MeowIntegral>>>()
    val outcomeLiveData = MutableLiveData<Resource<BasePageResponse<MeowIntegral>>>()

    /**
     * Pages are requested 10 at a time. paymentType 1 selects incomeLiveData and 2 selects
     * outcomeLiveData, and any other value posts nothing on success or failure.
     */
    fun meowPointsList(pageNum: Int, paymentType: Int) = quickLaunch<BasePageResponse<MeowIntegral>> {
        request {
            repository.meowIntegralList(pageNum,10, paymentType)
        }
        onSuccess {
            when(paymentType){
                // A null page returns from onSuccess without posting, so observers keep whatever
                // value they last received.
                1 -> incomeLiveData.postValue(Resource.success(it?:return@onSuccess))
                2 -> outcomeLiveData.postValue(Resource.success(it?:return@onSuccess))
            }
        }
        onException {
            val httpResponse = parseHttpException(it, false)
            when(paymentType){
                1 -> incomeLiveData.postValue(Resource.failure(httpResponse))
                2 -> outcomeLiveData.postValue(Resource.failure(httpResponse))
            }
        }
    }

    var adListLiveData = MutableLiveData<List<AdItem>>()

    /**
     * Loads the ads for this page's slot in the chosen city.
     */
    fun advertisingList()=quickLaunch<AdDataRsp> {
        request {
            repository.advertisingList("NE1001","AD5001",636,160, MyLocationManager.myChoiceCityCode)
        }
        // Only the advAdvertisingList field reaches observers, and a null response posts nothing.
        onSuccess {

            if (it != null) {
                adListLiveData.postValue(it.advAdvertisingList)
            }

        }
        // Failures post nothing, so adListLiveData keeps its last list.
        onException {
        }
    }

}
