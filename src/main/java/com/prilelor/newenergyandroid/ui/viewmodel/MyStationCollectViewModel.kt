/*
 * Loads the user's favourite stations one page at a time using the current location, and lets a
 * favourite be removed. collectionList sends its request through quickLaunch and posts either the
 * page's list or the parsed error into collectsLiveData. delStationFav reloads the same page after
 * a successful removal, so observers see the refreshed list through that one LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.FavRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationItemNew

class MyStationCollectViewModel : MyBaseViewModel<HttpRepository>() {
    val collectsLiveData = MutableLiveData<Resource<List<StationItemNew>>>()

    fun collectionList(pageNum : Int) {
        // If myLocation is null, each coordinate here becomes the text "null", because Kotlin's
        // toString on a nullable value returns that.
        val favRO = FavRO(
            MyLocationManager.myLocation?.longitude.toString(),
            MyLocationManager.myLocation?.latitude.toString(),
            MyLocationManager.myLocation?.longitude.toString(),
            MyLocationManager.myLocation?.latitude.toString()
        )
        quickLaunch<BasePageResponse<StationItemNew>> {
            request {
                // Page size is fixed at 10 per request.
                repository.nearbyStationFav(favRO, pageNum, 10)
            }
            onSuccess {
                collectsLiveData.postValue(Resource.success(it?.list))
            }
            onException { parseHttpException(it).also { err -> collectsLiveData.postValue(Resource.failure(err)) } }
        }
    }

    fun delStationFav(stationId : String,pageNum : Int) {
        quickLaunch<String> {
            request{
                repository.delStationFav(stationId)
            }
            onSuccess {
                showToast(R.string.toast_cancle_success)
                collectionList(pageNum)
            }
            // On a failed removal the error is only parsed and nothing is posted, so the shown
            // list stays unchanged.
            onException {  parseHttpException(it) }
        }
    }
}
