/*
 * Searches for points of interest around a coordinate through the repository and publishes the
 * returned list on poiListLiveData; request errors are passed to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.LocationPOIRO
import com.prilelor.newenergyandroid.model.MyPoiItem

class StationNearbyViewModel : MyBaseViewModel<HttpRepository>() {
    val poiListLiveData = MutableLiveData<List<MyPoiItem>>()

    fun doSearchQuery(latitude: Double, longitude: Double, keyWord: String) {
        // Longitude comes first: latitude 31.2 with longitude 121.5 gives "121.5,31.2".
        val locationParams = "$longitude,$latitude"
        // The search covers a 5000 radius without a city limit and asks for page 1 with offset 1.
        // keyWord is sent as types, not as free text.
        val poiParams = LocationPOIRO(
            cityLimit = false,
            location = locationParams,
            page = 1,
            offset = 1,
            radius = 5000,
            types = keyWord
        )
        quickLaunch {
            request {
                repository.getMapPeripheryPoi(poiParams)
            }
            onSuccess {
                it?.let {
                    // postValue lets the list be set from the request's thread. A null response
                    // posts nothing and leaves the previous list in place.
                    poiListLiveData.postValue(it.pois)
                }
            }

            onException {
                parseHttpException(it)
            }
        }
    }
}
