/*
 * Runs one Wi-Fi setup attempt for a charging pile and waits about a minute for its outcome. The
 * outcome comes from notifyData when a BLE command 2002 reply is parsed, or in mode 1 from polling
 * the server every fifth second. doWork then reports the outcome to the server, clears the BLE
 * Wi-Fi UUID and removes the observer, and returns the result as output data.
 */
package com.prilelor.newenergyandroid.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.ServiceFactory
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.orhanobut.logger.Logger

@SuppressLint("RestrictedApi")
class BleWifiWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), Observer {
    private lateinit var wifiSSID: String
    private lateinit var wifiPassword: String
    private lateinit var deviceId: String
    /**
     * Countdown in seconds. Each loop pass decrements it first, and -1 is checked at the top of
     * the next pass, so a timeout takes about 61 seconds.
     */
    private var remainingTime = 60

    //1无网设置，0有网连接设置
    private var mode : Int  = 0
    /**
     * -1 means no outcome yet. Both notifyData and the mode-1 poll write it, and any other value
     * ends the loop.
     */
    private var wifiResult : Int = -1
    init {
        // Registering at construction lets BLE replies count from the first pass. Both exits of
        // doWork remove the observer again.
        ObserverManager.getInstance().addObserver(this)
    }

    override suspend fun doWork(): Result {
        mode = inputData.getInt("BUNDLE_WIFI_SET_MODE",0)
        deviceId = inputData.getString("BUNDLE_DEVICE_ID") ?: ""
        wifiSSID = inputData.getString("BUNDLE_WIFI_SSID") ?: ""
        wifiPassword = inputData.getString("BUNDLE_WIFI_PASSWORD") ?: ""
        while (true) {
            // On timeout, the server gets wifiSetResult 2 with status 0, network errors are only
            // logged, and 2 is returned.
            if (remainingTime == -1){
                val perSettingUpdateRO = PersonalPileBasicSettingRO(deviceId,
                    wifiSsid = wifiSSID,
                    wifiPassword = wifiPassword,
                    wifiName = wifiSSID,
                    wifiSetType = 1,
                    wifiSetStatus = 0,
                    wifiSetResult = 2)
                try {
                    ServiceFactory.apiService.personalPileBasicSettingUpdate(perSettingUpdateRO)
                }catch (e: Exception){
                    Logger.i("wifi设置提交，网络异常" + e.message)
                }
                ObserverManager.getInstance().deleteObserver(this)
                NicBleManager.setWifiUUID(null)
                return Result.success(workDataOf("BUNDLE_WIFI_SET_RESULT" to 2))
            }
            remainingTime--
            sleep()
            // Progress carries the countdown plus the inputs, so whoever watches the work can show
            // the timer for this device and network.
            val progress = workDataOf("BUNDLE_TIME_COUNTER" to remainingTime,
                "BUNDLE_DEVICE_ID" to deviceId,"BUNDLE_WIFI_SSID" to wifiSSID,"BUNDLE_WIFI_PASSWORD" to wifiPassword)
            setProgressAsync(progress)
            if (mode == 1){
                // Starting from 60, polls happen at 55, 50 … 0, twelve in all. A reply with
                // wifiSetResult 2 leaves wifiResult at -1, and any other reply copies its fail
                // reason.
                if (remainingTime % 5 == 0){
                    try {
                        val perSetRsp = ServiceFactory.apiService.personalPileBasicSetting(deviceId)
                        perSetRsp.data?.let {
                            if (it.wifiSetResult != 2){
                                wifiResult = it.wifiSetFailReason
                            }
                        }
                    }catch (e: Exception){
                        Logger.i("wifi设置查询，网络异常" + e.message)
                    }
                }
            }
            if (wifiResult != -1){
                break
            }
        }
        // Credentials are cached locally only when the result is 0 in mode 0.
        if (wifiResult == 0 && mode == 0){
            MMKVHelper.setWifiData(wifiSSID,wifiPassword)
        }
        // Only 0 counts as success. Every other code is sent as status 0, with the raw code as
        // wifiSetResult.
        val status = if (wifiResult == 0){
            1
        }else{
            0
        }
        val perSettingUpdateRO = PersonalPileBasicSettingRO(deviceId,
            wifiSsid = wifiSSID,
            wifiPassword = wifiPassword,
            wifiName = wifiSSID,
            wifiSetType = 1,
            wifiSetStatus = status,
            wifiSetResult = wifiResult)
        try {
            ServiceFactory.apiService.personalPileBasicSettingUpdate(perSettingUpdateRO)
        }catch (e: Exception){
            Logger.i("wifi设置提交，网络异常" + e.message)
        }

        NicBleManager.setWifiUUID(null)
        ObserverManager.getInstance().deleteObserver(this)
        return Result.success(workDataOf("BUNDLE_WIFI_SET_RESULT" to wifiResult))
    }

    override fun notifyData(byteArray: ByteArray?) {
        val hexStr = HexUtils.formatHexString(byteArray, true)
        // Notifications with any other command are ignored. The parsed 2002 value ends the doWork
        // loop at its next check.
        val cmd = BleDataConversion.parseBleDataCMD(hexStr)
        if (cmd == 2002){
            val result = BleDataConversion.parseReceiveCMD2002(hexStr)
            Logger.i("wifi设置结果" + result)
            wifiResult = result
        }
    }

    override fun writeData(byteArray: ByteArray?) {

    }

    override fun writeFailureObserver(exception: BleException) {

    }

    override fun disConnected(bleDevice: BleDevice) {

    }

    override fun connectedFail(message: String) {

    }

    override fun connectedSuccess() {

    }
    /**
     * An interrupt only prints the stack trace, so the countdown carries on.
     */
    private fun sleep(millisecond: Long = 1000L) {
        try {
            Thread.sleep(millisecond, 0)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
