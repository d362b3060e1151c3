/*
 * Builds a nearby-station search request from whichever location source is available and pages it
 * through the repository. The result, success or failure, is posted to stationListLiveData. A
 * separate call fetches advertisements into adListLiveData. Both requests run through quickLaunch,
 * whose onSuccess and onException blocks decide what is posted. The two methods share no state and
 * can be called in any order.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.NearbyRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils

class TestStationListViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Each call replaces the previous value, so observers receive one page result at a time.
     */
    var stationListLiveData: MutableLiveData<Resource<BasePageResponse<StationItemNew>>> =
        MutableLiveData()
    /**
     * Failures and null responses leave this unchanged.
     */
    val adListLiveData: MutableLiveData<List<AdItem>> = MutableLiveData()

    /**
     * Request source priority: live location when location services and permission are both on,
     * then a saved selected city, then saved location info, then fixed defaults. keyWord is sent
     * only on the live-location path.
     */
    fun nearbyStation(pageNum: Int, keyWord: String? = null) {

        val req =
            if (MyPermissionUtils.isLocServiceEnable(CustomApplication.inst) && MyPermissionUtils.hasLocationPermissions()
            ) {
                // Without a chosen location, only the second coordinate pair falls back to fixed
                // default coordinates. The first pair still comes from the current position.
                if (MyLocationManager.myChoiceLocation == null) {
                    NearbyRO(
                        nearByLat1 = MyLocationManager.myLocation?.latitude.toString(),
                        nearByLng1 = MyLocationManager.myLocation?.longitude.toString(),
                        nearByLat2 = "26.074507",
                        nearByLng2 = "119.296494",
                        keyWord = keyWord
                    )
                } else {
                    // The first pair is the current position and the second is the chosen
                    // location.
                    NearbyRO(
                        nearByLat1 = MyLocationManager.myLocation?.latitude.toString(),
                        nearByLng1 = MyLocationManager.myLocation?.longitude.toString(),
                        nearByLat2 = MyLocationManager.myChoiceLocation?.latitude.toString(),
                        nearByLng2 = MyLocationManager.myChoiceLocation?.longitude.toString(),
                        keyWord = keyWord
                    )
                }
            } else {
                // A saved city searches by province and city with unrestrictedSearch and sends no
                // coordinates.
                MMKVHelper.selectCity?.let {
                    NearbyRO(
                        provinceCode = it.cityProvince,
                        cityCode = it.cityName,
                        unrestrictedSearch = true
                    )
                } ?: kotlin.run {
                    val locationInfo = MMKVHelper.locationInfo

                    // isNullOrEmpty treats a missing locationInfo and an empty adCode alike as no
                    // saved location.
                    if (locationInfo?.adCode.isNullOrEmpty()) {
                        // Uses fixed coordinates in both pairs, a fixed province string and
                        // MyLocationManager.defaultCity.
                        NearbyRO(
                            nearByLat1 = "26.074507",
                            nearByLng1 = "119.296494",
                            nearByLat2 = "26.074507",
                            nearByLng2 = "119.296494",
                            provinceCode = "福建省",
                            cityCode = MyLocationManager.defaultCity,
                            unrestrictedSearch = true
                        )
                    } else {
                        // The saved position fills both coordinate pairs.
                        NearbyRO(
                            nearByLat1 = locationInfo?.latitude.toString(),
                            nearByLng1 = locationInfo?.longitude.toString(),
                            nearByLat2 = locationInfo?.latitude.toString(),
                            nearByLng2 = locationInfo?.longitude.toString(),
                            provinceCode = locationInfo.province,
                            cityCode = locationInfo.city,
                            unrestrictedSearch = true,
                        )
                    }
                }
            }

        quickLaunch {
            request {
                // The page size is fixed at 10 and pageNum is passed through unchanged.
                repository.testStationListNew(
                    req,
                    pageNum,
                    10
                )
            }
            onSuccess {
                stationListLiveData.postValue(Resource.success(it))
            }
            onException {
                // Errors go to the same LiveData as successes, wrapped as Resource.failure.
                val error = parseHttpException(it)
                stationListLiveData.postValue(Resource.failure(error))
            }
        }
    }

    // 广告
    fun advertisingList() {
        quickLaunch {
            request {
                // Only the city code varies between calls; it is read from the currently chosen
                // city.
                repository.advertisingList(
                    "NE1001",
                    "AD3001",
                    350,
                    145,
                    MyLocationManager.myChoiceCityCode
                )
            }
            onSuccess {
                it?.let {
                    adListLiveData.postValue(it.advAdvertisingList)
                }
            }
            onException {
            }
        }
    }
}
