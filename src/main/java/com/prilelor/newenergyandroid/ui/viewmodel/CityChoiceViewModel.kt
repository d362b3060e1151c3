/*
 * Backs a city-choice screen with three flows: loading the province/city tree with a local cache
 * fallback, getting a one-shot device location through an AMapLocationClient, and filling in a
 * chosen city's center coordinates. startLocation builds a fresh client through initLocation and
 * starts it. onLocationChanged publishes the result to LiveData and MyLocationManager, then
 * releases the client. The client is the only shared mutable state, and it is released after a
 * successful fix and again in onCleared.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.CityCenterRO
import com.prilelor.newenergyandroid.model.CityCenterRsp
import com.prilelor.newenergyandroid.model.CityGeoData
import com.prilelor.newenergyandroid.model.CityRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

class CityChoiceViewModel : MyBaseViewModel<HttpRepository>(), AMapLocationListener  {

    /**
     * Holds the province list, taken from the network or, on failure, from the cached JSON.
     */
    var provinceListLiveData = MutableLiveData<List<CityRO>>()
    /**
     * Carries either the located city name or a status text such as the start or error label, so
     * observers see both progress and result here.
     */
    var loacitonCityLiveData=MutableLiveData<String>()
    var loacitonCityCodeLiveData=MutableLiveData<String>()
    var loacitonProvinceLiveData=MutableLiveData<String>()
    /**
     * Holds the selected city with its filled-in coordinates, or a failure with an empty message.
     */
    var selectCityLiveData=MutableLiveData<Resource<CityGeoData>>()

    fun cityTree() {
        quickLaunch<List<CityRO>> {
            request {
                repository.cityTree()
            }
            onSuccess {
                provinceListLiveData.postValue(it)
                val token = object : TypeToken<List<CityRO>>() {}.getType()
                // Serialized with the same List<CityRO> type token that onException uses to read
                // it back, so the cache and its reader stay compatible.
                val cacheCity=Gson().toJson(it,token)
                MMKVHelper.setCityTreeData(cacheCity)
            }
            onException {
                val cityData=MMKVHelper.getCityTreeData()
                // When no cache has been saved, nothing is posted and observers keep their
                // previous value.
                if(cityData.isNotEmpty()){
                    val token = object : TypeToken<List<CityRO>>() {}.getType()
                    val cacheCity=Gson().fromJson<List<CityRO>>(cityData,token)
                    provinceListLiveData.postValue(cacheCity)
                }
            }
        }
    }

    fun parseProvinceData() {

    }

    //声明AMapLocationClient类对象
    private var locationClient: AMapLocationClient? = null
    //声明AMapLocationClientOption对象
    private var locationOption: AMapLocationClientOption? = null

    /**
     * 定位监听
     */
    override fun onLocationChanged(location: AMapLocation?) {
        // A null location and a non-zero errorCode both end with the error label in
        // loacitonCityLiveData.
        if (null != location){
            if (location.errorCode == 0) {
                //解析定位结果
                MyLocationManager.saveLocation(location)
                MyLocationManager.setLastTimeLocationTime(System.currentTimeMillis())
                // This assigns value instead of posting, which requires the callback to run on the
                // main thread.
                loacitonCityLiveData.value=location.city
                //取区县编码前四位并补00，得到城市编码
                loacitonCityCodeLiveData.value=if(location.adCode.isNullOrEmpty()){
                    null
                }else{
                    location.adCode.substring(0,4)+"00"
                }
                loacitonProvinceLiveData.value=location.province
                MyLocationManager.setMyLocation(LatLng(location.latitude,location.longitude))
                MyLocationManager.setMyLocationCity(location.city)
                MyLocationManager.setMyLocationProvince(location.province)
                // Recomputes the same city code so that MyLocationManager and the LiveData hold
                // identical values.
                MyLocationManager.setMyLocationCityCode(if(location.adCode.isNullOrEmpty()){
                    null
                }else{
                    location.adCode.substring(0,4)+"00"
                })
                MyLocationManager.checkChoiceHandSelected()
                LiveEventBus.get<Boolean>("EVENT_LOCATION_UPDATE").post(true)
                // The options request a single fix, so the client is released once a result
                // succeeds, and the next startLocation builds a new one.
                destroyLocation()

            } else {
                loacitonCityLiveData.value=CustomApplication.getInst().getString(R.string.label_location_error)
                // initLocation releases any previous client, then builds and configures a new one.
                // It does not call startLocation, so no new request starts here.
                if(location.errorCode==12){
                    initLocation()
                }
            }
        }else{
            loacitonCityLiveData.value=CustomApplication.getInst().getString(R.string.label_location_error)
        }


    }

    private fun destroyLocation() {
        // Does nothing when no client exists, which lets initLocation and onCleared call it
        // unconditionally.
        if (null != locationClient) {
            locationClient!!.stopLocation()
            locationClient?.onDestroy()
            locationClient = null
        }
    }

    /**
     * Configures a single high-accuracy fix with a reverse-geocoded address, which
     * onLocationChanged needs for city, province and adCode.
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        //可选，设置定位模式为高精度模式
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //可选，设置是否GPS优先
        mOption.isGpsFirst = false
        //可选，设置定位请求超时时间
        mOption.httpTimeOut = 30000
        //可选，设置定位间隔
        mOption.interval = 2000
        //可选，设置是否返回逆地理地址信息
        mOption.isNeedAddress = true
        //可选，设置是否单次定位
        mOption.isOnceLocation = true
        //可选，设置是否等待wifi刷新
        mOption.isOnceLocationLatest = false
        //可选，设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        //可选，设置是否使用传感器
        mOption.isSensorEnable = false
        //可选，设置是否开启wifi扫描
        mOption.isWifiScan = true
        //可选，设置是否使用缓存定位
        mOption.isLocationCacheEnable = false
        //可选，设置逆地理信息的语言
        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        //可选，设置是否允许模拟定位
        mOption.isMockEnable = false
        return mOption
    }

    private fun initLocation() {
        // Releases any previous client first, so only one client with this listener exists.
        destroyLocation()
        //初始化client
        try {
            locationClient = AMapLocationClient(CustomApplication.getInst())
        } catch (e: Exception) {
            locationClient = null
            return
        }
        locationOption = getDefaultOption()

        //给定位客户端对象设置定位参数
        if (locationClient != null) {
            locationClient?.setLocationOption(locationOption)
        }
        locationClient?.setLocationListener(this)
    }


    /**
     * 开始定位
     */
    fun startLocation() {
        loacitonCityLiveData.value=CustomApplication.getInst().getString(R.string.label_start_location)
        // This must run before startLocation on the client, because it creates the client and
        // attaches this listener.
        initLocation()
        if (null != locationClient) {
            locationClient!!.startLocation()
        }
    }

    override fun onCleared() {
        super.onCleared()
        destroyLocation()
    }

    fun geocodeSearchCity(cityData:CityGeoData) {
        val requestBean=CityCenterRO(cityName = cityData.cityName)
        quickLaunch<CityCenterRsp> {
            request {
                repository.getCityCenter(requestBean)
            }
            onSuccess {
                if(null !=it){
                    // Only the first district is used. Its center is split on commas, with index 0
                    // as longitude and index 1 as latitude; for example, "113.26,23.13" gives
                    // latitude "23.13". The values are written into the caller's cityData object.
                    val cityInfo=it.districts[0]
                    val centerArr=cityInfo.center.split(",")
                    cityData.latitude=centerArr[1]
                    cityData.longitude=centerArr[0]
                    selectCityLiveData.postValue(Resource.success(cityData))
                }else{
                    selectCityLiveData.postValue(Resource.failure(""))
                    showToast(R.string.toast_address_error)
                }
            }
            onException {
                // Hands the error to the shared handler, then posts a failure so that observers
                // stop waiting.
                parseHttpException(it)
                selectCityLiveData.postValue(Resource.failure(""))
            }
        }
    }



}
