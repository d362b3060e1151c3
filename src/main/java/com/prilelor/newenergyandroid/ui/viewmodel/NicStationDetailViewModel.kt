/*
 * Drives a station detail screen by running each repository call through quickLaunch and posting
 * the outcome to its own MutableLiveData for the UI to observe. Station detail, evaluations and
 * privacy phone binding wrap results in Resource success or failure. Favourite changes post a
 * plain Boolean after a toast, and the nearby search posts at most three places. Calls are
 * independent and need no set order, but stationDetail reads the current location each time it is
 * called.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.LocationPOIRO
import com.prilelor.newenergyandroid.model.MyPoiItem
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationDetail
import com.prilelor.newenergyandroid.model.StationDetailRO
import com.prilelor.newenergyandroid.model.StationEvaluation

class NicStationDetailViewModel : MyBaseViewModel<HttpRepository>() {
    val poiListLiveData = MutableLiveData<List<MyPoiItem>>()
    val stationLiveData = MutableLiveData<Resource<StationDetail>>()
    val favLiveData = MutableLiveData<Boolean>()
    val stationEvaluationLiveData = MutableLiveData<Resource<List<StationEvaluation>>>()
    val evaluationCountLiveData = MutableLiveData<Int>()
    val privacyPhoneLiveData = MutableLiveData<Resource<String>>()

    fun bindPrivacyPhone(answerPhone: String) {
        quickLaunch {
            request { repository.bindPrivacyPhone(answerPhone) }
            onSuccess {
                privacyPhoneLiveData.postValue(Resource.success(it))
            }
            onException {
                val errorInfo = parseHttpException(it)
                privacyPhoneLiveData.postValue(Resource.failure(errorInfo))
            }
        }
    }


    /**
     * 电站详情
     */
    fun stationDetail(stationId: String) {
        val myLocation = MyLocationManager.myLocation
        // With no known location, toString on the null longitude and latitude sends the text
        // "null" instead of coordinates.
        val ro = StationDetailRO(stationId, myLongitude = myLocation?.longitude.toString(), myLatitude = myLocation?.latitude.toString())
        quickLaunch {
            request { repository.stationDetail(ro) }
            onSuccess {
                stationLiveData.postValue(Resource.success(it))
            }
            onException {
                val errorInfo = parseHttpException(it, false)
                stationLiveData.postValue(Resource.failure(errorInfo))
            }
        }
    }

    /**
     * 电站评论
     */
    fun stationEvaluation(stationId: String, pageNum: Int) {
        quickLaunch {
            // The page size is fixed at 10, so the caller only advances pageNum.
            request { repository.pileShareEvaluation(stationId, pageNum, 10) }
            onSuccess {
                // The count and the list are posted separately; a null response posts null to
                // both, making the evaluation Resource a success that carries null.
                evaluationCountLiveData.postValue(it?.total)
                stationEvaluationLiveData.postValue(Resource.success(it?.list))
            }
            onException {
                val errorInfo = parseHttpException(it)
                stationEvaluationLiveData.postValue(Resource.failure(errorInfo))
            }
        }
    }

    fun doSearchQuery(latitude: Double, longitude: Double, keyWord: String) {
        // Longitude comes first, so latitude 30.5 and longitude 120.1 give "120.1,30.5".
        val point = "$longitude,$latitude"
        val poirO = LocationPOIRO(cityLimit = false, types = keyWord, location = point, page = 1, offset = 5000)
        quickLaunch {
            request { repository.getMapPeripheryPoi(poirO) }
            onSuccess {
                // A null response posts nothing, so observers keep the previous list.
                if (it != null) {
                    // only the first three nearby places are shown
                    poiListLiveData.postValue(it.pois.take(3))
                }
            }
            onException {
                // The error is only parsed; no LiveData is updated, so the list stays unchanged.
                parseHttpException(it)
            }
        }
    }

    /**
     * 删除电站收藏
     * @param stationId String
     */
    fun delStationFav(stationId: String) {
        quickLaunch {
            request { repository.delStationFav(stationId) }
            onSuccess {
                showToast(R.string.toast_cancle_success)
                // The favourite flag changes only after the server confirms the removal.
                favLiveData.postValue(false)
            }
            onException {
                // On failure favLiveData is not posted, so the flag keeps its last value.
                parseHttpException(it)
            }
        }
    }

    /**
     * 添加电站收藏
     * @param stationId String
     */
    fun addStationFav(stationId: String) {
        quickLaunch {
            request { repository.addStationFav(stationId) }
            onSuccess {
                showToast(R.string.toast_fav_success)
                // Mirrors delStationFav, posting true once the add succeeds.
                favLiveData.postValue(true)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

}
