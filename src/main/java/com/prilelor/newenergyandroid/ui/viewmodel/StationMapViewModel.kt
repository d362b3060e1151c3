/*
 * Holds state for a station map screen: a LiveData list of station DTOs and the last NearbyRO
 * query. Favorite add and remove requests go through the HttpRepository via quickLaunch. On
 * success they show a toast and pass the stored nearbyRO to the NearbyRO overload of
 * nearbyStation; failures go to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.AddStationRO
import com.prilelor.newenergyandroid.model.NearbyRO
import com.prilelor.newenergyandroid.model.StationDto

class StationMapViewModel : MyBaseViewModel<HttpRepository>() {
    var stationListLiveData = MutableLiveData<MutableList<StationDto?>?>()
    var nearbyRO: NearbyRO? = null

    fun nearbyStation(queryLocation: LatLng, word: String) {
        var queryCity:String? = null
        // When word is empty, the city comes from MyLocationManager.myChoiceCity; a non-empty word
        // leaves queryCity null.
        if(TextUtils.isEmpty(word)){
            queryCity = MyLocationManager.myChoiceCity
        }
    }

    fun nearbyStation(nearbyRO: NearbyRO) {
    }

    fun delStationFav(stationId: String){
        quickLaunch<String?> {
            request {
                repository.delStationFav(stationId)
            }
            onSuccess {
                showToast(R.string.toast_cancle_success)
                // nearbyRO must be set before this callback runs; if it is null, the !! throws a
                // NullPointerException.
                nearbyStation(nearbyRO!!)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    fun addStationFav(stationId: String){
        val favRo = AddStationRO(stationId)

        quickLaunch<String?>{
            request {
                repository.addStationFav(stationId)
            }
            onSuccess {
                showToast(R.string.toast_fav_success)
                nearbyStation(nearbyRO!!)
            }
            onException {
                parseHttpException(it)
            }
        }
    }
}
