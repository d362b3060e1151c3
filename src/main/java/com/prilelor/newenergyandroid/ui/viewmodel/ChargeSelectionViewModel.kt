/*
 * Holds the request methods and observable state for charge and discharge selection, payment,
 * coupons and vehicle lookups. Each public request method hands quickLaunch a block that names a
 * request builder and its matching success and exception handlers. Those handlers are defined
 * outside this class, and the screen reads results through the public LiveData fields. Two
 * java.util.Timer fields repeat getPayStatus every five seconds. Each timer is started by its loop
 * method and stopped by its cancel method, and onCleared stops both.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.ChargeRO
import com.prilelor.newenergyandroid.model.ChargeSelectRsp
import com.prilelor.newenergyandroid.model.DischargeDataRsp
import com.prilelor.newenergyandroid.model.DischargeRO
import com.prilelor.newenergyandroid.model.DischargeRsp
import com.prilelor.newenergyandroid.model.DualChargeGun
import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.OrderRsp
import com.prilelor.newenergyandroid.model.PayMethodRO
import com.prilelor.newenergyandroid.model.PayMethodRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SelectByStationRO
import com.prilelor.newenergyandroid.model.TestCompanyRsp
import com.prilelor.newenergyandroid.model.UserGetCoupon
import com.prilelor.newenergyandroid.model.UserPaymentRO
import com.prilelor.newenergyandroid.model.UserPaymentRsp
import com.prilelor.newenergyandroid.model.UserUnifiedRO
import com.prilelor.newenergyandroid.model.UserUnifiedRsp

import java.util.Timer
import java.util.TimerTask

class ChargeSelectionViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * All fields are public and mutable, so observers can also write to them. Most wrap their
     * payload in Resource, but chargeSelectLiveData, dischargeSelectLiveData, defaultCarLiveData
     * and getPayStatusLiveData carry the bare value.
     */
    val orderLiveData = MutableLiveData<Resource<OrderDataRsp>>()
    val chargeSelectLiveData = MutableLiveData<ChargeSelectRsp>()
    val dischargeSelectLiveData = MutableLiveData<ChargeSelectRsp>()
    val carListLiveData = MutableLiveData<Resource<List<MyCar>>>()
    val defaultCarLiveData = MutableLiveData<MyCar>()

    val chargeLiveData = MutableLiveData<Resource<OrderRsp>>()
    val dischargeLiveData = MutableLiveData<Resource<DischargeRsp>>()

    val userPaymentLiveData = MutableLiveData<Resource<UserPaymentRsp>>()
    val userSourcePaymentLiveData = MutableLiveData<Resource<UserPaymentRsp>>()

    val selectByStationLiveData = MutableLiveData<Resource<SelectByStationRO>>()
    val userUnifiedLiveData = MutableLiveData<Resource<UserUnifiedRsp>>()

    val immediatePaymentLiveData = MutableLiveData<Resource<ImmediatePaymentBackRO>>()
    val walletImmediatePaymentLiveData = MutableLiveData<Resource<String>>()

    /**
     * Keeping two timers lets payment polling and discharge polling start and stop independently.
     * A null value means the timer is not running, and the loop methods use that as their guard.
     */
    private var timer: Timer? = null
    private var disTimer: Timer? = null
    val getPayStatusLiveData = MutableLiveData<String>()
    val couponsLiveData = MutableLiveData<Resource<AvailableCouponRsp>>()

    /**
     * Declared var, so the LiveData instance itself can be replaced. Observers attached to the old
     * instance would then get no further values. The same holds for the two var fields further
     * down.
     */
    var payMethodLiveData: MutableLiveData<Resource<List<PayMethodRsp>>> = MutableLiveData()

    val getCouponInfoLiveData = MutableLiveData<Resource<GetCouponsDetail>>()
    val getCouponLiveData = MutableLiveData<Resource<String>>()

    //放电进程信息
    val dischargeProcessLiveData = MutableLiveData<Resource<DischargeDataRsp>>()

    var getGunConnectionListLiveData = MutableLiveData<Resource<List<DualChargeGun>>>()
    var testCompanyLiveData = MutableLiveData<Resource<List<TestCompanyRsp>>>()

    /**
     * The caller's ChargeRO is passed unchanged to the request builder. startChargeNic below has
     * the same shape but uses its own builder and handlers.
     */
    fun startCharge(chargeRO: ChargeRO) = quickLaunch({
        request(startChargeRequest(chargeRO))
        onSuccess(startChargeSuccess())
        onException(startChargeException())
    })

    fun startChargeNic(chargeRO: ChargeRO) = quickLaunch({
        request(startChargeNicRequest(chargeRO))
        onSuccess(startChargeNicSuccess())
        onException(startChargeNicException())
    })
    fun userPayment(userPaymentRO: UserPaymentRO?) {
        // A null payload returns before quickLaunch, so no request is made by this call.
        userPaymentRO?: return
        quickLaunch({
            request(userPaymentRequest(userPaymentRO))
            onSuccess(userPaymentSuccess())
            onException(userPaymentException())
        })
    }
    fun scanStartTest(userPaymentRO: UserPaymentRO?) {
        // The same null guard as userPayment: nothing is launched without a payload.
        userPaymentRO?: return
        quickLaunch({
            request(scanStartTestRequest(userPaymentRO))
            onSuccess(scanStartTestSuccess())
            onException(scanStartTestException())
        })
    }

    fun payScoreOrderCreate(immediateScorePaymentRO: ImmediatePaymentRO) = quickLaunch({
        request(payScoreOrderCreateRequest(immediateScorePaymentRO))
        onSuccess(payScoreOrderCreateSuccess())
        onException(payScoreOrderCreateException())
    })
    fun userUnified(userUnifiedRO: UserUnifiedRO) = quickLaunch({
        request(userUnifiedRequest(userUnifiedRO))
        onSuccess(userUnifiedSuccess())
        onException(userUnifiedException())
    })

    fun immediatePayment(immediatePaymentRO: ImmediatePaymentRO) = quickLaunch({
        request(immediatePaymentRequest(immediatePaymentRO))
        onSuccess(immediatePaymentSuccess())
        onException(immediatePaymentException())
    })

    fun walletImmediatePayment(immediatePaymentRO: ImmediatePaymentRO) = quickLaunch({
        request(walletImmediatePaymentRequest(immediatePaymentRO))
        onSuccess(walletImmediatePaymentSuccess())
        onException(walletImmediatePaymentException())
    })

    fun myCarList() = quickLaunch({
        request(myCarListRequest())
        onSuccess(myCarListSuccess())
        onException(myCarListException())
    })
    fun systemSettings() = quickLaunch({
        request(systemSettingsRequest())
        // Only a success handler is registered here. Unlike its neighbours, this call has no
        // onException step.
        onSuccess(systemSettingsSuccess())
    })

    fun defaultCar() = quickLaunch({
        request(defaultCarRequest())
        onSuccess(defaultCarSuccess())
        onException(defaultCarException())
    })

    fun selectByStationId(addParkRecordRO: AddParkRecordRO) = quickLaunch({
        request(selectByStationIdRequest(addParkRecordRO))
        onSuccess(selectByStationIdSuccess())
        onException(selectByStationIdException())
    })

    fun chargeSelectData(
        pileCode: String,
        gunCode: String,
        testDiscount: Boolean,
        customScene: String
    ) = quickLaunch(chargeSelectDataAction(customScene, pileCode, gunCode, testDiscount))

    fun dischargeSelectData(
        pileCode: String,
        gunCode: String,
        testDiscount: Boolean
    ) = quickLaunch({
        request(dischargeSelectDataRequest(pileCode, gunCode, testDiscount))
        onSuccess(dischargeSelectDataSuccess())
        onException(dischargeSelectDataException())
    })

    fun dischargeStart(dischargeRO: DischargeRO) = quickLaunch({
        request(dischargeStartRequest(dischargeRO))
        // The same dischargeRO is also handed to the success handler, so the handler has the
        // request values alongside the response.
        onSuccess(dischargeStartSuccess(dischargeRO))
        onException(dischargeStartException())
    })

    /**
     * 轮询订单支付状态
     */
    fun getPayStatus(payOrderCode: String) = quickLaunch({
        // This runs on a direct call or on either timer's background thread. Each call launches
        // its own request, and overlapping polls are not merged here.
        request(getPayStatusRequest(payOrderCode))
        onSuccess(getPayStatusSuccess())
        onException(getPayStatusException())
    })

    fun orderCheck(mainOrderCode: String) = quickLaunch({
        request(orderCheckRequest(mainOrderCode))
        onSuccess(orderCheckSuccess())
        onException(orderCheckException())
    })

    /**
     * Starts at most one timer. While disTimer is non-null, later calls are ignored, even with a
     * different payOrderCode, until cancelDisTimer clears it. With delay 0 and period 5000,
     * getPayStatus runs at once and then at about 5000 and 10000 ms. schedule is fixed-delay, so a
     * late run shifts the runs after it.
     */
    fun loopDisTimer(payOrderCode: String) {
        if (disTimer == null) {
           disTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        getPayStatus(payOrderCode)
                    }
                }, 0L, 5000)
            }
        }
    }
    /**
     * cancel drops queued runs and ends the timer thread. Setting the field back to null is what
     * lets loopDisTimer start again, because a cancelled Timer throws if it is scheduled again.
     */
    fun cancelDisTimer(){
        if (disTimer != null) {
            disTimer?.purge()
            disTimer?.cancel()
            disTimer = null
        }
    }

    /**
     * Same pattern as loopDisTimer but guarded by timer. Both pollers can therefore run at once,
     * each calling getPayStatus with its own payOrderCode.
     */
    fun loopGetPayStatus(payOrderCode: String) {
        if (timer == null) {
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        getPayStatus(payOrderCode)
                    }
                }, 0L, 5000)
            }
        }
    }

    fun cancelGetPayStatus(){
        if (timer != null) {
            timer?.purge()
            timer?.cancel()
            timer = null
        }
    }

    /**
     * Both timers are stopped before superclass cleanup, so their threads stop calling
     * getPayStatus once the ViewModel is cleared.
     */
    override fun onCleared() {
        cancelGetPayStatus()
        cancelDisTimer()
        super.onCleared()
    }

    fun chooseCoupon(
        deviceTestPrice: Double,
        stationId: String
    ) = quickLaunch({
        // The arguments reach chooseCouponRequest in reverse order, with stationId first and the
        // price second.
        request(chooseCouponRequest(stationId, deviceTestPrice))
        onSuccess(chooseCouponSuccess())
        onException(chooseCouponException())
    })

    fun unLockDeviceCouponById(testCouponId: String) = quickLaunch({
        request(unLockDeviceCouponByIdRequest(testCouponId))
        onSuccess(unLockDeviceCouponByIdSuccess())
        onException(unLockDeviceCouponByIdException())
    })

    fun payOrderClose(testCouponId: String) = quickLaunch({
        // The value named testCouponId is passed to payOrderCloseRequest as is.
        request(payOrderCloseRequest(testCouponId))
        onSuccess(payOrderCloseSuccess())
        onException(payOrderCloseException())
    })
    /**
     * 查询支付渠道
     */
    fun queryPayMethod(actionType: Int) {
        // appId is fixed for every query. Only actionType varies.
        val tempReq = PayMethodRO(appId = "NE1001", actionType = actionType)
        // The PayMethodRO is built before launch, so the launched block captures that one
        // instance.
        quickLaunch({
            request(queryPayMethodRequest(tempReq))
            onSuccess(queryPayMethodSuccess())
            onException(queryPayMethodException())
        })
    }

    fun getTestCompanyList() = quickLaunch({
        request(getTestCompanyListRequest())
        onSuccess(getTestCompanyListSuccess())
        onException(getTestCompanyListException())
    })

    /**
     * The order code is passed straight through; no timer repeats this call.
     */
    fun orderDetail(orderCode: String) = quickLaunch ({
        request(orderDetailRequest(orderCode))
        onSuccess(orderDetailSuccess())
        onException(orderDetailException())
    })

    fun getUserStationNotGetCouponInfo(stationId: String) = quickLaunch({
        // Passes the bare station id, whereas getUserStationNotGetCoupon below wraps it first.
        request(getUserStationNotGetCouponInfoRequest(stationId))
        onSuccess(getUserStationNotGetCouponInfoSuccess())
        onException(getUserStationNotGetCouponInfoException())
    })

    fun getUserStationNotGetCoupon(stationId: String) {
        // The station id is wrapped in a UserGetCoupon before launch, and that object becomes the
        // request payload.
        val getCoupon = UserGetCoupon(stationId)
        quickLaunch({
            request(getUserStationNotGetCouponRequest(getCoupon))
            onSuccess(getUserStationNotGetCouponSuccess())
            onException(getUserStationNotGetCouponException())
        })
    }

    /**
     * 放电进程
     */
    fun dischargeProcess (orderCode: String) = quickLaunch({
        // The order code is the only input. Progress is fetched once per call, because no timer in
        // this class repeats this request.
        request(dischargeProcessRequest(orderCode))
        onSuccess(dischargeProcessSuccess())
        onException(dischargeProcessException())
    })

    fun getGunConnectionList(
        deviceCode: String,
        gunCode: String,
    ) = quickLaunch {
        // Both codes go to the request builder in the order given. The block is passed as a
        // trailing lambda rather than inside parentheses.
        request(getGunConnectionListRequest(deviceCode, gunCode))
        onSuccess(getGunConnectionListSuccess())
        onException(getGunConnectionListException())
    }
}
