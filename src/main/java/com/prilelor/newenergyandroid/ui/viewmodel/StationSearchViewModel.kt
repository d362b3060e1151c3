/*
 * Backs the station search screen with LiveData. Each station search first starts a
 * place-suggestion request for the same keyword, then asks the repository for one page of nearby
 * stations. That request uses the device location plus the chosen location when both exist, or
 * fixed coordinates and a default city otherwise. Search history lives in MMKVHelper as one
 * comma-joined string that is split back into a list when queried.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.LocationPromptRO
import com.prilelor.newenergyandroid.model.MyPoiItem
import com.prilelor.newenergyandroid.model.MyPoiRsp
import com.prilelor.newenergyandroid.model.NearbyRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.utils.MMKVHelper

class StationSearchViewModel : MyBaseViewModel<HttpRepository>() {

    //搜索关键词
    val wordListLiveData = MutableLiveData<ArrayList<String>>()

    // 网点列表
    var stationListLiveData = MutableLiveData<Resource<List<StationItemNew>>>()

    /**
     * Page size is fixed at 10, and pageNum goes to the repository unchanged.
     */
    fun searchStationList(keyWord: String, pageNum: Int) {
        searchPoi(keyWord)

        val locationGaude: LatLng? = MyLocationManager.getMyLocation()
        val myChoiceGaude: LatLng? = MyLocationManager.getMyChoiceLocation()
        val locationRo: NearbyRO
        // Both locations must be non-null; if only one is known, the default branch is taken and
        // the known one is ignored.
        if (locationGaude != null && myChoiceGaude != null) {
            locationRo = NearbyRO(
                myLatitude = locationGaude.latitude.toString(),
                myLongitude = locationGaude.longitude.toString(),
                cityLatitude = myChoiceGaude.latitude.toString(),
                cityLongitude = myChoiceGaude.longitude.toString(),
                stationName = keyWord,
            )
        } else {
            // 无定位时使用默认坐标和默认城市
            locationRo = NearbyRO(
                myLatitude = "26.074507",
                myLongitude = "119.296494",
                cityLatitude = "26.074507",
                cityLongitude ="119.296494" ,
                stationName = keyWord,
                province = "福建省",
                city = MyLocationManager.getDefaultCity(),
            )
        }

        quickLaunch<BasePageResponse<StationItemNew>> {
            request {
                repository.nearbyStationNew(locationRo, pageNum, 10) //请求
            }
            onSuccess {
                // it?.list can be null, so a success Resource may carry no list.
                stationListLiveData.postValue(Resource.success(it?.list))
            }
            onException {
                val msg = parseHttpException(it)
                stationListLiveData.postValue(Resource.failure(msg))
            }
        }
    }

    //搜索自动填充
    val poiListLiveData = MutableLiveData<List<MyPoiItem>>()

    private fun searchPoi(keyword: String) {
        val isHand = MyLocationManager.getHandSelected()
        // A manually chosen city wins over the device city when the hand-selected flag is set.
        val currCity = if (isHand) MyLocationManager.getMyChoiceCity() else MyLocationManager.getMyLocationCity()
        val locationsRO = LocationPromptRO(
            keywords = keyword,
            currentCity = currCity
        )
        quickLaunch<MyPoiRsp> {
            request { repository.getMapPromptSearch(locationsRO) }
            onSuccess {
                // A null response posts nothing, so the previous suggestions stay visible; take(5)
                // posts fewer items when fewer exist.
                if(it!=null){
                    poiListLiveData.postValue(it.pois.take(5))
                }
            }
            onException { parseHttpException(it) }
        }
    }


    //查询搜索关键词
    fun querySearchWords() {
        val keyWordsStr = MMKVHelper.searchWords
        // Without this guard, "".split(",") would give a list holding one empty word.
        if (TextUtils.isEmpty(keyWordsStr)) {
            wordListLiveData.postValue(arrayListOf())
            return
        }
        // For example, "a,b" becomes [a, b]; a stored word that contains a comma would come back
        // as two words.
        val wordArray = keyWordsStr.split(",")
        val wordList = arrayListOf<String>()
        for (str in wordArray) {
            wordList.add(str)
        }
        wordListLiveData.postValue(wordList)
    }

    //插入关键词
    fun insertSearchWords(words: List<String>) {
        // Replaces the whole stored history, so callers must pass the complete list.
        val keyWorksStr = words.joinToString(",")
        MMKVHelper.searchWords = keyWorksStr
    }

    fun clearSearchWord() {
        MMKVHelper.searchWords = ""
        // Re-querying makes observers receive the empty list.
        querySearchWords()
    }
}
