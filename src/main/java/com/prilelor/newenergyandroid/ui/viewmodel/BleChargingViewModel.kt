/*
 * Drives a charging session over BLE. It registers itself with ObserverManager at construction,
 * sends command frames through NicBleManager, and turns incoming frames into LiveData values.
 * notifyData reads the command code of each frame and routes the 1005, 1006 and 2003 replies to
 * separate LiveData. loopGetChargeInfo polls by sending a 1006 request on a Timer. onCleared
 * unregisters the observer and cancels that Timer.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BleChargingInfo
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.HttpRepository

import java.util.Timer
import java.util.TimerTask

class BleChargingViewModel : MyBaseViewModel<HttpRepository>(), Observer {
    /**
     * Set by loopGetChargeInfo and cancelled by cancelGetChargeInfo or onCleared.
     */
    private var timer: Timer? = null
    val chargeInfoLiveData = MutableLiveData<BleChargingInfo>()
    val chargeBleLiveData = MutableLiveData<Int>()
    val chargeBleStopLiveData = MutableLiveData<Boolean>()

    /**
     * The observer is registered from construction, so frames can arrive before any polling
     * starts; onCleared removes it.
     */
    init {
        ObserverManager.getInstance().addObserver(this)
    }

    override fun connectedFail(message: String) {

    }

    override fun connectedSuccess() {
    }

    override fun notifyData(byteArray: ByteArray?) {
        // Frames are handled as a hex string, and frames whose code is not 1005, 1006 or 2003 are
        // ignored.
        val cmd = HexUtils.formatHexString(byteArray, true)
        // Dispatch the received frame by its BLE command code
        when (BleDataConversion.parseBleDataCMD(cmd)){
            1005->{
                val parseReceiveCMD1005 = BleDataConversion.parseReceiveCMD1005(cmd)
                chargeBleLiveData.postValue(parseReceiveCMD1005)
            }
            1006->{
                val bleChargingInfo = BleDataConversion.parseReceiveCMD1006(cmd)
                // A null parse result is not posted, so observers keep the last charging info they
                // received.
                if (bleChargingInfo!=null){
                    chargeInfoLiveData.postValue(bleChargingInfo)
                }

            }
            2003->{
                val parseReceiveCMD2003 = BleDataConversion.parseReceiveCMD2003(cmd)
                chargeBleStopLiveData.postValue(parseReceiveCMD2003)
            }
        }

    }

    override fun onCleared() {
        ObserverManager.getInstance().deleteObserver(this)
        timer?.cancel()
        super.onCleared()
    }

    override fun disConnected(bleDevice: BleDevice) {

    }

    override fun writeData(byteArray: ByteArray?) {

    }

    fun stopChargeBle(pileCode:String){
        // Builds a 2003 frame with pileCode and three zero fields; the matching 2003 reply reaches
        // chargeBleStopLiveData through notifyData.
        val sendCMD2003 = BleDataConversion.createSendCMD2003(pileCode, 0, 0, 0)
        NicBleManager.startWrite(sendCMD2003)
    }
    fun loopGetChargeInfo(pileCode:String){
        timer = Timer()
        // The task runs on the Timer's own thread, first after 100 ms and then every 5000 ms, each
        // time writing a fresh 1006 request.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val sendCM1006 = BleDataConversion.createSendCM1006(pileCode)
                NicBleManager.startWrite(sendCM1006)
            }
        }, 100, 5000)
    }
    fun cancelGetChargeInfo(){
        // A cancelled Timer cannot be scheduled again, so polling restarts only through
        // loopGetChargeInfo, which creates a new Timer.
        timer?.cancel()
    }

    override fun writeFailureObserver(exception: BleException) {

    }

    fun toInit() {

    }

}
