/*
 * View model for a charging pile's timed charging settings, reached either through the server or
 * over Bluetooth. Bluetooth appointments are written as 2005 or 2012 command frames, and their
 * replies come back through notifyData, because the instance registers itself with the
 * ObserverManager singleton. Results reach the UI through the LiveData fields. After a server
 * appointment succeeds, the pile and no-feel lists saved through MMKVHelper are refreshed.
 * myCarList also loads pile detail when none is held yet.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.carlt.networklibs.utils.NetworkUtils
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AppointmentRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.NoFeeling
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.model.PersonalPileRsp
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

class TimingSettingViewModel : MyBaseViewModel<HttpRepository>(), Observer {

    /**
     * 蓝牙返回设置成功与否
     */
    val bleTimingSetLiveData = MutableLiveData<Boolean>()

    //获取车辆列表
    val carListLiveData = MutableLiveData<MutableList<MyCar>>()

    /**
     * 预约充电
     */
    val appointmentLiveData = MutableLiveData<Resource<Boolean>>()

    /**
     * 充电桩详情
     */
    val pileDetailLiveData = MutableLiveData<PersonalPileRsp>()

    /**
     * Registering at construction lets replies to frames sent by either toBleChargeAppointment
     * method reach notifyData. onCleared removes the registration.
     */
    init {
        ObserverManager.getInstance().addObserver(this)
    }

    /**
     * 蓝牙返回参数
     */
    override fun notifyData(byteArray: ByteArray?) {
        // Turns the raw bytes into a hex string, which the command and reply parsers read.
        val parse = HexUtils.formatHexString(byteArray, true)
        val bleDataCMD = BleDataConversion.parseBleDataCMD(parse)
        // Only 2005 and 2012 replies, matching the two send methods, update bleTimingSetLiveData.
        // Frames with other command codes are ignored.
        if (bleDataCMD == 2005 || bleDataCMD == 2012) {
            val parseReceiveCMD = if (bleDataCMD == 2005) {
                BleDataConversion.parseReceiveCMD2005(parse)
            } else {
                BleDataConversion.parseReceiveCMD2012(parse)
            }
            // Success is an exact match on the parser's text. Any other text posts false and is
            // shown as a toast.
            if (parseReceiveCMD == "设置成功") {
                bleTimingSetLiveData.postValue(true)
            } else {
                bleTimingSetLiveData.postValue(false)
                showToast(parseReceiveCMD)
            }
        }
    }

    /**
     * The remaining observer callbacks do nothing in this view model.
     */
    override fun writeData(byteArray: ByteArray?) {
    }

    override fun writeFailureObserver(exception: BleException) {
    }

    override fun connectedSuccess() {
    }

    override fun connectedFail(message: String) {
    }

    override fun disConnected(bleDevice: BleDevice) {
    }

    override fun onCleared() {
        // Unregisters first so the singleton stops delivering data to a cleared view model.
        ObserverManager.getInstance().deleteObserver(this)
        super.onCleared()
    }

    fun pileDetail(deviceCode: String) {
        quickLaunch {
            request {
                repository.pileDetail(deviceCode)
            }
            onSuccess {
                pileDetailLiveData.postValue(it)
            }
            onException {
                // Errors are parsed only while NetworkUtils reports a network, so failures while
                // offline pass without a message.
                if (NetworkUtils.isAvailable()) {
                    parseHttpException(it)
                }
            }
        }
    }

    fun chargeAppointment(appointmentRO: AppointmentRO) {
        // The local path is taken only when both conditions hold: no network and
        // isBluetoothOperator equal to 1. For example, offline with the flag 0 still attempts the
        // request, while offline with the flag 1 saves the appointment locally.
        if (NetworkUtils.isAvailable() || appointmentRO.isBluetoothOperator != 1) {
            quickLaunch {
                request {
                    repository.chargeAppointment(appointmentRO)
                }
                onSuccess {
                    appointmentLiveData.postValue(Resource.success(true))
                    // A server-side appointment changes pile state, so both cached lists are
                    // fetched again.
                    personalPileList()
                    noFeelingList()
                }
                onException {
                    val httpException = parseHttpException(it)
                    appointmentLiveData.postValue(Resource.failure(httpException))
                }
            }
        } else {
            // Nothing is sent here. The appointment is kept in MMKV and success is posted at once.
            MMKVHelper.setAppointment(appointmentRO)
            appointmentLiveData.postValue(Resource.success(true))
        }
    }

    fun personalPileList() {
        quickLaunch {
            request {
                repository.personalPileList()
            }
            onSuccess {
                val arrayList = ArrayList<PersonalPile>()
                it?.forEach { bean ->
                    if (bean.protocolType == ProtocolType.PT_HMS_UNPACK.value) {
                        // For PT_HMS_UNPACK piles the colon-separated MAC groups are reversed
                        // before caching, so "01:02:03:04:05:06" is stored as "06:05:04:03:02:01".
                        // Other entries are stored as received.
                        val split = bean.macAddress.split(":").toMutableList()
                        split.reverse()
                        bean.macAddress = split.joinToString(":")
                    }
                    arrayList.add(bean)
                }
                // A null response saves an empty list.
                MMKVHelper.setNicList(arrayList)
            }
            // Failures are ignored, and no LiveData is updated.
            onException {

            }
        }
    }

    /**
     * 蓝牙预约充电
     * @param pileCode String    //桩code
     * @param cycle String
     * @param chargeStrategy Int //策略
     * @param time String        //定时时间
     * @param length Int         //时间长度
     */
    fun toBleChargeAppointment(
        pileCode: String,
        cycle: String,
        chargeStrategy: Int,
        time: String,
        length: Int
    ) {
        val cmd2005 =
            BleDataConversion.createSendCMD2005(pileCode, cycle, chargeStrategy, time, length)
        // Writing is asynchronous. The outcome arrives later in notifyData as a 2005 reply.
        NicBleManager.startWrite(cmd2005)
    }

    /**
     * 蓝牙预约充电 2012指令
     * @param pileCode String    //桩code
     * @param switchValue Int
     * @param chargeStrategy Int //策略
     * @param startTime Int      //定时时间
     * @param length Int         //时间长度
     */
    fun toBleChargeAppointment2012(
        pileCode: String,
        switchValue: Int,
        chargeStrategy: Int,
        startTime: Int,
        length: Int
    ) {
        val cmd2005 =
            BleDataConversion.createSendCMD2012(pileCode, switchValue, chargeStrategy, startTime, length)
        // This sends the 2012 frame, whose reply is handled by the 2012 branch of notifyData.
        NicBleManager.startWrite(cmd2005)
    }

    fun myCarList(deviceCode: String) {
        quickLaunch {
            request {
                repository.myCarList()
            }
            onSuccess {
                // Cars are ordered by defaultCar, highest first, so the default car leads. A null
                // response posts null.
                carListLiveData.postValue(it?.sortedByDescending { carBean -> carBean.defaultCar }
                    ?.toMutableList())
                // Pile detail is requested only when none has been loaded. The same check runs
                // after a failure, so detail loads whether or not the car list arrives.
                if (pileDetailLiveData.value == null) {
                    pileDetail(deviceCode)
                }
            }
            onException {
                parseHttpException(it, false)
                if (pileDetailLiveData.value == null) {
                    pileDetail(deviceCode)
                }
            }
        }
    }

    fun noFeelingList() {
        quickLaunch {
            request {
                repository.noFeelingList()
            }
            onSuccess {
                // No-feel charging is stopped before its saved list is rewritten and started again
                // afterwards. The same MAC reversal applies here.
                NoFeelChargeManager.stopNoFeelingCharge()
                val arrayList = ArrayList<NoFeeling>()
                it?.forEach { bean ->
                    if (bean.protocolType == ProtocolType.PT_HMS_UNPACK.value) {
                        val split = bean.macAddress.split(":").toMutableList()
                        split.reverse()
                        bean.macAddress = split.joinToString(":")
                    }
                    arrayList.add(bean)
                }
                MMKVHelper.setNoFeelingList(arrayList)
                NoFeelChargeManager.startNoFeelingCharge()
            }
            onException {
                // On failure the list is not rewritten, but startNoFeelingCharge is still called.
                NoFeelChargeManager.startNoFeelingCharge()
            }
        }
    }
}
