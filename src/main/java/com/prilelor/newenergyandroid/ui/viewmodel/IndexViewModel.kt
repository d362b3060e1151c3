/*
 * IndexViewModel serves a home screen. It finds the device position with a single-shot AMap
 * location client and publishes the city name through locationCityLiveData. It stores coordinates
 * and codes in MyLocationManager. It also loads nearby stations, the latest content items, banner
 * and icon ad lists, and an unread message total through HttpRepository. A location run starts
 * with startLocation, which calls initLocation. onLocationChanged receives the result, tears the
 * client down and may start it again up to twice. Ad requests cache each server result in MMKV and
 * fall back to a bundled asset file or that cache when a request fails.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.AdDataRsp
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.LatestContentsDataRO
import com.prilelor.newenergyandroid.model.NearbyRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IndexViewModel : MyBaseViewModel<HttpRepository>(), AMapLocationListener {

    /**
     * Holds a client only between a successful initLocation and the next destroyLocation, so every
     * call on it goes through a null-safe check.
     */
    private var locationClient: AMapLocationClient? = null

    private var locationOption: AMapLocationClientOption? = null

    /**
     * Carries the status text posted by startLocation and the city name, both as success, and
     * error texts as failure, so observers treat a success value as text to display.
     */
    var locationCityLiveData = MutableLiveData<Resource<String?>>()

    var stationListLiveData = MutableLiveData<Resource<List<StationItemNew>?>>()

    val messageListNewLiveData = MutableLiveData<Resource<List<LatestContents>?>>()

    var adListLiveData = MutableLiveData<List<AdItem>>()

    var iconListLiveData = MutableLiveData<List<AdItem>>()

    //重新定位次数
    private var failReLocationCount = 2

    fun messageListNew() {
        // Uses the chosen city code when set. Otherwise it takes the first four characters of the
        // cached adCode plus "00", so "440305" becomes "440300". With no cached adCode the result
        // is an empty string.
        val city = MyLocationManager.myChoiceCityCode ?: MMKVHelper.getLocationInfo().let { locationInfo ->
            if (!locationInfo?.adCode.isNullOrEmpty()) locationInfo?.adCode?.substring(0, 4) + "00" else ""
        }

        quickLaunch {
            request {
                repository.latestContents(0, 2, LatestContentsDataRO(city))
            }
            onSuccess {
                // A null response is posted as a success with an empty list, not as a failure.
                it?.let {
                    messageListNewLiveData.postValue(Resource.success(it.data?.list))
                } ?: let {
                    messageListNewLiveData.postValue(Resource.success(emptyList()))
                }

            }
            // Failures also post an empty success list, so observers cannot tell a network error
            // from having no content.
            onException {
                messageListNewLiveData.postValue(Resource.success(emptyList()))
            }
        }
    }
    /**
     * 获取附近站点
     * @param nearbyRO NearbyRO
     */
    fun nearbyStation(nearbyRO: NearbyRO) {
        quickLaunch {
            request { repository.nearbyStationNew(nearbyRO, 0, 5) }
            onSuccess {
                // A null response posts success with a null list.
                stationListLiveData.postValue(Resource.success(it?.list))
            }
            onException { onNetworkException ->
                val errMessage = parseHttpException(onNetworkException, false)
                stationListLiveData.postValue(Resource.failure(errMessage))
            }
        }
    }

    /**
     * Handles three cases: a successful fix, an AMap error code, or a null location. The null case
     * posts the generic error and does not retry.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        location?.run {
            if (errorCode == 0) {

                LiveEventBus.get<Boolean>("EVENT_LOCATION_UPDATE").post(true)

                // Falls back to the district name when the city field is empty.
                val city = if (!this.city.isNullOrEmpty()) {
                    this.city
                } else {
                    district
                }
                val latLng = LatLng(latitude, longitude)
                MyLocationManager.myLocation = latLng
                MyLocationManager.myLocationCity = city
                MyLocationManager.myLocationProvince = this.province
                MyLocationManager.lastTimeLocationTime = System.currentTimeMillis()
                // Replaces the last two digits of adCode with "00", so "440305" becomes "440300".
                // This matches the four-character form used for request city codes when adCode has
                // six digits.
                MyLocationManager.myLocationCityCode = this.adCode.substring(0, this.adCode.length - 2) + "00"
                MyLocationManager.saveLocation(this)
                MyLocationManager.checkChoiceHandSelected()
                locationCityLiveData.postValue(Resource.success(city))
                // The client runs in once mode and is released after a fix, so the next
                // startLocation builds a new one.
                destroyLocation()
            } else {
                // The old client is destroyed before initLocation replaces it. Each error spends
                // one retry, so a run makes at most three attempts. A failure is posted after
                // every failed attempt, even while a retry is pending.
                destroyLocation()
                if (failReLocationCount > 0) {
                    failReLocationCount -= 1
                    initLocation()
                }
                // Any error code other than 12 posts the generic location error.
                if (this.errorCode != 12) {
                    locationCityLiveData.postValue(
                        Resource.failure(
                            CustomApplication.getInst().getString(R.string.label_location_error)
                        )
                    )
                } else {
                    //权限被用户关闭，尝试从缓存中获取地址
                    initLocationData()
                    locationCityLiveData.postValue(Resource.failure(CustomApplication.getInst().getString(R.string.label_location_error_other)))
                }
            }
        } ?: let {
            locationCityLiveData.postValue(
                Resource.failure(
                    CustomApplication.getInst().getString(R.string.label_location_error)
                )
            )
        }
    }

    /**
     * Copies cached location info into MyLocationManager. It does nothing when there is no cache
     * or its adCode is empty, and it stamps lastTimeLocationTime with the current time rather than
     * the time of the cached fix.
     */
    private fun initLocationData() {
        MMKVHelper.getLocationInfo()?.let {
            if (!it.adCode.isNullOrEmpty()) {
                MyLocationManager.myLocation = LatLng(it.latitude, it.longitude)
                MyLocationManager.myLocationCity = it.city
                MyLocationManager.myLocationProvince = it.province
                MyLocationManager.myLocationCityCode = it.adCode.substring(0, it.adCode.length - 2) + "00"
                MyLocationManager.lastTimeLocationTime = System.currentTimeMillis()
                MyLocationManager.checkChoiceHandSelected()
            }

        }
    }

    private fun initLocation() {
        try {
            // If the constructor throws, the client is cleared, an error is posted and no retry is
            // scheduled.
            locationClient = AMapLocationClient(CustomApplication.getInst())

        } catch (e: Exception) {
            locationClient = null
            locationCityLiveData.postValue(
                Resource.failure(
                    CustomApplication.getInst().getString(R.string.label_location_error)
                )
            )
            return
        }
        locationOption = getDefaultOption()
        // Results are delivered back to this view model's onLocationChanged.
        locationClient?.setLocationListener(this)
        locationClient?.setLocationOption(locationOption)
        // The start is delayed by 500 ms on MainScope, which is not tied to this view model.
        // Because the field is read again after the delay, a client destroyed in the meantime is
        // not started.
        MainScope().launch {
            delay(500)
            locationClient?.startLocation()
        }
    }

    /**
     * 默认的定位参数
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        // High accuracy and once mode ask for a single fix, and isNeedAddress makes the result
        // carry the city, district, province and adCode that onLocationChanged reads.
        val mOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //设置定位模式为高精度
        mOption.isGpsFirst = false //设置是否gps优先
        mOption.httpTimeOut = 30000 //设置网络请求超时时间
        mOption.interval = 2000 //设置定位间隔
        mOption.isNeedAddress = true //设置是否返回逆地理地址信息
        mOption.isOnceLocation = true //设置是否单次定位
        mOption.isBeidouFirst = true //设置是否优先使用北斗定位
        // setLocationProtocol is called on the class, not on mOption, so it is not part of the
        // returned option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP) //设置网络请求的协议
        mOption.isOnceLocationLatest = false //设置是否等待wifi刷新
        mOption.isSensorEnable = false //设置是否使用传感器
        mOption.isWifiScan = true //设置是否开启wifi扫描
        mOption.isLocationCacheEnable = false //设置是否使用缓存定位
        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT //设置逆地理信息的语言
        mOption.isMockEnable = false //设置是否允许模拟位置
        return mOption
    }

    fun startLocation() {
        // Restores the retry budget, giving each user-started run two retries.
        failReLocationCount = 2
        locationCityLiveData.postValue(
            Resource.success(
                CustomApplication.getInst().getString(R.string.label_start_location)
            )
        )
        initLocation()
    }

    fun destroyLocation() {
        // Calling this again after cleanup does nothing, because the null check skips the release
        // calls.
        if (locationClient != null) {
            locationClient?.stopLocation()
            locationClient?.onDestroy()
            locationClient = null
            locationOption = null
        }
    }

    /**
     * 重置定位参数
     */
    private fun resetOption() {
        // Mutates only the held option object. When locationOption is null, every assignment is
        // skipped.
        locationOption?.isNeedAddress = true
        locationOption?.isGpsFirst = false
        locationOption?.isLocationCacheEnable = false
        locationOption?.isOnceLocation = true
        locationOption?.isOnceLocationLatest = false
        locationOption?.isSensorEnable = false
        locationOption?.interval = 3000
        locationOption?.httpTimeOut = 30000
    }


    /**
     * On success only "AD2001" (banner) and "AD2002" (icon) are handled. On failure, any id other
     * than "AD2001" takes the icon path.
     */
    fun advertisingList(advApaceId: String) {

        quickLaunch {
            request { repository.advertisingList("NE1001", advApaceId, 1053, 432, MyLocationManager.myChoiceCityCode) }
            onSuccess {
                val dataList = it?.advAdvertisingList

                when (advApaceId) {
                    "AD2001" -> {
                        // Clearing the first flag after any server response means later failures
                        // read the MMKV cache instead of the bundled default file.
                        MMKVHelper.setAdBannerFirst(false)
                        if (dataList != null) {
                            // Posts a mutable copy of the server list and caches the original
                            // under the banner key.
                            adListLiveData.postValue(dataList.toMutableList())
                            MMKVHelper.setBannerList("SP_AD_BANNER", dataList)
                        } else {

                            // A null list is stored as empty, which overwrites any earlier cached
                            // banners.
                            adListLiveData.postValue(emptyList())
                            MMKVHelper.setBannerList("SP_AD_BANNER", emptyList())

                        }
                    }
                    "AD2002" -> {
                        MMKVHelper.setAdIconFirst(false)
                        if (dataList != null) {
                            iconListLiveData.postValue(dataList.toMutableList())
                            MMKVHelper.setBannerList("SP_AD_ICON", dataList)
                        } else {
                            iconListLiveData.postValue(emptyList())
                            MMKVHelper.setBannerList("SP_AD_ICON", emptyList())
                        }
                    }
                }

            }
            onException {
                when (advApaceId) {
                    "AD2001" -> {

                        // The first flag stays true until a request succeeds. Until then the
                        // default banner list comes from a JSON asset parsed with Gson.
                        if (MMKVHelper.getAdBannerFirst()) {
                            val jsonStr = Utils.getAssetsFileContent(
                                CustomApplication.getInst(),
                                "advertisings_banner_default.json"
                            )

                            val rep = Gson().fromJson(jsonStr, AdDataRsp::class.java)
                            adListLiveData.postValue(rep.advAdvertisingList)
                        } else {
                            adListLiveData.postValue(
                                MMKVHelper.getBannerList(
                                    "SP_AD_BANNER"
                                )
                            )
                        }
                    }
                    else -> {
                        // Same fallback as the banner branch, using the icon asset file and the
                        // icon cache key.
                        if (MMKVHelper.getAdIconFirst()) {
                            val jsonStr = Utils.getAssetsFileContent(
                                CustomApplication.getInst(),
                                "advertisings_home_icon_default.json"
                            )

                            val rep = Gson().fromJson(jsonStr, AdDataRsp::class.java)
                            iconListLiveData.postValue(rep.advAdvertisingList)
                        } else {
                            iconListLiveData.postValue(
                                MMKVHelper.getBannerList(
                                    "SP_AD_ICON"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    fun messageNum() {
        // City code is derived the same way as in messageListNew.
        val city = MyLocationManager.myChoiceCityCode ?: MMKVHelper.getLocationInfo().let { locationInfo ->
            if (!locationInfo?.adCode.isNullOrEmpty()) locationInfo?.adCode?.substring(0, 4) + "00" else ""
        }
        quickLaunch {
            request {
                repository.listCategory(LatestContentsDataRO(city))
            }
            onSuccess {
                var msgNum = 0
                // Adds only non-empty counts that parse to a positive number. For counts "3", "0"
                // and null, the total posted is 3.
                it?.data?.forEach {
                    if (it.countUnread != null && it.countUnread!!.isNotEmpty() && it.countUnread!!.toInt() > 0) {
                        msgNum += it.countUnread!!.toInt()
                    }
                }
                // The total is broadcast on the "EVENT_MSG_NUM" bus key, not through a LiveData
                // field.
                LiveEventBus.get<Any>("EVENT_MSG_NUM").post(msgNum)
            }
            // Failures post nothing, so subscribers keep the last total they received.
            onException {
            }
        }
    }

}
