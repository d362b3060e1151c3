/*
 * Backs a charging-station detail screen: each public method starts one quickLaunch request
 * through the HttpRepository and turns its success or failure into a value posted on a LiveData
 * field, mostly wrapped in Resource.success or Resource.failure. stationDetail is the hub. Besides
 * posting the station, it caches the member flag, carrier type, discharge flag and coupon info
 * that the plain getters later return, and it builds the merged price-rule list. Those getters
 * give defaults until a stationDetail call succeeds, so read them after stationLiveData reports
 * success. Claiming a station coupon calls stationDetail again, so the cached state follows the
 * new coupon status.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.ActivityDetail
import com.prilelor.newenergyandroid.model.ActivityGetRO
import com.prilelor.newenergyandroid.model.AdDataRsp
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ServiceDetail
import com.prilelor.newenergyandroid.model.StationChargePrice
import com.prilelor.newenergyandroid.model.StationDetail
import com.prilelor.newenergyandroid.model.StationDetailCouponInfo
import com.prilelor.newenergyandroid.model.StationDetailRO
import com.prilelor.newenergyandroid.model.StationEvaluation
import com.prilelor.newenergyandroid.model.StationEvaluationRsp
import com.prilelor.newenergyandroid.model.UserGetCoupon
import com.prilelor.newenergyandroid.utils.Timestamp

/**
 * Every request goes through the inherited quickLaunch builder. Its request block calls the
 * repository, and its onSuccess and onException blocks post results with postValue, so observers
 * get values on the main thread and only the latest of several quick posts.
 */
class StationDetailViewModel : MyBaseViewModel<HttpRepository>() {
    // 站点详情
    val stationLiveData = MutableLiveData<Resource<StationDetail?>>()

    //计费规则
    val priceRuleLiveData = MutableLiveData<List<StationChargePrice>>()

    //收藏
    val favLiveData = MutableLiveData<Boolean>()

    //领取优惠券
    val pickCouponsLiveData = MutableLiveData<Boolean>()

    //电站评价
    val stationEvaluationLiveData = MutableLiveData<Resource<List<StationEvaluation>?>>()
    /**
     * Holds the total from the first evaluation response that sets it; stationEvaluation only
     * posts while the value is still null, so later pages never overwrite it.
     */
    val evaluationCountLiveData = MutableLiveData<Int>()  //总条数

    //获取活动信息
    val actDetailLiveData = MutableLiveData<Resource<ActivityDetail?>>()

    //领取活动
    val actGetLiveData = MutableLiveData<Resource<String?>>()
    //活动广告列表
    val adListLiveData = MutableLiveData<List<AdItem>>()

    //未领取的优惠卷
    val getCouponInfoLiveData = MutableLiveData<Resource<GetCouponsDetail?>>()

    //直接领取优惠卷
    val getCouponLiveData = MutableLiveData<Resource<String?>>()

    //充电点位服务
    val repairServiceDetailListLiveData = MutableLiveData<Resource<List<ServiceDetail>?>>()


    //会员尊享详情 不空 则为会员尊享电站
    private var isMemberStation = false

    //电站支持的枪头类型
    private var carrierType = ""

