/*
 * Keeps two sets of location state in one process-wide object: the last located position with its
 * province, city and city code, and a choice set used for requests, which starts at fixed
 * defaults. Callers store a fix through the setters, and checkChoiceHandSelected then copies the
 * located set over the choice set unless handSelected is true. saveLocation persists an AMap
 * result separately and leaves these fields unchanged.
 */
package com.prilelor.newenergyandroid.manager

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.MMKVHelper

object MyLocationManager {

    var lastTimeLocationTime = 0L
    var myLocation: LatLng? = null
    var myLocationProvince: String? = null
    var myLocationCity: String? = null
    var myLocationCityCode: String? = null
    const val defaultProvince = "福建省"
    /**
     * This is resolved when the object first initializes, so CustomApplication.inst must already
     * exist by then.
     */
    val defaultCity: String = CustomApplication.inst.getString(R.string.label_city_default)
    val defaultCitySmall: String = CustomApplication.inst.getString(R.string.label_city_default)
    const val defaultCityCode = "350100"
    const val defaultLatitude = "26.074507"
    const val defaultLongitude = "119.296494"
    val defaultLocation =
        LatLng(defaultLatitude.toDouble(), defaultLongitude.toDouble())
    /**
     * The choice fields start at the defaults, so a request made before any fix or pick still has
     * a location.
     */
    var myChoiceLocation: LatLng? = defaultLocation
    var myChoiceProvince: String? = defaultProvince
    var myChoiceCity: String? = defaultCity
    var myChoiceCityCode: String? = defaultCityCode
    /**
     * True means a manual pick, and checkChoiceHandSelected then leaves the choice fields alone.
     * Nothing in this object sets it.
     */
    var handSelected:Boolean = false
    // Function forms of the fields above, as some callers write them.
    @JvmName("getDefaultCityFn") fun getDefaultCity(): String = defaultCity
    @JvmName("getDefaultCitySmallFn") fun getDefaultCitySmall(): String = defaultCitySmall
    @JvmName("getDefaultLocationFn") fun getDefaultLocation(): LatLng = defaultLocation
    @JvmName("getHandSelectedFn") fun getHandSelected(): Boolean = handSelected
    @JvmName("getMyChoiceCityFn") fun getMyChoiceCity(): String? = myChoiceCity
    @JvmName("getMyChoiceCityCodeFn") fun getMyChoiceCityCode(): String? = myChoiceCityCode
    @JvmName("getMyChoiceLocationFn") fun getMyChoiceLocation(): LatLng? = myChoiceLocation
    @JvmName("getMyLocationFn") fun getMyLocation(): LatLng? = myLocation
    @JvmName("getMyLocationCityFn") fun getMyLocationCity(): String? = myLocationCity
    @JvmName("getMyLocationCityCodeFn") fun getMyLocationCityCode(): String? = myLocationCityCode
    @JvmName("setLastTimeLocationTimeFn") fun setLastTimeLocationTime(value: Long) { lastTimeLocationTime = value }
    @JvmName("setMyLocationFn") fun setMyLocation(value: LatLng?) { myLocation = value }
    @JvmName("setMyLocationCityFn") fun setMyLocationCity(value: String?) { myLocationCity = value }
    @JvmName("setMyLocationCityCodeFn") fun setMyLocationCityCode(value: String?) { myLocationCityCode = value }
    @JvmName("setMyLocationProvinceFn") fun setMyLocationProvince(value: String?) { myLocationProvince = value }

    /**
     * Null results and any with a nonzero errorCode are dropped, and the in-memory fields here are
     * not updated.
     */
    fun saveLocation(location: AMapLocation?) {
        if (null != location && 0 == location.errorCode) {
            MMKVHelper.saveLocationInfo(location)
        }
    }

    //请求数据的时候检查一下，是否有选中的城市，没有用定位城市
    fun checkChoiceHandSelected(){
        // Without a manual pick, the choice fields take the located values. Before any fix these
        // are null, so the current choice values are kept.
        if(!handSelected && myLocation != null){
            // Only myLocation is checked, so if myLocation is set while myLocationCity is still
            // null, the choice city becomes null.
            myChoiceLocation = myLocation
            myChoiceProvince = myLocationProvince
            myChoiceCity = myLocationCity
            myChoiceCityCode = myLocationCityCode
        }
    }

}
