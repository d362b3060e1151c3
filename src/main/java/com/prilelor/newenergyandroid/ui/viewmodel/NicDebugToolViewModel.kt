/*
 * Sends debug queries and settings for two parameters of command 2009 (modes 29 and 34) to the
 * charging pile over BLE and publishes the parsed replies. It also sends two debug settings over
 * HTTP and publishes the results. The view model registers itself as a BLE observer when created.
 * Each query or set call records a mode and a request type, then writes the command. notifyData
 * uses those recorded fields to pick the parser for the reply. Only the most recent call is
 * tracked, so replies must arrive in step with their requests.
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
import com.prilelor.newenergyandroid.model.NicCCBreakTimeSetRO
import com.prilelor.newenergyandroid.model.NicParseSetRO
import com.prilelor.newenergyandroid.model.Resource

class NicDebugToolViewModel : MyBaseViewModel<HttpRepository>(), Observer {
    /**
     * Both the mode-29 and mode-34 query replies post here, so an observer cannot tell the mode
     * from the value alone.
     */
    val debugQueryLiveData = MutableLiveData<Pair<Int, Int>>()
    /**
     * Holds the parsed result of setting replies for both modes.
     */
    val debugSetLiveData = MutableLiveData<Int>()
    val ccTimeLiveData = MutableLiveData<Resource<String>>()
    val parseLiveData = MutableLiveData<Resource<String>>()

    //当前请求类型：0=查询 1=设置
    private var param2009Type = 0

    //当前请求模式：29=相电流  34=CC断线
    private var param2009Mode = 0

    /**
     * Registering in init means the instance receives BLE callbacks from construction until
     * onCleared.
     */
    init {
        ObserverManager.getInstance().addObserver(this)
    }

    /**
     * Unregistering here pairs with init; without it the manager would keep calling a cleared view
     * model.
     */
    override fun onCleared() {
        ObserverManager.getInstance().deleteObserver(this)
        super.onCleared()
    }

    /**
     * CC断线查询
     */
    fun queryCC() {
        // The mode and type are set before the write so that notifyData can route the reply. They
        // keep these values until the next query or set call.
        param2009Mode = 34
        param2009Type = 0
        val sendCMD2009Query =
            BleDataConversion.createSendCMD2009Query(NicBleManager.pileCode, param2009Mode)
        NicBleManager.startWrite(sendCMD2009Query)
    }

    /**
     * CC断线设置
     */
    fun setCC(value: Int) {
        param2009Mode = 34
        param2009Type = 1
        val sendCMD2009Setting =
            BleDataConversion.createSendCMD2009Setting34(NicBleManager.pileCode, value)
        NicBleManager.startWrite(sendCMD2009Setting)
    }

    /**
     * 相电流查询
     */
    fun queryPhaseElectricity() {
        param2009Mode = 29
        param2009Type = 0
        val sendCMD2009Query =
            BleDataConversion.createSendCMD2009Query(NicBleManager.pileCode, param2009Mode)
        NicBleManager.startWrite(sendCMD2009Query)
    }

    /**
     * 相电流设置
     */
    fun setPhaseElectricity(value: Int) {
        param2009Mode = 29
        param2009Type = 1
        val sendCMD2009Setting =
            BleDataConversion.createSendCMD2009Setting29(NicBleManager.pileCode, value)
        NicBleManager.startWrite(sendCMD2009Setting)
    }

    /**
     * Converts the bytes to a hex string, reads the command code from it and handles only code
     * 2009. The reply is routed by the last recorded mode and type. For example, queryCC followed
     * by setPhaseElectricity before the CC reply arrives sets mode 29 and type 1, so the CC query
     * reply is parsed as a phase current setting.
     */
    override fun notifyData(byteArray: ByteArray?) {
        val readString = HexUtils.formatHexString(byteArray, true)
        when (BleDataConversion.parseBleDataCMD(readString)) {
            2009 -> {
                // Mode 0, the value before any call, matches neither branch, so a 2009 reply that
                // arrives first is dropped.
                when (param2009Mode) {
                    29 -> {
                        if (param2009Type == 0) {
                            doPhaseElectricityQuery(readString)
                        } else {
                            doPhaseElectricitySetting(readString)
                        }
                    }
                    34 -> {
                        if (param2009Type == 0) {
                            doCCQuery(readString)
                        } else {
                            doCCSetting(readString)
                        }
                    }
                }
            }
        }
    }

    private fun doPhaseElectricityQuery(readString: String) {
        // Parsed with the same argument 4 as doCCQuery, so the two query handlers do identical
        // work.
        val parseReceiveCMD2009Query = BleDataConversion.parseReceiveCMD2009Query(readString, 4)
        debugQueryLiveData.postValue(parseReceiveCMD2009Query)
    }

    private fun doPhaseElectricitySetting(readString: String) {
        val parseReceiveCMD2009Setting =
            BleDataConversion.parseReceiveCMD2009Setting(readString)
        debugSetLiveData.postValue(parseReceiveCMD2009Setting)
    }

    private fun doCCQuery(readString: String) {
        val parseReceiveCMD2009Query = BleDataConversion.parseReceiveCMD2009Query(readString, 4)
        debugQueryLiveData.postValue(parseReceiveCMD2009Query)
    }

    private fun doCCSetting(readString: String) {
        val parseReceiveCMD2009Setting =
            BleDataConversion.parseReceiveCMD2009Setting(readString)
        debugSetLiveData.postValue(parseReceiveCMD2009Setting)
    }


    /**
     * These Observer callbacks are empty, so connection, write and write-failure events change no
     * LiveData here.
     */
    override fun connectedSuccess() {

    }

    override fun writeData(byteArray: ByteArray?) {
    }

    override fun connectedFail(message: String) {
    }

    override fun writeFailureObserver(exception: BleException) {
    }

    override fun disConnected(bleDevice: BleDevice) {
    }

    /**
     * 研发调试CC时间
     */
    fun ccTimeSetting(time: Int, deviceId: String, isBluetoothOnline: Int) {
        // Runs the repository call and then posts exactly one Resource to ccTimeLiveData: success
        // wraps the returned string, and any exception becomes a failure built from
        // parseHttpException.
        quickLaunch {
            request {
                // The request object takes the current time in milliseconds as its last field, so
                // it is stamped each time the call is made.
                repository.nicCCBreakTimeUpdate(
                    NicCCBreakTimeSetRO(
                        time,
                        deviceId,
                        isBluetoothOnline,
                        System.currentTimeMillis()
                    )
                )
            }
            onSuccess {
                this@NicDebugToolViewModel.ccTimeLiveData.postValue(Resource.success(it))
            }
            onException {
                this@NicDebugToolViewModel.ccTimeLiveData.postValue(
                    Resource.failure(
                        this@NicDebugToolViewModel.parseHttpException(
                            it, false
                        )
                    )
                )
            }
        }
    }

    /**
     * 研发调试模式
     */
    fun nicParseSet(parse: Int, deviceId: String, isBluetoothOnline: Int) {
        // Follows the same request, success and exception pattern as ccTimeSetting, but posts to
        // parseLiveData.
        quickLaunch {
            request {
                repository.nicParseUpdate(
                    NicParseSetRO(
                        parse,
                        deviceId,
                        isBluetoothOnline,
                        System.currentTimeMillis()
                    )
                )
            }
            onSuccess {
                this@NicDebugToolViewModel.parseLiveData.postValue(Resource.success(it))
            }
            onException {
                this@NicDebugToolViewModel.parseLiveData.postValue(
                    Resource.failure(
                        this@NicDebugToolViewModel.parseHttpException(
                            it, false
                        )
                    )
                )
            }
        }
    }
}
