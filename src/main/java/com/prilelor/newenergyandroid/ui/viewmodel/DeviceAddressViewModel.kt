/*
 * Turns map coordinates and search text into place data by sending requests through the repository
 * and publishing the results on LiveData fields that the UI observes. getCurrentAddress either
 * reuses a given item or reverse-geocodes the point into a MyPoiItem, and then runs a nearby POI
 * search after a pause. Keyword searches feed either a suggestion list or a single first match.
 * City lookup posts a centre LatLng, and history is read from MMKVHelper. Requests use quickLaunch
 * with request, onSuccess and onException blocks, and most failure paths post a failure or null so
 * observers still get an outcome.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.maps.model.LatLng
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.CityCenterRO
import com.prilelor.newenergyandroid.model.LocationPOIRO
import com.prilelor.newenergyandroid.model.LocationPromptRO
import com.prilelor.newenergyandroid.model.MyPoiItem
import com.prilelor.newenergyandroid.model.ReGeoRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceAddressViewModel : MyBaseViewModel<HttpRepository>() {
    /**
     * Set only by searchFirstPoi, to the first keyword match or to a failure with an empty
     * message.
     */
    val backPoiLiveData = MutableLiveData<Resource<MyPoiItem>>()
    /**
     * Set by getCurrentAddress, either to the caller's item or to the reverse-geocoded item, or to
     * a failure.
     */
    val currentPoiLiveData = MutableLiveData<Resource<MyPoiItem>>()
    /**
     * Nearby POIs from the coordinate search; null means the body was null or the request threw.
     */
    val poiListLiveData = MutableLiveData<MutableList<MyPoiItem>?>()
    /**
     * Keyword suggestions; nothing is posted on a null body or an exception, so observers keep the
     * previous list.
     */
    val wordsSearchLiveData = MutableLiveData<MutableList<MyPoiItem>?>()
    /**
     * Stored history, newest first; it is never posted when the history is empty.
     */
    val historyLiveData = MutableLiveData<MutableList<MyPoiItem>?>()
    val selectCityLiveData = MutableLiveData<LatLng>()

    /**
     * A non-null itemP skips the reverse-geocode request entirely, but the nearby search below
     * still runs.
     */
    fun getCurrentAddress(latitude: Double, longitude: Double, itemP: MyPoiItem? = null) {
        viewModelScope.launch {
            //先逆地理编码，再检索周边
            itemP?.let {
                currentPoiLiveData.postValue(Resource.success(itemP))
            } ?: run {
                // The service expects longitude first, so (39.9, 116.4) is sent as "116.4,39.9".
                val locationRO = ReGeoRO(location = "$longitude,$latitude")
                quickLaunch {
                    request {
                        repository.getReGeo(locationRO)
                    }
                    onSuccess {
                        it?.let {
                            // The name is whatever the formatted address keeps after the province,
                            // city, district and township prefix is removed; for example
                            // "ProvCityDistTownRoad12" becomes "Road12" before further stripping.
                            var new1 = it.regeocode.addressComponent.province + it.regeocode.addressComponent.city + it.regeocode.addressComponent.district + it.regeocode.addressComponent.township
                            new1 = it.regeocode.formatted_address.replace(new1, "")
                            val buildingName = it.regeocode.addressComponent.building.name
                            // The building name is removed only when it is a String; any other
                            // value leaves the text unchanged.
                            val new11 = if (buildingName is String) {
                                new1.replace(buildingName, "")
                            } else {
                                new1
                            }

                            // replace removes every occurrence, so a street number that also
                            // appears elsewhere in the name is removed there too.
                            val new2 = new11.replace(it.regeocode.addressComponent.streetNumber.number, "")
                            val new3 = new2.replace(it.regeocode.addressComponent.streetNumber.street, "")
                            // Clears empty bracket pairs left behind after their contents were
                            // stripped.
                            val new4 = new3.replace("()", "").replace("[]", "")

                            var address = it.regeocode.addressComponent.province + it.regeocode.addressComponent.city + it.regeocode.addressComponent.district + it.regeocode.addressComponent.township
                            val neighborhoodName = it.regeocode.addressComponent.neighborhood.name
                            // The neighbourhood name is preferred when it is a String; otherwise
                            // the street and number are appended instead.
                            address += if (neighborhoodName is String) {
                                neighborhoodName
                            } else {
                                it.regeocode.addressComponent.streetNumber.street + it.regeocode.addressComponent.streetNumber.number
                            }

                            address = address.replace("()", "").replace("[]", "")

                            val item = MyPoiItem()
                            item.location = it.regeocode.addressComponent.streetNumber.location
                            item.name = new4
                            item.address = address
                            item.parent = it.regeocode.addressComponent.province
                            item.cityname = it.regeocode.addressComponent.city
                            item.citycode = it.regeocode.addressComponent.citycode
                            item.adname = it.regeocode.addressComponent.district
                            item.adcode = it.regeocode.addressComponent.adcode
                            item.pname = it.regeocode.addressComponent.province
                            // The province code is the first two characters of adcode followed by
                            // "0000", so "110105" gives "110000"; adcode must have at least two
                            // characters.
                            item.pcode = it.regeocode.addressComponent.adcode.substring(0, 2) + "0000"

                            currentPoiLiveData.postValue(Resource.success(item))
                        } ?: currentPoiLiveData.postValue(Resource.failure(""))
                    }
                    onException {
                        parseHttpException(it)
                        // Observers get a failure with an empty message, after parseHttpException
                        // has handled the error.
                        currentPoiLiveData.postValue(Resource.failure(""))
                    }
                }
            }

            // Runs on both branches, so the nearby POI search follows 1.5 seconds after the
            // current-address step was started.
            delay(1500)
            doSearchQuery(latitude, longitude)
        }
    }

    fun doSearchQuery(latitude: Double, longitude: Double) {
        // Searches within 300 around the point without limiting results to a city, using the first
        // page and the listed type filter.
        val locationPOIRO = LocationPOIRO(
            cityLimit = false,
            location = "$longitude,$latitude",
            page = 1,
            offset = 1,
            radius = 300,
            types = "10100|10500|10600|10700|10800|10900|20000|30000|60100|60300|60401|60402|60403|60404|60405|60406|60407|60500|60600|60700|61000|71400|71900|80100|80200|80400|90100|90200|100000|110000|120000|130101|130102|130103|140100|140200|140300|140400|140500|140600|140700|140800|140900|141100|141200|141300|141500|150100|150104|150105|150106|150107|150200|150210|150300|150400|150500|150600|151000|170100|170300|170400|170401|170402|170403|170404|170405|170406|170407|170408|180201|180300|180301|190403|190600|190700"
        )
        quickLaunch {
            request {
                repository.getMapPeripheryPoi(locationPOIRO)
            }
            onSuccess {
                it?.let {
                    poiListLiveData.postValue(it.pois.toMutableList())
                } ?: poiListLiveData.postValue(null)
            }
            onException {
                parseHttpException(it)
                poiListLiveData.postValue(null)
            }
        }
    }

    /**
     * This overload shares its name with the coordinate search but hits the prompt-search endpoint
     * and writes to wordsSearchLiveData.
     */
    fun doSearchQuery(keyword: String?, city: String) {
        val locationPromptRO = LocationPromptRO(keywords = keyword, currentCity = city)
        quickLaunch {
            request {
                repository.getMapPromptSearch(locationPromptRO)
            }
            onSuccess {
                it?.let {
                    wordsSearchLiveData.postValue(it.pois.toMutableList())
                }
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    fun searchFirstPoi(keyword: String?, city: String) {
        val locationPromptRO = LocationPromptRO(keywords = keyword, currentCity = city)
        quickLaunch {
            request {
                repository.getMapPromptSearch(locationPromptRO)
            }
            onSuccess {
                it?.let {
                    // Only index 0 is used; an empty list becomes a failure, while a null body
                    // posts nothing at all.
                    if (it.pois.isNotEmpty()) {
                        backPoiLiveData.postValue(Resource.success(it.pois[0]))
                    } else {
                        backPoiLiveData.postValue(Resource.failure(""))
                    }
                }
            }
            onException {
                parseHttpException(it)
                backPoiLiveData.postValue(Resource.failure(""))
            }
        }
    }

    fun geocodeSearchCity(cityName: String) {
        val locationPromptRO = CityCenterRO(cityName = cityName)
        quickLaunch {
            request {
                repository.getCityCenter(locationPromptRO)
            }
            onSuccess {
                // A null body and an empty districts list both fall through to the error toast.
                it?.takeIf { res -> res.districts.isNotEmpty() }?.let {
                    // center is "longitude,latitude", so the parts are swapped for LatLng;
                    // "116.4,39.9" gives LatLng(39.9, 116.4). An empty districts list shows the error toast.
                    val split = it.districts[0].center.split(",")
                    val ll = LatLng(split[1].toDouble(), split[0].toDouble())
                    selectCityLiveData.postValue(ll)
                } ?: showToast(R.string.toast_address_error)
            }
            onException {
                // Unlike the null and empty cases, an exception shows no address toast and posts
                // nothing to selectCityLiveData.
                parseHttpException(it)
            }
        }
    }

    fun getHistory() {
        // toMutableList makes a new list, so reversing it leaves the stored history order
        // untouched.
        val list = MMKVHelper.mapHistoryList.toMutableList()
        if (list.isNotEmpty()) {
            // Reverses the stored order, so the last stored entry is shown first.
            list.reverse()
            historyLiveData.postValue(list)
        }
    }
}