    fun actGet(stationId: String, actId: String) {
        quickLaunch<String?> {
            request {
                repository.actGet(ActivityGetRO(actId, stationId))
            }
            onSuccess {
                actGetLiveData.postValue(
                    Resource.success(it)
                )
            }
            onException {
                actGetLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

    /**
     * A null body still arrives as Resource.success(null), so observers must handle a success with
     * no data.
     */
    fun actDetail(stationId: String) {
        quickLaunch<ActivityDetail?> {
            request {
                repository.actDetail(stationId)
            }
            onSuccess {
                actDetailLiveData.postValue(Resource.success(it))
            }
            onException {
                actDetailLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

    /**
     * Requests one page of 10 evaluations. pageNum is passed through unchanged, so paging and
     * merging pages are left to the caller.
     */
    fun stationEvaluation(stationId: String, pageNum: Int) {
        quickLaunch<StationEvaluationRsp?> {
            request {
                repository.stationEvaluation(stationId, pageNum, 10)
            }
            onSuccess {
                // Keeps the first-page total: if page 1 reports a total of 37, page 2 does not
                // replace it.
                if (evaluationCountLiveData.value == null) {
                    evaluationCountLiveData.postValue(it?.total)
                }
                // A missing list becomes an empty list, so a success always carries a non-null
                // list.
                stationEvaluationLiveData.postValue(
                    Resource.success(
                        it?.list ?: emptyList()
                    )
                )
            }
            onException {
                stationEvaluationLiveData.postValue(
                    Resource.failure(
                        parseHttpException(
                            it
                        )
                    )
                )
            }
        }
    }

    /**
     * ids is sent as one string. A failure posts nothing, so observers of pickCouponsLiveData only
     * ever receive true.
     */
    fun batchPickCoupons(ids: String) {
        quickLaunch<String?> {
            request {
                repository.batchPickCoupons(ids)
            }
            onSuccess {
                showToast(R.string.toast_pick_copon_success)
                pickCouponsLiveData.postValue(true)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    //获取电站详情
    fun stationDetail(stationId: String) {
        // If no location is available, toString on the null receiver yields the text "null" for
        // longitude and latitude, and that text is sent.
        val location = MyLocationManager.getMyLocation()
        val ro = StationDetailRO(
            stationId,
            location?.longitude.toString(),
            location?.latitude.toString()
        )
        quickLaunch<StationDetail?> {
            request {
                repository.stationDetail(ro)
            }
            onSuccess { res ->
                isMemberStation = res?.memberExclusiveStation?.serviceFeeDepreciations != null
                // An absent carrier type is cached as an empty string.
                carrierType = res?.carriyType ?: ""
                // Becomes null again when the response lacks the coupon info.
                couponInfo = res?.stationDetailCouponInfoDTO
                //将会员的折扣+普通价格 合并
                val list = mutableListOf<StationChargePrice>()
                // The copied list holds the same StationChargePrice objects as the response, so
                // setting the member status on each price detail also changes the entries in list
                // and in res.
                res?.stationChargePriceList?.let {
                    list.addAll(it)
                    it.forEach {
                        it.priceDetailList.forEach{
                        it.userStationMemberStatusDTO = res.userStationMemberStatusDTO
                    }  }
                    // Sorting happens only with two or more tariffs. Each tariff's key is retail
                    // service plus retail electricity price of the last slot that covers the
                    // current time, or 0.0 if no slot does. Example: tariff A at 0.8 + 1.2 = 2.0
                    // and tariff B at 0.5 + 1.0 = 1.5 sort as B, A; a tariff with no current slot
                    // sorts first.
                    if (it.size > 1) {
                        list.sortBy {
                            var sum = 0.0
                            it.priceDetailList.forEach {
                                if (Timestamp.inTimeSlot(
                                        Timestamp.currentTime(),
                                        it.beginTime,
                                        it.endTime
                                    )
                                ) {
                                    sum = it.retailServicePrice + it.retailElectricPrice
                                }
                            }
                            sum
                        }
                    }
                }
                //V2G电站
                hasDischarge = false
                // The flag is reset first, so a repeat call without V2G data clears it. A
                // non-empty V2G list is added as one tariff with empty fields, after sorting, so
                // it always sits at the end of the price rules.
                res?.v2gStationPriceDetailDTOList?.let {
                    if (it.isNotEmpty()) {
                        hasDischarge = true
                        val price = StationChargePrice(
                            priceDetailList = listOf(),
                            chargeRateId = "",
                            electricityFeeTypeName = "",
                            carriyTypes = "",
                            v2gStationPriceDetailDTOList = it
                        )
                        list.add(price)
                    }
                }

                priceRuleLiveData.postValue(list)
                stationLiveData.postValue(Resource.success(res))
            }
            // Only stationLiveData gets a value here; priceRuleLiveData and the cached fields keep
            // whatever the previous success set.
            onException {
                stationLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

    /**
     * These getters read state written by stationDetail's success block, so they return false and
     * an empty string until that call succeeds.
     */
    fun memberStation() = isMemberStation
    fun carrierType() = carrierType

    //是否支持放电
    private var hasDischarge = false
    /**
     * Although declared after stationDetail, hasDischarge and couponInfo are class properties and
     * are initialized at construction, before any method runs.
     */
    fun hasDischarge() = hasDischarge

    //电站附近用户到站未领取优惠信息
    private var couponInfo: StationDetailCouponInfo? = null

    //用户电站到站未领取优惠信息
    fun stationCouponInfo() = couponInfo

    /**
     * A failure only goes to parseHttpException, so favLiveData keeps its last value.
     */
    fun delStationFav(stationId: String) {
        quickLaunch<String> {
            request {
                repository.delStationFav(stationId)
            }
            onSuccess {
                showToast(R.string.toast_cancle_success)
                favLiveData.postValue(false)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * Works like delStationFav, but success shows a different toast and posts true.
     */
    fun addStationFav(stationId: String) {
        quickLaunch<String> {
            request {
                repository.addStationFav(stationId)
            }
            onSuccess {
                showToast(R.string.toast_fav_success)
                favLiveData.postValue(true)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    // 广告列表
    fun advertisingList() {
        quickLaunch<AdDataRsp> {
            request {
                // The two code strings and the numbers 698 and 140 are fixed arguments, sent
                // together with the user's chosen city code.
                repository.advertisingList(
                    "NE1001", "AD4001", 698, 140,
                    MyLocationManager.getMyChoiceCityCode()
                )
            }
            onSuccess {
                // A null response is skipped. Because onException is empty, a failed request
                // leaves adListLiveData unchanged and never calls parseHttpException.
                it?.let {
                    adListLiveData.postValue(
                        it.advAdvertisingList
                    )
                }
            }
            onException {
            }
        }
    }

    //未领取的优惠卷
    fun getUserStationNotGetCouponInfo(stationId: String) {
        // Reports through getCouponInfoLiveData, apart from the couponInfo that stationDetail
        // caches.
        quickLaunch<GetCouponsDetail?> {
            request {
                repository.getUserStationNotGetCouponInfo(stationId)
            }
            onSuccess {
                getCouponInfoLiveData.postValue(
                    Resource.success(it)
                )
            }
            onException {
                getCouponInfoLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }
    //未领取的优惠卷
    fun getUserStationNotGetCoupon(stationId: String) {
        var getCoupon = UserGetCoupon(stationId)
        quickLaunch<String?> {
            request {
                repository.getUserStationNotGetCoupon(getCoupon)
            }
            onSuccess {
                getCouponLiveData.postValue(
                    Resource.success(it)
                )
                // Reloading the station after a claim refreshes couponInfo, the price rules and
                // stationLiveData, so stationLiveData observers also fire after each successful
                // claim.
                stationDetail(stationId)
            }
            onException {
                getCouponLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

    //充电点位服务
    fun repairServiceDetail(stationId: String) {
        quickLaunch<List<ServiceDetail>?> {
            request {
                repository.repairServiceDetail(stationId)
            }
            onSuccess {
                // A null list from the server is still posted as a success.
                repairServiceDetailListLiveData.postValue(
                    Resource.success(it)
                )
            }
            onException {
                repairServiceDetailListLiveData.postValue(
                    Resource.failure(parseHttpException(it, false))
                )
            }
        }
    }
}
