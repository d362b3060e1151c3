/*
 * Backs the customer-service screens: it loads complaint reasons, FAQ categories and FAQ pages,
 * submits feedback and complaints, checks whether an FAQ was deleted, uploads files and looks up a
 * nearby customer-service phone. Each network call goes through quickLaunch with request,
 * onSuccess and onException blocks, and results land in public LiveData fields, mostly wrapped as
 * Resource success or failure. The phone lookup has two entry paths that both end in
 * nearbyCustomerPhone: startLocation triggers a single AMap fix handled by onLocationChanged,
 * while requestNearbyCustomerPhone reads saved MyLocationManager state. The location client is
 * created on demand in startLocation and released by destroyLocation.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.ComplaintRO
import com.prilelor.newenergyandroid.model.CustomerCategory
import com.prilelor.newenergyandroid.model.DictItem
import com.prilelor.newenergyandroid.model.FaqRO
import com.prilelor.newenergyandroid.model.FaqRsp
import com.prilelor.newenergyandroid.model.FeedbackRO
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.NearbyPhone
import com.prilelor.newenergyandroid.model.NearbyRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationSelectCondition
import com.prilelor.newenergyandroid.model.UploadFileRes
import com.prilelor.newenergyandroid.utils.MMKVHelper
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 客服
 */
class CustomerViewModel : MyBaseViewModel<HttpRepository>(), AMapLocationListener {

    /**
     * 上传结果
     */
    val uploadLiveData = MutableLiveData<Resource<UploadFileRes>>()

    /**
     * 问题分类list
     */
    val categoryListLiveData = MutableLiveData<Resource<List<CustomerCategory>>>()

    /**
     * 问题列表
     */
    val faqListLiveData = MutableLiveData<Resource<BasePageResponse<FaqRsp>>>()

    /**
     * 帮助建议提交成功
     */
    val feedbackLiveData = MutableLiveData<Boolean>()

    /**
     * 用户投诉提交
     */
    val complaintLiveData = MutableLiveData<Boolean>()

    /**
     * 投诉原因列表
     */
    val complaintTypesData = MutableLiveData<List<DictItem>>()

    /**
     * 判断问题是否删除
     */
    val faqJudgeLiveData = MutableLiveData<Resource<String>>()

    /**
     * 附近客服电话
     */
    val nearbyPhoneLiveData = MutableLiveData<Resource<NearbyPhone>>()

    /**
     * Created on the first startLocation call and reused after that; destroyLocation sets both
     * fields back to null, so the next startLocation builds a fresh client.
     */
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null

    /**
     * 投诉原因
     */
    fun complaintTypeList() {
        // The cached list is posted before the request so the picker has data at once; a
        // successful response then replaces it.
        val cacheList = MMKVHelper.getComplaintTypeList()
        if (!cacheList.isNullOrEmpty()) {
            complaintTypesData.postValue(cacheList)
        }
        quickLaunch<List<DictItem>> {
            request {
                repository.systemDict("UserComplaintType")
            }
            onSuccess {
                // The response is posted even when it is null, but only a non-null list is written
                // to MMKV, so a null response leaves the earlier cache in place.
                complaintTypesData.postValue(it)
                it?.let {
                    MMKVHelper.setComplaintTypeList(it)
                }
            }

            onException {
                // A failure posts nothing to complaintTypesData, so observers keep whatever cached
                // list was posted above.
                parseHttpException(it)
            }
        }
    }

    /**
     * 问题帮助分类
     */
    fun findQuestionCategoryList() {
        quickLaunch<List<CustomerCategory>> {
            request {
                repository.findQuestionCategoryList()
            }
            onSuccess {
                categoryListLiveData.postValue(Resource.success(it))
            }

            onException {
                // The parsed message is posted as a failure so the observer can end its loading
                // state.
                val msg = parseHttpException(it, false)
                categoryListLiveData.postValue(Resource.failure(msg))
            }
        }
    }

    /**
     * 分页问题列表
     */
    fun findFaqPage(page: Int, faqRO: FaqRO, size: Int = 20) {
        // Page and size are passed straight through in the order page, size, faqRO; size is 20
        // unless the caller gives another value.
        quickLaunch<BasePageResponse<FaqRsp>> {
            request {
                repository.findFaqPage(page, size, faqRO)
            }

            onSuccess {
                faqListLiveData.postValue(Resource.success(it))
            }

            onException {
                val msg = parseHttpException(it, false)
                faqListLiveData.postValue(Resource.failure(msg))
            }
        }
    }

