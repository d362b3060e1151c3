/*
 * Asks the charging pile for its fault codes over BLE with command 1011 and publishes the parsed
 * list. The view model registers as a BLE observer in init and unregisters in onCleared.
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

class NicDoctorViewModel : MyBaseViewModel<HttpRepository>(), Observer {
    val faultListLiveData = MutableLiveData<ArrayList<Int>>()

    init {
        ObserverManager.getInstance().addObserver(this)
    }

    override fun onCleared() {
        ObserverManager.getInstance().deleteObserver(this)
        super.onCleared()
    }

    /**
     * 故障查询
     */
    fun queryFault() {
        // Uses NicBleManager.pileCode as it stands at the time of the call.
        val sendCMD1011 =
            BleDataConversion.createSendCMD1011(NicBleManager.pileCode)
        NicBleManager.startWrite(sendCMD1011)
    }

    /**
     * No request state is kept, so any reply with code 1011 is published, even one not triggered
     * by queryFault. Each reply replaces the previous list.
     */
    override fun notifyData(byteArray: ByteArray?) {
        val readString = HexUtils.formatHexString(byteArray, true)
        when (BleDataConversion.parseBleDataCMD(readString)) {
            1011 -> {
                val list = BleDataConversion.parseReceiveCMD1011(readString)
                faultListLiveData.postValue(list)
            }
        }
    }

    /**
     * The remaining callbacks are empty, so connection and write events produce no update.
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
}
