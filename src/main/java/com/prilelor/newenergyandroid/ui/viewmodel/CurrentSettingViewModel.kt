/*
 * Lets a screen read and change a charging pile's current over Bluetooth, read its pile
 * information, and report a current change to the server. Outgoing commands are built by
 * BleDataConversion and written through NicBleManager. Replies come back asynchronously through
 * notifyData, because the view model registers itself with ObserverManager when created and
 * unregisters in onCleared. Both current requests use command 2009, so device2009Type records
 * which one was sent last. That flag decides how the reply is parsed and which LiveData receives
 * it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BlePileInfo
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.NicCurrentSetRO
import com.prilelor.newenergyandroid.model.Resource

class CurrentSettingViewModel : MyBaseViewModel<HttpRepository>(), Observer {
    /**
     * Holds the server result: success carries the response string, or "" when it is null, and
     * failure carries the parsed HTTP exception.
     */
    val nicCurrentLiveData = MutableLiveData<Resource<String>>()
    val blePileInfoLiveData = MutableLiveData<BlePileInfo>()
    /**
     * Receives the parsed reply to a 2009 setting command, while device2009QueryLiveData receives
     * the parsed reply to a 2009 query.
     */
    val device2009LiveData = MutableLiveData<Int>()
    val device2009QueryLiveData = MutableLiveData<Pair<Int, Int>>()

    /**0是查询，1是设置**/
    private var device2009Type = 0

    /**
     * Registration must happen here so that notifyData gets every notification for as long as the
     * view model lives.
     */
    init {
        ObserverManager.getInstance().addObserver(this)
    }

    /**
     * Unregistering before super.onCleared stops a cleared view model from still posting Bluetooth
     * replies.
     */
    override fun onCleared() {
        ObserverManager.getInstance().deleteObserver(this)
        super.onCleared()
    }


    /**
     * The mode flag is set before the write because the reply arrives later in notifyData and is
     * parsed according to the flag.
     */
    fun queryBleCurrent() {
        /******************发送2009命令******************/
        device2009Type = 0
        val createSendCMD2009Query =
            BleDataConversion.createSendCMD2009Query(NicBleManager.getPileCode(), 23)
        NicBleManager.startWrite(createSendCMD2009Query)
    }

    fun currentSetting(current: Int, deviceId: String, isBluetoothOnline: Int) {
        // The current is multiplied by 1000 before upload, so 16 becomes 16000, along with the
        // device id, the online flag and the current time in milliseconds.
        quickLaunch {
            request {
                repository.nicCurrentUpdate(
                    NicCurrentSetRO(
                        current * 1000,
                        deviceId,
                        isBluetoothOnline,
                        System.currentTimeMillis()
                    )
                )
            }

            onSuccess {
                nicCurrentLiveData.postValue(Resource.success(it ?: ""))
            }
            onException {
                val parseHttpException = parseHttpException(it, false)
                nicCurrentLiveData.postValue(Resource.failure(parseHttpException))
            }
        }
    }

    /**
     * Uses the same scaling as currentSetting, so 32 is written as 32000, and sets the flag to 1
     * so the 2009 reply is parsed as a setting result.
     */
    fun toBleCurrentSetting(current: Int) {
        /******************发送2009命令******************/
        device2009Type = 1
        var createSendCMD2009Setting23 = BleDataConversion.createSendCMD2009Setting23(
            NicBleManager.getPileCode(),
            current * 1000
        )
        NicBleManager.startWrite(createSendCMD2009Setting23)
    }

    fun toBleVersion() {
        /******************发送1001命令******************/
        var createSendCMD1001 = BleDataConversion.createSendCMD1001(NicBleManager.getPileCode())
        NicBleManager.startWrite(createSendCMD1001)
    }

    /**
     * Converts the bytes to a hex string, and the command code read from it picks the parser.
     * Codes other than 1011 and 2009 are ignored, and a 1011 reply is posted as BlePileInfo.
     */
    override fun notifyData(byteArray: ByteArray?) {
        val cmdString = HexUtils.formatHexString(byteArray, true)
        when (BleDataConversion.parseBleDataCMD(cmdString)) {
            1011 -> {
                val reveiveCMD1001ALL = BleDataConversion.parseReceiveCMD1001All(cmdString)
                blePileInfoLiveData.postValue(reveiveCMD1001ALL)
            }

            2009 -> {
                when (device2009Type) {
                    0 -> {
                        val parseReceiveCMD2009Query =
                            BleDataConversion.parseReceiveCMD2009Query(cmdString)
                        device2009QueryLiveData.postValue(parseReceiveCMD2009Query)
                    }

                    else -> {
                        val parseReceiveCMD2009Setting =
                            BleDataConversion.parseReceiveCMD2009Setting(cmdString)
                        device2009LiveData.postValue(parseReceiveCMD2009Setting)
                    }
                }

            }
        }
    }

    /**
     * The view model ignores connection and write events and only reacts to notified data.
     */
    override fun connectedSuccess() {
    }

    override fun disConnected(bleDevice: BleDevice) {
    }

    override fun connectedFail(message: String) {
    }

    override fun writeData(byteArray: ByteArray?) {
    }

    override fun writeFailureObserver(exception: BleException) {
    }

}