    /**
     * 帮助建议提交
     * @param feedbackRO 帮助建议入参
     */
    fun feedback(feedbackRO: FeedbackRO) {
        quickLaunch<String> {
            request {
                repository.feedback(feedbackRO)
            }

            onSuccess {
                // Only success posts to feedbackLiveData, and it is always true; a failure is
                // handled only by parseHttpException.
                showToast("提交成功")
                feedbackLiveData.postValue(true)
            }

            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * 用户投诉提交
     * @param complaintRO 用户投诉提交
     */
    fun addUserComplaint(complaintRO: ComplaintRO) {
        quickLaunch<String> {
            request {
                repository.addUserComplaint(complaintRO)
            }

            onSuccess {
                showToast("提交成功")
                // As with feedback, complaintLiveData only ever receives true, on success.
                complaintLiveData.postValue(true)
            }

            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * 判断问题是否删除
     */
    fun faqJudge(id: String) {
        quickLaunch<Boolean> {
            request {
                repository.faqJudgeIfDelete(id)
            }

            onSuccess {
                // The comparison with false treats a null result like true. For example,
                // faqJudge("42") with a false response posts success("42"); a true or null
                // response posts success(""), so observers tell the two cases apart by the empty
                // string.
                if (it == false) {
                    faqJudgeLiveData.postValue(Resource.success(id))
                } else {
                    faqJudgeLiveData.postValue(Resource.success(""))
                }
            }

            onException {
                val msg = parseHttpException(it, false)
                faqJudgeLiveData.postValue(Resource.failure(msg))
            }
        }
    }

    /** 文件上传
     * @param file 上传的文件
     */
    fun uploadFile(file: File, source: String) {
        //创建RequestBody
        val requestBody: RequestBody =
            file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        //创建MultipartBody.Part
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // The multipart part is built before launching, with form field "file" and the file's own
        // name; OkHttp reads the file's contents when the request is sent.
        quickLaunch<LogoDTO> {
            request {
                repository.uploadFileObs(body, source)
            }

            onSuccess {
                // Only a non-null result is posted; type 0 and the local absolute path are sent
                // together with the returned LogoDTO.
                if (it != null) {
                    uploadLiveData.postValue(
                        Resource.success(
                            UploadFileRes(
                                type = 0,
                                path = file.absolutePath,
                                logoDTO = it
                            )
                        )
                    )
                }
            }
            onException {
                val msg = parseHttpException(it, false)
                uploadLiveData.postValue(Resource.failure(msg))
            }
        }
    }

    /** 开始定位
     */
    fun startLocation() {
        // The listener and options are attached only once, when the client is created; later calls
        // just start another fix on the same client.
        if (locationClient == null) {
            locationClient = AMapLocationClient(CustomApplication.getInst())
            locationOption = getDefaultOption()
            //设置定位监听
            locationClient?.setLocationListener(this)
            //设置定位参数
            locationClient?.setLocationOption(locationOption)
        }

        // 延迟500ms后启动定位
        MainScope().launch {
            // This runs in a new MainScope that this ViewModel does not cancel; if destroyLocation
            // runs within the 500 ms, locationClient is null by then and the safe call skips the
            // start.
            delay(500)
            locationClient?.startLocation()
        }
    }

    /**
     * 附近客服电话 按当前定位或手动选择的位置请求
     */
    fun requestNearbyCustomerPhone() {
        // Falls back to MyLocationManager.defaultLocation when no fix has been stored, so the
        // request always has coordinates to send.
        val myLocation: LatLng = MyLocationManager.myLocation ?: MyLocationManager.defaultLocation
        val nearbyRO = NearbyRO(
            myLatitude = myLocation.latitude.toString(),
            myLongitude = myLocation.longitude.toString(),
            cityLatitude = if (MyLocationManager.handSelected) {
                // When handSelected is true, the city coordinates come from the manually chosen
                // location; if myChoiceLocation is null, the safe call yields null and toString()
                // sends the text "null".
                MyLocationManager.myChoiceLocation?.latitude
            } else {
                myLocation.latitude
            }.toString(),
            cityLongitude = if (MyLocationManager.handSelected) {
                MyLocationManager.myChoiceLocation?.longitude
            } else {
                myLocation.longitude
            }.toString(),

            province = if (MyLocationManager.handSelected) {
                // Province and city use the same switch between the chosen place and the located
                // place; a null value is likewise sent as "null".
                MyLocationManager.myChoiceProvince
            } else {
                MyLocationManager.myLocationProvince
            }.toString(),
            city = if (MyLocationManager.handSelected) {
                MyLocationManager.myChoiceCity
            } else {
                MyLocationManager.myLocationCity
            }.toString(),

            stationSelectConditionList = listOf(
                StationSelectCondition(
                    "StationDistance", "1"
                )
            ),
            sortByDate = true
        )

        nearbyCustomerPhone(nearbyRO)
    }

    /**
     * 定位回调，定位成功后请求附近客服电话
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A null location and a non-zero errorCode both post the same "定位失败" failure, so the
        // observer sees one failure state for either case.
        if (null != aMapLocation) {
            if (0 == aMapLocation.errorCode) {
                //城市为空时使用区县
                val cityName = if (aMapLocation.city.isNullOrEmpty()) {
                    aMapLocation.district
                } else {
                    aMapLocation.city
                }
                // The device fix supplies both the user's coordinates and the city coordinates,
                // unlike requestNearbyCustomerPhone, where a manual choice can differ from the
                // user's position.
                val nearbyRO = NearbyRO(
                    myLatitude = aMapLocation.latitude.toString(),
                    myLongitude = aMapLocation.longitude.toString(),
                    cityLatitude = aMapLocation.latitude.toString(),
                    cityLongitude = aMapLocation.longitude.toString(),

                    province = aMapLocation.province,
                    city = cityName,

                    stationSelectConditionList = listOf(
                        StationSelectCondition(
                            "StationDistance", "1"
                        )
                    ),
                    sortByDate = true
                )
                nearbyCustomerPhone(nearbyRO)
            } else {
                nearbyPhoneLiveData.postValue(Resource.failure("定位失败"))
            }
        } else {
            nearbyPhoneLiveData.postValue(Resource.failure("定位失败"))
        }
    }

    /** 销毁定位
     */
    fun destroyLocation() {
        if (locationClient != null) {
            // onDestroy releases the SDK client before the reference is dropped; nulling both
            // fields lets startLocation rebuild them later.
            locationClient!!.onDestroy()
            locationClient = null
            locationOption = null
        }
    }

    /**
     * 初始化定位参数配置
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        // Builds the settings for a single high-accuracy fix with reverse-geocoded address, which
        // onLocationChanged needs for its province, city and district fields.
        val mOption = AMapLocationClientOption()
        //设置定位模式为高精度模式
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置不使用gps优先
        mOption.isGpsFirst = false
        //设置网络请求超时时间为30秒
        mOption.httpTimeOut = 30000
        //设置定位间隔为2秒
        mOption.interval = 2000
        //设置返回逆地理地址信息
        mOption.isNeedAddress = true
        //设置单次定位
        mOption.isOnceLocation = true
        //设置北斗优先
        mOption.setBeidouFirst(true)
        //设置网络请求的协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        //设置不等待设备wifi刷新
        mOption.isOnceLocationLatest = false
        //设置不使用传感器
        mOption.isSensorEnable = false
        //设置开启wifi扫描
        mOption.isWifiScan = true
        //设置不使用缓存定位
        mOption.isLocationCacheEnable = false
        //设置逆地理信息的语言为默认语言
        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        //设置不允许模拟位置
        mOption.isMockEnable = false
        return mOption
    }

    /**
     * 附近客服电话 接口
     */
    fun nearbyCustomerPhone(nearbyRO: NearbyRO) {
        // Shared by both lookup paths; each success or failure overwrites nearbyPhoneLiveData, so
        // observers see only the latest result.
        quickLaunch<NearbyPhone> {
            request {
                repository.nearbyCustomerPhone(nearbyRO)
            }

            onSuccess {
                nearbyPhoneLiveData.postValue(Resource.success(it))
            }

            onException {
                val msg = parseHttpException(it, false)
                nearbyPhoneLiveData.postValue(Resource.failure(msg))
            }
        }
    }
}
