/*
 * ViewModel for a charging pile's Wi-Fi setup. It reads and updates the pile's basic settings over
 * HTTP through the repository, and sends command 2002 over BLE. It also reads the phone's own
 * Wi-Fi state and scan list. Results reach the UI only through the LiveData fields. BLE replies
 * arrive in notifyData because init registers the instance with ObserverManager; onCleared
 * unregisters it and stops any polling timer.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

import androidx.lifecycle.MutableLiveData

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRsp
import com.prilelor.newenergyandroid.model.Resource

import java.util.Timer
import java.util.TimerTask

class NicWifiViewModel : MyBaseViewModel<HttpRepository>(), Observer {


    /**
     * Posted on every successful personalPileBasicSetting call, so while loopGetWifiSet runs it
     * refreshes about every five seconds.
     */
    val basicSettingLiveData = MutableLiveData<PersonalPileBasicSettingRsp>()
    /**
     * Receives Resource.success with the server string, or Resource.failure with the message built
     * by parseHttpException.
     */
    val updateBasicSettingLiveData = MutableLiveData<Resource<String>>()

    val wifiListLiveData = MutableLiveData<List<ScanResult>>()

    /**
     * Set from every command 2002 reply, whichever of the two BLE senders triggered it.
     */
    val disconnectWifiLiveData = MutableLiveData<Int>()

    /**
     * Assigned once in init from the application context, so the ViewModel does not hold an
     * Activity context.
     */
    private var wiFiManager: WifiManager

    init {
        wiFiManager =
            CustomApplication.inst.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Must be matched by deleteObserver in onCleared, or the manager would keep this cleared
        // ViewModel and keep calling notifyData.
        ObserverManager.getInstance().addObserver(this)
    }

    override fun onCleared() {
        ObserverManager.getInstance().deleteObserver(this)
        // Stops the polling thread started by loopGetWifiSet; without it, requests would continue
        // after the screen is gone.
        timer?.cancel()
        super.onCleared()
    }

    private var timer: Timer? = null
    fun updateWifiSetting(deviceId: String) {
        // Sends wifiSetType 1 with wifiSetStatus 0 and empty strings for three fields. No success
        // or exception handler is attached, so the outcome is not published to any LiveData.
        val ro = PersonalPileBasicSettingRO(
            deviceId, null, null, null, null, null, null, "", "", "",
            wifiSetType = 1, wifiSetStatus = 0
        )
        quickLaunch {
            request {
                repository.personalPileBasicSettingUpdate(basic = ro)
            }

        }
    }

    fun loopGetWifiSet(deviceId: String) {
        // Cancelling first keeps a single poller alive. A cancelled Timer cannot be rescheduled,
        // so a fresh one is created each time.
        timer?.cancel()
        timer = Timer()
        // First run is immediate (delay 0), then every 5000 ms on the Timer's own thread. That is
        // why results go out with postValue rather than setValue.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                personalPileBasicSetting(deviceId)
            }
        }, 0, 5000)
    }

    fun cancleLoopGetWifiSet() {
        timer?.cancel()
    }

    fun personalPileBasicSetting(deviceId: String) {
        quickLaunch {
            request {
                repository.personalPileBasicSetting(deviceId = deviceId)
            }

            onSuccess {
                basicSettingLiveData.postValue(it)
            }

            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * 设置WiFi设置       CMD：2002
     */
    fun toBleWifiSetting(pileCode: String, ssid: String, passwd: String) {
        val hexString = BleDataConversion.createSendCMD2002(
            pileCode,
            open = 1,
            ssid,
            passwd
        )
        NicBleManager.startWrite(hexString)
    }

    /**
     * 断开网卡WiFi      CMD：2002
     */

    fun toBleDisconnectWifi(pileCode: String) {
        // Open flag 0 with empty SSID and password tells the pile to drop its Wi-Fi; the reply
        // comes back through notifyData.
        val hexString = BleDataConversion.createSendCMD2002(pileCode, open = 0, "", "")
        NicBleManager.startWrite(hexString)
    }

    fun updateBasicSetting(update: PersonalPileBasicSettingRO) {
        quickLaunch {
            request {
                repository.personalPileBasicSettingUpdate(basic = update)
            }

            onSuccess {
                updateBasicSettingLiveData.postValue(Resource.success(it))
            }

            onException {
                val msgTip = parseHttpException(it, false)
                updateBasicSettingLiveData.postValue(Resource.failure(msgTip))
            }
        }
    }


    override fun connectedSuccess() {

    }

    override fun connectedFail(message: String) {

    }

    override fun disConnected(bleDevice: BleDevice) {

    }

    override fun writeData(byteArray: ByteArray?) {

    }

    override fun writeFailureObserver(exception: BleException) {

    }

    override fun notifyData(byteArray: ByteArray?) {
        // The hex string is parsed twice: once for the command number, then by the matching reply
        // parser. Replies with other commands are ignored.
        val receiveStr = HexUtils.formatHexString(byteArray, true)
        val cmd = BleDataConversion.parseBleDataCMD(receiveStr)
        // 2002充电桩wifi设置
        if (cmd == 2002) {
            val wifi = BleDataConversion.parseReceiveCMD2002(receiveStr)
            disconnectWifiLiveData.postValue(wifi)
        }
    }

    fun getConnectionSSID():String{
       // The platform reports the SSID wrapped in quotes, e.g. "\"Home\"" becomes Home.
       return wiFiManager.connectionInfo.ssid.replace("\"","")

    }

    fun isWifiEnabled():Boolean{
        return wiFiManager.isWifiEnabled
    }

    fun getWifiList() {
        wifiListLiveData.postValue(getScanList())
    }

    private fun getScanList(): List<ScanResult> {
        // Returns the last scan results held by the system; no new scan is started here.
        val wifiList: List<ScanResult>? = wiFiManager.scanResults
        val searchResult: MutableList<ScanResult> = ArrayList()
        if (wifiList != null) {
            // Drops entries with empty SSID and merges duplicates by SSID. Example: A at -70 then
            // A at -50 leaves one A at -50 at the first A's index, so first-seen order is kept.
            for (i in wifiList.indices) {
                //过滤没有SSID的设备
                if (wifiList[i].SSID.isEmpty()) {
                    continue
                }
                val position = getItemPosition(
                    searchResult,
                    wifiList[i]
                )
                //去重
                if (position != -1) {
                    //选择信号好的WiFi
                    if (searchResult[position].level < wifiList[i].level) {
                        searchResult.removeAt(position)
                        searchResult.add(position, wifiList[i])
                    }
                } else {
                    searchResult.add(wifiList[i])
                }
            }
        }
        return searchResult
    }

    /**
     * 查找wifi的位置
     */
    private fun getItemPosition(wifiCache: List<ScanResult>, item: ScanResult): Int {
        // Linear search by SSID, returning -1 when the network has not been seen yet.
        for (i in wifiCache.indices) {
            if (item.SSID == wifiCache[i].SSID) {
                return i
            }
        }
        return -1
    }

}
