/*
 * Fetches a page of stations near the user for a coupon and publishes the result as a Resource.
 * nearbyStation builds the request from MyLocationManager's locations, runs it through
 * quickLaunch, and posts the list or a parsed failure to stationListLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.NearbyRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationItem

class OptionalStationViewModel : MyBaseViewModel<HttpRepository>() {

    var stationListLiveData: MutableLiveData<Resource<List<StationItem>?>> = MutableLiveData()

    fun nearbyStation(page:Int, couponId:String){
        // A null location makes the safe call yield null, so toString() sends the text "null" for
        // that coordinate.
        val requestMessage = NearbyRO(
            myLongitude = MyLocationManager.myLocation?.longitude.toString(),
            myLatitude = MyLocationManager.myLocation?.latitude.toString(),
            cityLongitude = MyLocationManager.myChoiceLocation?.longitude.toString(),
            cityLatitude = MyLocationManager.myChoiceLocation?.latitude.toString(),
            couponId = couponId,
            ownerName = "",
            phoneNumber = ""
        )
        quickLaunch<BasePageResponse<StationItem>> {
            request { repository.nearbyStation(requestMessage, page, 10) }
            // it?.list is null when the page response is null; each request asks for 10 items per
            // page.
            onSuccess { stationListLiveData.postValue(Resource.success(it?.list)) }
            onException { stationListLiveData.postValue(Resource.failure(parseHttpException(it))) }
        }
    }
}
