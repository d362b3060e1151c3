/*
 * Runs the buy-and-pay flow for a test report. Each public method builds a request, runs it
 * through quickLaunch against the repository, and stores the result in a LiveData that the screen
 * observes. Most results are wrapped as Resource.success or Resource.failure. Report payment info
 * and pay status instead store the raw value, or null on an exception. Pay status can be polled by
 * one Timer held in this view model: loopGetPayStatus starts it and only cancelGetPayStatus stops
 * it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.CheckReportBuyRO
import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.prilelor.newenergyandroid.model.ReportBuyCreateRsp
import com.prilelor.newenergyandroid.model.ReportBuyRO
import com.prilelor.newenergyandroid.model.ReportBuyRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SysSettingItem
import com.prilelor.newenergyandroid.model.TestBuyRO
import com.prilelor.newenergyandroid.model.UserGetCoupon
import com.prilelor.newenergyandroid.model.UserUnifiedRO
import com.prilelor.newenergyandroid.model.UserUnifiedRsp

import java.util.Timer
import java.util.TimerTask

class TestBuyViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * The polling timer. Null means no poll is running, and it is the only mutable state this
     * class keeps between calls.
     */
    private var timer: Timer? = null
    /**
     * Set to null when the request throws, so observers must treat a null value as a failed
     * lookup.
     */
    val reportPaymentInfoLiveData = MutableLiveData<ReportBuyRsp>()
    val orderCreateLiveData = MutableLiveData<Resource<ReportBuyCreateRsp>>()
    val userUnifiedLiveData = MutableLiveData<Resource<UserUnifiedRsp>>()
    val immediatePaymentLiveData = MutableLiveData<Resource<ImmediatePaymentBackRO>>()
    /**
     * Holds the latest polled status string, or null after a failed request. Each poll overwrites
     * it.
     */
    val getPayStatusLiveData = MutableLiveData<String>()
    val couponsLiveData = MutableLiveData<Resource<AvailableCouponRsp>>()
    val getCouponInfoLiveData = MutableLiveData<Resource<GetCouponsDetail>>()
    val getCouponLiveData = MutableLiveData<Resource<String>>()
    val testReportGetLiveData = MutableLiveData<Resource<ConfirmInfoRsp>>()
    val orderCheckStatusLiveData = MutableLiveData<Resource<String>>()

    //测电小票支付订单下单
    fun reportOrderCreate(reportBuyRO: ReportBuyRO) {
        // The same pattern repeats below. request runs the repository call, onSuccess wraps the
        // value, and onException stores the exception message, which may itself be null.
        quickLaunch<ReportBuyCreateRsp> {
            request { repository.reportOrderCreate(reportBuyRO) }
            onSuccess { orderCreateLiveData.value = Resource.success(it) }
            onException { orderCreateLiveData.value = Resource.failure(it.message) }
        }
    }

    //调起支付
    fun userUnified(userUnifiedRO: UserUnifiedRO) {
        quickLaunch<UserUnifiedRsp> {
            request { repository.userUnified(userUnifiedRO) }
            onSuccess { userUnifiedLiveData.value = Resource.success(it) }
            onException { userUnifiedLiveData.value = Resource.failure(it.message) }
        }
    }

    //发起支付
    fun immediatePayment(amount:Double,fundsFrom:String,mainOrderCode:String,testPurchaseOrderCode:String,stationId:String,testCouponId:String?) {
        // platform, appId and actionType are fixed here rather than passed in. testCouponId stays
        // nullable and is passed through unchanged.
        val ro = ImmediatePaymentRO(amount = amount, fundsFrom = fundsFrom, platform = 4, appId = "NE1001",
            actionType = 13, stationId = stationId, testPurchaseOrderCode = testPurchaseOrderCode,testCouponId = testCouponId)
        quickLaunch<ImmediatePaymentBackRO> {
            request { repository.immediatePayment(ro) }
            onSuccess { immediatePaymentLiveData.value = Resource.success(it) }
            onException { immediatePaymentLiveData.value = Resource.failure(it.message) }
        }
    }

    //系统配置项
    fun systemSettings() {
        quickLaunch<List<SysSettingItem>> {
            request { requestSystemSettings() }
            onSuccess { }
        }
    }



    fun reportPaymentInfo(orderCode: String) {
        // If getPersonal() or its userId is null, the request is sent with an empty user id
        // instead of being skipped.
        val userId = UserManager.getPersonal()?.userId ?: ""
        val ro = TestBuyRO("NE1001", orderCode, userId)
        quickLaunch<ReportBuyRsp> {
            request { repository.reportPaymentInfo(ro) }
            onSuccess { reportPaymentInfoLiveData.value = it }
            onException { reportPaymentInfoLiveData.value = null }
        }
    }


    fun getPayStatus(payOrderCode:String) {
        quickLaunch<String> {
            request { repository.getPayStatus(payOrderCode) }
            onSuccess { getPayStatusLiveData.value = it }
            onException { getPayStatusLiveData.value = null }
        }
    }

    /**
     * Both the result and any error are dropped, so callers get no feedback from this check.
     */
    fun orderCheck(mainOrderCode:String) {
        quickLaunch<String> {
            request { repository.orderCheck(mainOrderCode) }
            onSuccess { }
            onException { }
        }
    }

    /*循环查询支付状态*/
    fun loopGetPayStatus(payOrderCode:String) {
        // While a timer exists, further calls do nothing. A new payOrderCode is ignored until
        // cancelGetPayStatus clears the field.
        if (timer == null) {
            timer = Timer()
            // Runs first with delay 0 and then every 5000 ms, so status is requested at 0 s, 5 s,
            // 10 s and so on until cancelled. Each tick only starts another getPayStatus request.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    getPayStatus(payOrderCode)
                }
            }, 0, 5000)
        }
    }

    fun cancelGetPayStatus() {
        if (timer != null) {
            // A cancelled java.util.Timer can never schedule again. The field is reset to null so
            // that a later loopGetPayStatus builds a fresh timer.
            timer?.purge()
            timer?.cancel()
            timer = null
        }
    }

    fun chooseCoupon(deviceTestPrice:Double,stationId:String) {
        quickLaunch<AvailableCouponRsp> {
            // The repository takes stationId first and the price second, the reverse of this
            // method's parameter order.
            request { repository.chooseCoupon(stationId, deviceTestPrice) }
            onSuccess { couponsLiveData.value = Resource.success(it) }
            onException { couponsLiveData.value = Resource.failure(it.message) }
        }
    }

    //解锁优惠券
    fun unLockDeviceCouponById(testCouponId:String) {
        // Fire-and-forget: success and failure are both ignored, so the coupon's state is not
        // reported back to the screen.
        quickLaunch<String> {
            request { repository.unLockDeviceCouponById(testCouponId) }
            onSuccess { }
            onException { }
        }
    }

    //获取电站未领取优惠券信息
    fun getUserStationNotGetCouponInfo(stationId:String) {
        quickLaunch<GetCouponsDetail> {
            request { repository.getUserStationNotGetCouponInfo(stationId) }
            onSuccess { getCouponInfoLiveData.value = Resource.success(it) }
            onException { getCouponInfoLiveData.value = Resource.failure(it.message) }
        }
    }

    //领取优惠券
    fun getUserStationNotGetCoupon(stationId: String) {
        // The station id is wrapped in a UserGetCoupon request body.
        val ro = UserGetCoupon(stationId)
        quickLaunch<String> {
            request { repository.getUserStationNotGetCoupon(ro) }
            onSuccess { getCouponLiveData.value = Resource.success(it) }
            onException { getCouponLiveData.value = Resource.failure(it.message) }
        }
    }

    //获取测电报告
    fun testReportGet(orderCode:String){
        quickLaunch<ConfirmInfoRsp> {
            request { repository.testReportGet(orderCode) }
            onSuccess { testReportGetLiveData.value = Resource.success(it) }
            onException { testReportGetLiveData.value = Resource.failure(it.message) }
        }
    }

    /**
     * Writes to the same LiveData as testReportGet. Observers cannot tell which call produced a
     * value, and whichever response arrives last wins.
     */
    fun testReportResultGet(orderCode:String) {
        quickLaunch<ConfirmInfoRsp> {
            request { repository.testReportResultGet(orderCode) }
            onSuccess { testReportGetLiveData.value = Resource.success(it) }
            onException { testReportGetLiveData.value = Resource.failure(it.message) }
        }
    }


    fun orderCheckStatus(orderCode:String) {
        // The order code is wrapped in a CheckReportBuyRO body, unlike testReportGet, which passes
        // the code directly.
        val ro = CheckReportBuyRO(orderCode)
        quickLaunch<String> {
            request { repository.orderCheckStatus(ro) }
            onSuccess { orderCheckStatusLiveData.value = Resource.success(it) }
            onException { orderCheckStatusLiveData.value = Resource.failure(it.message) }
        }
    }
}
