/*
 * Charging, discharging, car, advertising and test operations for a charging screen are exposed
 * here, each routed through quickLaunch from the base view model with handler objects that mostly
 * take this view model so they can write into its LiveData fields. A typical call registers a
 * request, a success handler and an exception handler in a quickLaunch block; a few pass a single
 * prebuilt launch object instead. Polling runs on up to three java.util.Timer fields, but each
 * loop start first cancels all three, so only one loop is active at a time. Timer threads keep
 * running until cancelGetChargeDetail is called, which is the only shown code that stops them.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AdDataRsp
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.ChargingCurveItem
import com.prilelor.newenergyandroid.model.ChargingOrder
import com.prilelor.newenergyandroid.model.DischargeCarBindRO
import com.prilelor.newenergyandroid.model.DischargeDataRsp
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SelectByStationRO
import com.prilelor.newenergyandroid.model.TestStopRsp
import com.prilelor.newenergyandroid.model.ZTestSCDataRsp
import java.util.Timer
import java.util.TimerTask

class ChargingViewModel : MyBaseViewModel<HttpRepository>() {
    /**
     * Polling timers, one each for charge detail, testing data and safety testing data; null means
     * that loop is not running.
     */
    private var timer: Timer? = null
    private var timerTest: Timer? = null
    private var timerAn: Timer? = null
    /**
     * Outputs observed by the UI; the handler objects given this view model fill them, so the
     * fields must stay public for those handlers.
     */
    val orderDetailLiveData = MutableLiveData<OrderDetailRsp>()
    val stopChargeLiveData = MutableLiveData<Resource<Boolean>>()
    val carListLiveData = MutableLiveData<List<MyCar>>()
    var chargingListLiveData = MutableLiveData<List<ChargingOrder>>()
    var chargingCurveLiveData = MutableLiveData<List<ChargingCurveItem>>()
    val orderStatusLiveData = MutableLiveData<OrderDataRsp>()
    val selectByStationLiveData = MutableLiveData<Resource<SelectByStationRO>>()
    val orderBandCarLiveData = MutableLiveData<MyCar>()
    val userConfirmPlatNumberLiveData= MutableLiveData<Resource<String>>()
    val addCarLiveData = MutableLiveData<Resource<AddCarRO>>()
    var adListLiveData = MutableLiveData<List<AdItem>?>()
    val dischargeProcessLiveData=MutableLiveData<DischargeDataRsp>()
    val getSctTestingDataLiveData = MutableLiveData<Resource<ZTestSCDataRsp>>()
    val getTestOrderDetailLiveData = MutableLiveData<Resource<OrderDataRsp>>()
    val testStopLiveData = MutableLiveData<Resource<TestStopRsp>>()
    val testFinishLiveData = MutableLiveData<Resource<String?>>()
    val testStartLiveData = MutableLiveData<Resource<String?>>()

    fun orderBandCar(
        orderCode: String,
        car: MyCar,
        isDischarge: Boolean
    ) {
        // The bind request pairs the selected car's id with the order.
        val ro = DischargeCarBindRO(car.id, orderCode)
        // Car and discharge flag are handed to the launch object as well, so its handlers can use
        // them after the bind call returns.
        quickLaunch(OrderBandCarLaunch(car, isDischarge, this, ro, orderCode))
    }

    fun userConfirmPlatNumber(orderCode: String) {
        // The request, success handler and exception handler all receive this view model, so they
        // can publish to userConfirmPlatNumberLiveData.
        quickLaunch<String> {
            request(UserConfirmPlatNumberRequest(this@ChargingViewModel,orderCode))
            onSuccess (UserConfirmPlatNumberSuccess(this@ChargingViewModel))
            onException(UserConfirmPlatNumberFailure(this@ChargingViewModel))
        }
    }

    fun chargingCurve(orderCode: String, gunCode: String) {
        quickLaunch<List<ChargingCurveItem>> {
            request(ChargingCurveCall(this@ChargingViewModel,orderCode, gunCode))
            onSuccess (ChargingCurveSuccess(this@ChargingViewModel))
            // ChargingCurveFailure is passed without a reference to this view model, so it cannot
            // write to chargingCurveLiveData.
            onException  (ChargingCurveFailure)
        }
    }

    fun chargingList(){
        quickLaunch<List<ChargingOrder>> {
            request(ChargingListCall(this@ChargingViewModel))
            onSuccess (ChargingListSuccess(this@ChargingViewModel))
            onException  (ChargingListError(this@ChargingViewModel))
        }
    }

    fun myCarList() {
        quickLaunch<List<MyCar>> {
            request(MyCarListRequest(this@ChargingViewModel))
            onSuccess (ChargingViewModelMyCarListSuccess(this@ChargingViewModel))
            onException  (ChargingViewModelMyCarListFailure(this@ChargingViewModel))
        }
    }

    fun loopGetChargeDetail(orderCode: String, isDischarge: Boolean, customScene: String?) {
        // Cancelling every timer first means a new charge loop also stops any test or safety loop,
        // and a repeated call never leaves two loops polling.
        cancelGetChargeDetail()
        // A cancelled java.util.Timer rejects new tasks, so a fresh Timer is built for each loop.
        timer = Timer()
        // Zero delay and a 5000 ms period: the first detail fetch runs at once, then about every 5
        // s (t=0, ~5 s, ~10 s), on the timer's own background thread.
        timer!!.schedule(
            ChargeDetailLoopTask(isDischarge, this, orderCode, customScene),0, 5000
        )
    }

    /**
     * 每5s循环获取检测数据
     */
    fun loopGetTestDetail(orderCode: String) {
        // Also stops a running charge-detail or safety loop, not just an earlier test loop.
        cancelGetChargeDetail()
        timerTest = Timer()
        timerTest!!.schedule(
            object : TimerTask() {
                override fun run() {
                    // Each tick starts a new request through getTestingData; a slow response does
                    // not delay the next tick.
                    getTestingData(orderCode)
                }
            },
            0,
            5000
        )
    }

    /**
     * 每5s循环获取安全检测数据
     */
    fun loopGetSafeDetail(orderCode: String) {
        // Starting the safety loop stops the charge-detail and test loops too.
        cancelGetChargeDetail()
        timerAn = Timer()
        timerAn!!.schedule(
            object : TimerTask() {
                override fun run() {
                    getSctTestingData(orderCode)
                }
            },
            0,
            5000
        )
    }

    /**
     * Each timer is cancelled and then cleared to null; a second call finds all three null and
     * does nothing.
     */
    fun cancelGetChargeDetail() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (timerTest != null) {
            timerTest!!.cancel()
            timerTest = null
        }
        if (timerAn != null) {
            timerAn!!.cancel()
            timerAn = null
        }
    }

    fun orderChargeDetail(orderCode: String, actionType: String? = null) {
        // actionType defaults to null and is passed on to the launch object along with the order
        // code.
        quickLaunch(OrderChargeDetailLaunch(actionType, this, orderCode))
    }

    fun dischargeProcess(orderCode:String){
        quickLaunch<DischargeDataRsp> {
            request(DischargeProcessCall(this@ChargingViewModel,orderCode))
            onSuccess (DischargeProcessSuccess(this@ChargingViewModel))
            onException  (ChargingViewModelDischargeProcessError(this@ChargingViewModel))
        }
    }
    fun stopCharge(orderCode: String, isDischarge: Boolean) {
        // The discharge flag goes to the actuator, so one entry point covers stopping both
        // charging and discharging.
        quickLaunch(StopChargeActuator(isDischarge, this, orderCode))
    }

    fun orderDetail(orderCode: String) {
        quickLaunch<OrderDataRsp> {
            request(OrderDetailRequest(this@ChargingViewModel,orderCode))
            onSuccess (OrderDetailOnSuccess(this@ChargingViewModel))
            onException  (OrderDetailOnException(this@ChargingViewModel))
        }
    }

    fun selectByStationId(addParkRecordRO: AddParkRecordRO) {
        quickLaunch<Resource<SelectByStationRO>> {
            request(SelectByStationIdRequest(this@ChargingViewModel,addParkRecordRO))
            onSuccess (SelectByStationIdOnSuccess(this@ChargingViewModel))
            onException(SelectByStationIdOnException(this@ChargingViewModel))
        }
    }

    /**
     * 订单校验
     */
    fun orderCheck(mainOrderCode: String) {
        quickLaunch<String> {
            request(OrderCheckRequest(this@ChargingViewModel,mainOrderCode))
            // Both handlers here are passed without this view model, so the check result is not
            // stored in any field of this class.
            onSuccess(OrderCheckSuccess)
            onException(OrderCheckFailure)
        }
    }

    fun addCar(addCarRO: AddCarRO) {
        // Only this call registers an onFailure handler as well as onException. The response type
        // is String, so AddCarSuccess also gets the original addCarRO.
        quickLaunch<String> {
            request(AddCarCall(this@ChargingViewModel,addCarRO))
            onSuccess(AddCarSuccess(addCarRO,this@ChargingViewModel))
            onFailure(AddCarFailure(this@ChargingViewModel))
            onException  (AddCarError(this@ChargingViewModel))
        }
    }

    fun advertisingList(advApaceId: String) {
        quickLaunch<AdDataRsp> {
            request(AdvertisingListCall(this@ChargingViewModel,advApaceId))
            onSuccess(AdvertisingListSuccess(this@ChargingViewModel))
            // AdvertisingListError gets no view model, so a failed load leaves adListLiveData
            // unchanged by this class.
            onException  (AdvertisingListError)
        }
    }

    /**
     * Called once per tick by the timerTest loop, and can also be called directly for a single
     * fetch.
     */
    fun getTestingData(mainOrderCode: String) {
        quickLaunch<OrderDetailRsp> {
            request(GetTestingDataRequest(this@ChargingViewModel,mainOrderCode))
            onSuccess (GetTestingDataSuccess(this@ChargingViewModel))
            onException  (GetTestingDataException(this@ChargingViewModel))
        }
    }

    fun sendSafetyInstrumentTesting(mainOrderNo: String) {
        quickLaunch<String> {
            request(SendSafetyInstrumentTestingRequest(this@ChargingViewModel,mainOrderNo))
            onSuccess (SendSafetyInstrumentTestingSuccess(this@ChargingViewModel))
            onException(SendSafetyInstrumentTestingFailure(this@ChargingViewModel))
        }
    }

    /**
     * Called once per tick by the timerAn loop started in loopGetSafeDetail.
     */
    fun getSctTestingData(testOrderCode: String) {
        quickLaunch<ZTestSCDataRsp> {
            request(GetSctTestingDataRequest(this@ChargingViewModel,testOrderCode))
            onSuccess (GetSctTestingDataSuccess(this@ChargingViewModel))
            onException(GetSctTestingDataException(this@ChargingViewModel))
        }
    }

    fun getTestOrderDetail(mainOrderCode: String) {
        quickLaunch<OrderDataRsp> {
            request(GetTestOrderDetailRequest(this@ChargingViewModel,mainOrderCode))
            onSuccess (GetTestOrderDetailSuccess(this@ChargingViewModel))
            onException  (GetTestOrderDetailException(this@ChargingViewModel))
        }
    }

    fun testStop(testOrderCode: String) {
        // The result is published to testStopLiveData through the handlers given this view model.
        quickLaunch<TestStopRsp> {
            request(TestStopRequest(this@ChargingViewModel,testOrderCode))
            onSuccess (TestStopSuccess(this@ChargingViewModel))
            onException(TestStopFailure(this@ChargingViewModel))
        }
    }

    fun testFinish(testOrderCode: String) {
        // testFinish reports through testFinishLiveData and, like the other calls, starts no
        // polling and cancels none.
        quickLaunch<String> {
            request(TestFinishRequest(this@ChargingViewModel,testOrderCode))
            onSuccess (TestFinishSuccess(this@ChargingViewModel))
            onException  (TestFinishFailure(this@ChargingViewModel))
        }
    }

}
