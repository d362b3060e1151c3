/*
 * Drives a parking map screen. It takes a single high-accuracy fix from the AMap location client
 * and loads the user's cars and default car, keyword place suggestions and nearby parking stations
 * through the repository, posting each result to its own LiveData. The location callback stores
 * the city that keyword search uses later, so search results depend on startLocation having
 * completed first. stopLocation releases the client, and the next startLocation builds a new one.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.LocationPromptRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.MyPoiItem
import com.prilelor.newenergyandroid.model.MyPoiRsp
import com.prilelor.newenergyandroid.model.ParkingStationRO
import com.prilelor.newenergyandroid.model.ParkingStationRsp
import com.prilelor.newenergyandroid.model.Resource

/**
 * Registers itself as the AMap location listener in startLocation, so onLocationChanged runs on
 * this instance.
 */
class ParkingMapViewModel : MyBaseViewModel<HttpRepository>(), AMapLocationListener{

    val defaultCarLiveData = MutableLiveData<Resource<MyCar>>()
    val parkingStationListLiveData = MutableLiveData<Resource<List<ParkingStationRsp>>>()
    var poiListLiveData = MutableLiveData<List<MyPoiItem>>()
    val locationLiveData = MutableLiveData<Resource<AMapLocation>>()

    val carListLiveData = MutableLiveData<List<MyCar>>()
    //定位
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Overwritten on every location callback, including failed ones. It stays null until the first
     * callback arrives.
     */
    private var currentCity: String? = null

    // 停止定位
    fun stopLocation() {
        // Both the client and the option are cleared so the next startLocation rebuilds them
        // rather than reusing a destroyed client.
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
            mLocationClient = null
            mLocationOption = null
        }
    }

    fun startLocation() {
        if(mLocationClient == null){
            try {
                mLocationClient = AMapLocationClient(CustomApplication.getInst())
            }catch (e:Exception){
                // If construction throws, no fix is requested and nothing is posted to
                // locationLiveData.
                mLocationClient = null
                return
            }
        }
        // The option is built once and reused for as long as it has not been cleared by
        // stopLocation.
        if(mLocationOption == null){
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //单次定位
            mLocationOption?.isOnceLocation = true
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mLocationOption?.isMockEnable = false
        }

        //设置定位监听
        mLocationClient?.setLocationListener(this)
        //设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.startLocation()
    }

    /**
     * Success is posted even when errorCode is nonzero or location is null. Only errorCode 0 fires
     * the bus event, and a null location gives a null errorCode, so no event.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        val errorCode = location?.errorCode
        if(errorCode == 0){
            LiveEventBus.get<Boolean>("EVENT_LOCATION_UPDATE").post(true)
        }
        locationLiveData.postValue(Resource.success(location))
        currentCity = location?.city
    }

    fun myCarList(){
        quickLaunch<List<MyCar>>{
            request{ repository.myCarList() }
            onSuccess {
                // Sorts descending on defaultCar, so cars with the larger value come first in the
                // list.
                val sortedBy = it?.sortedByDescending { car -> car.defaultCar }
                carListLiveData.postValue(sortedBy?.toMutableList())
            }
            onException {  parseHttpException(it) }
        }
    }

    fun selectUserParkDefaultCar(){
        // When not logged in, it returns without posting, leaving defaultCarLiveData unchanged.
        if(!UserManager.isLogin()){
            return
        }
        quickLaunch<MyCar?> {
            request{ repository.selectUserParkDefaultCar() }
            onSuccess {
                defaultCarLiveData.postValue(Resource.success(it))
            }
            // Errors are swallowed, so observers keep the previous default car.
            onException {  }
        }
    }

    fun updateDefaultCar(carId:String){
        quickLaunch<String>{
            request { repository.updateUserParkDefaultCar(carId) }
            onSuccess {
                // Refetches the default car instead of trusting the update response, so
                // defaultCarLiveData reflects what the server now holds.
                selectUserParkDefaultCar()
            }
            onException { parseHttpException(it) }
        }
    }

    // 关键字搜索地点，优先使用当前定位城市，最多取前 5 条
    fun doSearchQuery(keyWord: String) {
        // Example: with currentCity null or empty, the city comes from MyLocationManager instead.
        val city = if (!currentCity.isNullOrEmpty()) currentCity else MyLocationManager.getMyLocationCity()
        val entity = LocationPromptRO(keywords = keyWord, currentCity = city)
        quickLaunch<MyPoiRsp>{
            request { repository.getMapPromptSearch(entity) }
            onSuccess {
                if(null != it){
                    // A null response posts nothing. A response with 8 pois posts the first 5.
                    poiListLiveData.postValue(it.pois.toMutableList().take(5))
                }
            }
            onException { parseHttpException(it) }
        }

    }

    //停车场业务
    fun nearbyParking(currentLatLng: LatLng?){

        val entity = if(currentLatLng == null){
            // With no position, fixed fallback coordinates are sent, longitude first and latitude
            // second, as strings.
            ParkingStationRO("116.397451", "39.909187")
        }else{
            ParkingStationRO(currentLatLng.longitude.toString(), currentLatLng.latitude.toString())
        }

        quickLaunch<BasePageResponse<ParkingStationRsp>>{
            // Makes one request with 1 and 1000 as the remaining arguments, and no further pages
            // are requested here.
            request { repository.nearbyParking(entity,1,1000) }
            onSuccess {
                parkingStationListLiveData.postValue(Resource.success(it?.list))
            }
            onException {
                // The parsed hint is posted as a failure, so observers can tell this case apart
                // from an empty success.
                val hint = parseHttpException(it, false)
                parkingStationListLiveData.postValue(Resource.failure(hint))
            }
        }
    }
}
