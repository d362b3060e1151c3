/*
 * Backs the personal charging pile screens. Each public method starts one repository request
 * through quickLaunch and posts the success value into its own LiveData field for the UI to
 * observe. Live charging status is polled by a Timer that repeats those requests every five
 * seconds. Both polling modes share the single timer field, so starting one stops the other.
 * Stopping a charge can go through the server or over Bluetooth: the Bluetooth path writes a
 * command through NicBleManager, and the answer comes back later through the Observer callback
 * notifyData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.ChargingCurveItem
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.NicOccupyOrder
import com.prilelor.newenergyandroid.model.NicOccupyOrderRO
import com.prilelor.newenergyandroid.model.NicOrder
import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.prilelor.newenergyandroid.model.OrderNicChargingNoOrderCodeRsp
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.PersonalPileOrder
import com.prilelor.newenergyandroid.model.Resource
import java.util.Timer
import java.util.TimerTask

class PersonalPileViewModel : MyBaseViewModel<HttpRepository>(), Observer {
    /**
     * Declared lateinit because a Timer exists only once a loop starts. Each loop replaces it, and
     * cancleGetChargeDetail checks isInitialized before touching it.
     */
    private lateinit var timer: Timer

    val surveyLiveData = MutableLiveData<Boolean>()

    //更新基本设置
    val updateBasicSettingLiveData = MutableLiveData<String>()

    //订单列表
    val orderListLiveData = MutableLiveData<Resource<BasePageResponse<PersonalPileOrder>>>()

    //占桩订单列表
    val occupyOrderListLiveData = MutableLiveData<Resource<BasePageResponse<NicOccupyOrder>>>()

    //车辆列表
    val carListLiveData = MutableLiveData<List<MyCar>>()

    //订单详情
    val orderDetailLiveData = MutableLiveData<OrderDetailRsp>()

    /**
     * Filled by loopGetChargeDetailNoOrderCode, whose requests are keyed by pile code instead of
     * order code.
     */
    val noOrderCodeChargingLiveData = MutableLiveData<OrderNicChargingNoOrderCodeRsp>()

    //停充
    val stopChargeLiveData = MutableLiveData<Boolean>()

    //充电曲线数据
    var chargingCurveLiveData = MutableLiveData<List<ChargingCurveItem>>()

    //蓝牙停充结果
    val chargeBleStopLiveData = MutableLiveData<Boolean>()

    val nicOrderLiveData = MutableLiveData<NicOrder>()

    val orderDeleteLiveData = MutableLiveData<String>()

    /**
     * Registration happens at construction, so Bluetooth notifications reach notifyData from then
     * until onCleared removes this observer.
     */
    init {
        ObserverManager.getInstance().addObserver(this)
    }

    //隐私号
    val privacyPhoneLiveData = MutableLiveData<Resource<String>>()


    /**
     * Unregisters first so no further notification posts into a cleared view model, then cancels
     * the timer so polling stops with the screen.
     */
    override fun onCleared() {
        ObserverManager.getInstance().deleteObserver(this)
        cancleGetChargeDetail()
        super.onCleared()
    }

    override fun writeFailureObserver(exception: BleException) {

    }

    override fun connectedSuccess() {

    }

    override fun disConnected(bleDevice: BleDevice) {

    }

    override fun connectedFail(message: String) {

    }

    override fun writeData(byteArray: ByteArray?) {

    }

    /**
     * The bytes are turned into a hex string and the command code is read from it. Only a 2003
     * reply is handled: it is parsed to a Boolean and posted, matching the request sent by
     * stopChargeBle. Any other code is dropped.
     */
    override fun notifyData(byteArray: ByteArray?) {
        val hexS = HexUtils.formatHexString(byteArray, true)
        val ct = BleDataConversion.parseBleDataCMD(hexS)
        if (ct == 2003) {
            val b = BleDataConversion.parseReceiveCMD2003(hexS)
            chargeBleStopLiveData.postValue(b)
        }
    }


    /**
     * Sends command 2003 for this pile. No result is returned here; it arrives later through
     * notifyData into chargeBleStopLiveData.
     */
    fun stopChargeBle(pileCode: String) {
        NicBleManager.startWrite(BleDataConversion.createSendCMD2003(pileCode, 0, 0, 0))
    }


    fun delteOrder(orderCode: String) {
        quickLaunch<String> {
            request {
                repository.orderDelete(orderCode)
            }
            onSuccess {
                orderDeleteLiveData.postValue(it)
            }

            onException {

            }
        }

    }


    fun chargingCurve(orderCode: String) {
        quickLaunch<List<ChargingCurveItem>> {
            request {
                repository.chargingCurveNic(orderCode)
            }
            onSuccess {
                chargingCurveLiveData.postValue(it)
            }
            onException {

            }
        }
    }


    /**
     * Guarded by isInitialized because reading an unassigned lateinit property throws. If no loop
     * has started yet, this does nothing.
     */
    fun cancleGetChargeDetail() {
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }

    /**
     * Timer.schedule with delay 0 and period 5000 runs at once and then about every 5 s, with
     * fixed-delay timing, so a late run pushes later runs back. By 10 s it has fired three ticks,
     * and each tick starts both the detail request and the curve request.
     */
    fun loopGetChargeDetail(orderCode: String) {
        // A cancelled Timer cannot schedule again, so each loop builds a new one. The field keeps
        // only the latest, so the earlier loop is cancelled first.
        cancleGetChargeDetail()
        timer = Timer()
        val timerTask = object : TimerTask() {

            override fun run() {
                // TimerTask.run executes on the Timer's background thread, not the main thread.
                // Results reach orderDetailLiveData and chargingCurveLiveData through postValue,
                // which LiveData accepts from any thread.
                orderChargeDetail(orderCode)
                chargingCurve(orderCode)
            }
        }
        // 从 0 开始, 每 5 秒查询一次
        timer.schedule(timerTask, 0, 5000)
    }

    /**
     * Follows the same pattern keyed by pile code. Because it reuses the timer field, calling it
     * cancels a running order-code loop, and the reverse.
     */
    fun loopGetChargeDetailNoOrderCode(pileCode: String) {
        cancleGetChargeDetail()
        timer = Timer()
        val timerTask = object : TimerTask() {

            override fun run() {
                orderChargingNicNoOrderCode(pileCode)
            }
        }
        // 从 0 开始, 每 5 秒查询一次
        timer.schedule(timerTask, 0, 5000)
    }


    fun orderChargeDetail(orderCode: String) {
        quickLaunch<OrderDetailRsp> {
            request {
                repository.orderChargeDetail(orderCode)
            }
            onSuccess {
                orderDetailLiveData.postValue(it)
            }

            onException {

            }
        }
    }

    fun orderChargingNicNoOrderCode(pileCode: String) {
        quickLaunch<OrderNicChargingNoOrderCodeRsp> {
            request {
                repository.orderChargingNicNoOrderCode(pileCode)
            }
            onSuccess {
                noOrderCodeChargingLiveData.postValue(it)
            }

            onException {

            }
        }
    }


    fun nicStopCharge(pileCode: String) {
        quickLaunch<String> {
            request {
                repository.nicStopCharge(pileCode)
            }
            onSuccess {
                // The String body is ignored; success is signalled only by posting true.
                stopChargeLiveData.postValue(true)
            }

            onException {

            }
        }
    }


    fun myCarList() {
        quickLaunch<List<MyCar>> {
            request {
                repository.myCarList()
            }
            onSuccess {
                carListLiveData.postValue(it)
            }

            onException {

            }
        }
    }

    /**
     * startTime and endTime default to null and are passed straight to the repository. The page
     * that comes back is wrapped in Resource.Success.
     */
    fun orderList(deviceId: String, page: Int, orderType: Int, startTime: String? = null, endTime: String? = null) {
        quickLaunch<BasePageResponse<PersonalPileOrder>> {
            request {
                repository.orderList(deviceId, page, orderType, startTime, endTime)
            }
            onSuccess {
                orderListLiveData.postValue(Resource.Success(it))
            }

            onException {

            }
        }
    }

    fun nicOccupyOrderList(deviceId: String, page: Int, startTime: String? = null, endTime: String? = null) {
        // The filters go into the request object, while paging is passed separately with a fixed
        // page size of 10.
        val paramsRO = NicOccupyOrderRO(deviceId, startTime, endTime)
        quickLaunch<BasePageResponse<NicOccupyOrder>> {
            request {
                repository.nicOccupyOrderList(paramsRO, page, 10)
            }
            onSuccess {
                occupyOrderListLiveData.postValue(Resource.Success(it))
            }

            onException {

            }
        }
    }


    fun updateBasicSetting(update: PersonalPileBasicSettingRO) {
        quickLaunch<String> {
            request {
                repository.updateBasicSetting(update)
            }
            onSuccess {
                // Posts the fixed text "ok" rather than the server response.
                updateBasicSettingLiveData.postValue("ok")
            }

            onException {

            }
        }
    }


    fun nicSurvey(deviceCode: String) {
        // An empty code returns before any request is made, so surveyLiveData receives nothing.
        if (deviceCode.isEmpty()) return
        quickLaunch<String> {
            request {
                repository.nicSurvey(deviceCode)
            }
            onSuccess {
                surveyLiveData.postValue(true)
            }
            onException {

            }
        }
    }


    fun bindPrivacyPhone(answerPhone: String, orderCode: String) {
        quickLaunch<String> {
            request {
                repository.bindPrivacyPhone(answerPhone, orderCode)
            }
            onSuccess {
                // The returned string is wrapped in Resource.Success for the observer.
                privacyPhoneLiveData.postValue(Resource.Success(it))
            }

            onException {

            }
        }
    }


    fun nicOrderDetail(orderCode: String) {
        quickLaunch<NicOrder> {
            request {
                repository.nicOrderDetail(orderCode)
            }
            onSuccess {
                nicOrderLiveData.postValue(it)
            }

            onException {

            }
        }
    }


}
