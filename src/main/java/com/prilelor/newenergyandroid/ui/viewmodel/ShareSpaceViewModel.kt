/*
 * Backs the shared-space reservation screens by turning each public call into one repository
 * request and posting its outcome to a LiveData field kept for that request. Each method builds a
 * request object from its arguments, and some also use the current location or today's date; it
 * then runs the request through quickLaunch with success and exception handlers. Most results are
 * wrapped as Resource success or failure, delete and refund post the raw string, and orderCheck
 * posts nothing. Apart from these fields and reads of MyLocationManager, the methods share no
 * state, so they can be called in any order. A newer result on a field replaces the older one for
 * observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.NearbyRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SharedCheckRO
import com.prilelor.newenergyandroid.model.SharedCheckRsp
import com.prilelor.newenergyandroid.model.SharedCreateRO
import com.prilelor.newenergyandroid.model.SharedCreateRsp
import com.prilelor.newenergyandroid.model.SharedGetDetailRO
import com.prilelor.newenergyandroid.model.SharedGetHomeRO
import com.prilelor.newenergyandroid.model.SharedGetTimeRO
import com.prilelor.newenergyandroid.model.SharedHomeRsp
import com.prilelor.newenergyandroid.model.SharedOrderDetailRsp
import com.prilelor.newenergyandroid.model.SharedRefundRO
import com.prilelor.newenergyandroid.model.SharedSiteRsp
import com.prilelor.newenergyandroid.model.SharedTimeChooseRsp
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.utils.Timestamp

class ShareSpaceViewModel: MyBaseViewModel<HttpRepository>() {

    /**
     * Each Resource field receives exactly one post per request, either success with the response
     * or failure with the parsed error message.
     */
    val stationLiveData = MutableLiveData<Resource<SharedHomeRsp>>()
    val stationSpaceDetailLiveData = MutableLiveData<Resource<SharedSiteRsp>>()
    val sitOrderDetailLiveData = MutableLiveData<Resource<SharedOrderDetailRsp>>()
    val reserveTimeChooseLiveData = MutableLiveData<Resource<SharedTimeChooseRsp>>()
    val sitReserveCheckLiveData = MutableLiveData<Resource<SharedCheckRsp>>()
    val sitOrderCreateLiveData = MutableLiveData<Resource<SharedCreateRsp>>()
    /**
     * Receives the server string on success and an empty string when the request throws, so
     * observers are notified in both cases.
     */
    val orderDeleteLiveData = MutableLiveData<String>()
    val orderRefundLiveData = MutableLiveData<String>()

    /**
     * Declared var, so assigning a new instance would leave existing observers attached to the old
     * one; post to it rather than replace it.
     */
    var stationListLiveData: MutableLiveData<Resource<List<StationItemNew>>> = MutableLiveData()

    //拼车-场站详情、站点列表
    fun stationDetail(stationId: String) {
        // When no location is known, the Kotlin null-safe toString yields the text "null" for both
        // coordinates, and that text is sent as is.
        val location = MyLocationManager.getMyLocation()
        val ro = SharedGetHomeRO(
            id = stationId,
            longitude = location?.longitude.toString(),
            latitude = location?.latitude.toString(),
            appId = "NE1001"
        )
        quickLaunch<SharedHomeRsp> {
            request { repository.reserveManageDetail(ro) }
            onSuccess {
                stationLiveData.postValue(Resource.success(it))
            }
            onException {
                val errorMsg = parseHttpException(it, false)
                stationLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }

    //拼车-获取拼车空间详情
    fun reserveManageSpaceDetail(stationId: String) {
        val ro = SharedGetDetailRO(id = stationId)
        quickLaunch<SharedSiteRsp> {
            request { repository.reserveManageSpaceDetail(ro) }
            onSuccess {
                stationSpaceDetailLiveData.postValue(Resource.success(it))
            }
            onException {
                val errorMsg = parseHttpException(it, false)
                stationSpaceDetailLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }

    //拼车-订单详情、扫一扫
    fun sitOrderDetail(orderCode: String) {
        // An empty order code returns silently, so the LiveData gets no post and observers see no
        // change.
        if (orderCode.isEmpty()) return
        quickLaunch<SharedOrderDetailRsp> {
            request { repository.sitOrderDetail(orderCode) }
            onSuccess {
                sitOrderDetailLiveData.postValue(Resource.success(it))
            }
            onException {
                val errorMsg = parseHttpException(it, false)
                sitOrderDetailLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }

    //拼车-搜索站点
    fun nearbyStation(stationIdList: List<String>?) {
        // This early return also lets the compiler treat the list as non-null below, which the
        // size argument relies on.
        if (stationIdList.isNullOrEmpty()) {
            return
        }

        val cityCode = MyLocationManager.getMyLocationCityCode()
        // The branch depends on two flags. With no city code and no hand selection, the fixed
        // coordinates are used. With a city code, the current location is used whether or not a
        // city was hand-picked. Only with no city code and a hand selection is the chosen location
        // used.
        val nearbyRO =
            if (cityCode.isNullOrEmpty() && !MyLocationManager.getHandSelected()) { // 默认福州(没有定位城市)
                NearbyRO(
                    myLatitude = "26.074507",
                    myLongitude = "119.296494",
                    cityLatitude = "26.074507",
                    cityLongitude = "119.296494",
                    isFree = false,
                    province = "福建省",
                    city = MyLocationManager.getDefaultCity(),
                    stationIdList = stationIdList
                )
            } else if (!MyLocationManager.getMyLocationCityCode().isNullOrEmpty() || !MyLocationManager.getHandSelected()) { // 当前定位城市
                NearbyRO(
                    myLatitude = MyLocationManager.getMyLocation()?.latitude.toString(),
                    myLongitude = MyLocationManager.getMyLocation()?.longitude.toString(),
                    stationIdList = stationIdList
                )
            } else { // 手动选择的城市
                NearbyRO(
                    myLatitude = MyLocationManager.getMyChoiceLocation()?.latitude.toString(),
                    myLongitude = MyLocationManager.getMyChoiceLocation()?.longitude.toString(),
                    isFree = false,
                    stationIdList = stationIdList
                )
            }

        quickLaunch<BasePageResponse<StationItemNew>> {
            // Asks for page 1 with a page size equal to the number of ids, so a single page can
            // hold every requested station.
            request { repository.nearbyStationNew(nearbyRO, 1, stationIdList.size) }
            onSuccess {
                // A null response or list is passed through as a success holding null, so
                // observers must handle a null list.
                stationListLiveData.postValue(Resource.success(it?.list))
            }
            onException {
                // Unlike the other handlers, this one calls parseHttpException without the false
                // flag.
                val errorMsg = parseHttpException(it)
                stationListLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }


    //拼车-时间选择
    fun reserveTimeChoose(stationId: String, currentDate: String) {

        // 设置请求参数
        val today = Timestamp.currentTimeYMD()
        // Its result becomes the end of the query range, and today's date becomes the current
        // date.
        val maxDay = Timestamp.getTimeDay("yyyy-MM-dd", 30)
        // Every date gets " 00:00:00" appended, so currentDate must be a day-only string in the
        // same yyyy-MM-dd form, or the combined value will be malformed.
        val ro = SharedGetTimeRO(
            currentDate = "${today} 00:00:00",
            beginDate = "${currentDate} 00:00:00",
            endDate = "${maxDay} 00:00:00",
            siteId = stationId
        )

        quickLaunch<SharedTimeChooseRsp> {
            request { repository.reserveTimeChoose(ro) }
            onSuccess {
                reserveTimeChooseLiveData.postValue(Resource.success(it))
            }
            onException {
                val errorMsg = parseHttpException(it, false)
                reserveTimeChooseLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }

    //拼车-拼车支付前检验地皮是否可用
    fun sitReserveCheck(
        id: String,
        siteId: String,
        timeIdList: List<String>,
        score: Double,
        useScore: Int
    ) {
        // The constructor takes its arguments by position in the order id, score, siteId, times,
        // useScore, which differs from this method's parameter order, so keep the positions when
        // editing. toMutableList passes a new copy of the caller's list.
        val ro = SharedCheckRO(id, score, siteId, timeIdList.toMutableList(), useScore)
        quickLaunch<SharedCheckRsp> {
            request { repository.sitReserveCheck(ro) }
            onSuccess {
                sitReserveCheckLiveData.postValue(Resource.success(it))
            }
            onException {
                val errorMsg = parseHttpException(it, false)
                sitReserveCheckLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }

    //拼车-拼车创建拼车订单
    fun sitOrderCreate(
        amount: Double, // 	拼车总费用 （不含积分时的总费用）
        integral: Double, // 	可抵扣积分数量
        reserveDate: String, // 拼车创建日期
        siteBusinessIdList: List<String>, // 	拼车空间预定时段ID
        siteGoodsId: String // 拼车空间ID
    ) {
        // Named arguments keep each field matched to its value even if the parameter order of
        // SharedCreateRO changes.
        val ro = SharedCreateRO(
            amount = amount,
            integral = integral,
            reserveDate = reserveDate,
            siteBusinessIdList = siteBusinessIdList,
            siteGoodsId = siteGoodsId
        )

        quickLaunch<SharedCreateRsp> {
            request { repository.sitOrderCreate(ro) }
            onSuccess {
                sitOrderCreateLiveData.postValue(Resource.success(it))
            }
            onException {
                val errorMsg = parseHttpException(it, false)
                sitOrderCreateLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }

    fun deleteOrder(orderCode : String){
        quickLaunch<String> {
            request { repository.orderDelete(orderCode) }
            onSuccess {
                orderDeleteLiveData.postValue(it)
            }
            onException {
                // The parsed message is thrown away; only the empty string below reaches
                // observers.
                parseHttpException(it)
                orderDeleteLiveData.postValue("")
            }
        }
    }


    fun sitOrderUserRefund(payOrderCode : String, refundAmount :Double, orderCode :String){
        val ro = SharedRefundRO(payOrderCode = payOrderCode, refundAmount = refundAmount, orderCode = orderCode)
        quickLaunch<String> {
            request { repository.sitOrderUserRefund(ro) }
            onSuccess {
                orderRefundLiveData.postValue(it)
            }
            onException {
                // As with delete, the error text is not posted; observers only get an empty
                // string.
                parseHttpException(it)
                orderRefundLiveData.postValue("")
            }
        }
    }

    fun orderCheck(mainOrderCode: String){
        // Both handlers are empty, so neither the result nor a failure reaches any LiveData and
        // callers cannot observe the outcome.
        quickLaunch<String> {
            request { repository.orderCheck(mainOrderCode) }
            onSuccess { }
            onException { }
        }
    }

}
