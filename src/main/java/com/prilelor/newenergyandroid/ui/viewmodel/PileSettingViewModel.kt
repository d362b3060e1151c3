/*
 * Connects the pile settings screen to the charging pile over two channels: Bluetooth and HTTP.
 * Bluetooth commands are built by BleDataConversion and written through NicBleManager, and their
 * replies come back in notifyData, which this object receives as an Observer registered in init
 * and removed in onCleared. Network calls go through quickLaunch against the repository, and most
 * of them post a Resource success or failure to their own LiveData. personalPileForbid picks
 * between caching the forbid state locally and calling the server, depending on connectivity and
 * how the call was made.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.carlt.networklibs.utils.NetworkUtils
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.NicForbid
import com.prilelor.newenergyandroid.model.NicUpgradeRO
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

class PileSettingViewModel : MyBaseViewModel<HttpRepository>(), Observer {

    /**
     * Each Resource field carries one network operation's result, except deviceBleForbidLiveData,
     * which only the 2007 Bluetooth reply in notifyData fills.
     */
    val basicSettingLiveData = MutableLiveData<Resource<PersonalPileBasicSettingRsp>>()
    val updateBasicSettingLiveData = MutableLiveData<Resource<String>>()
    val deviceBleForbidLiveData = MutableLiveData<Resource<String>>()
    val deviceNetForbidLiveData = MutableLiveData<Resource<String>>()
    val deviceDelLiveData = MutableLiveData<Resource<String>>()

    /**
     * Set to an empty string only when nicUpdate succeeds; a failed upgrade request leaves it
     * unchanged.
     */
    val updateLiveData = MutableLiveData<String>()

    /**
     * versionLiveData, restartLiveData, deviceTestLiveData and device2009LiveData are fed only
     * from notifyData, after the matching Bluetooth command has been written.
     */
    val versionLiveData = MutableLiveData<String>()

    val restartLiveData = MutableLiveData<String>()

    val deviceTestLiveData = MutableLiveData<String>()

    val device2009LiveData = MutableLiveData<Int>()

    init {
        // 注册设备监听者
        ObserverManager.instance.addObserver(this)
    }

    override fun onCleared() {
        // 移除设备监听者
        ObserverManager.instance.deleteObserver(this)
        // The observer is removed before the base cleanup runs, so this ViewModel is no longer
        // registered with ObserverManager once it is cleared.
        super.onCleared()
    }

    override fun connectedSuccess() {


    }

    override fun connectedFail(message: String) {

    }

    override fun disConnected(bleDevice: BleDevice) {

    }

    override fun writeFailureObserver(exception: BleException) {

    }

    override fun writeData(byteArray: ByteArray?) {

    }

    override fun notifyData(byteArray: ByteArray?) {
        // The raw reply is turned into a hex string (second argument true), and every parser below
        // reads that same string.
        val data = HexUtils.formatHexString(byteArray, true)
        // Only the five listed command codes are handled; any other code falls into the empty else
        // and is ignored. postValue is used because LiveData accepts it from a non-main thread.
        when (BleDataConversion.parseBleDataCMD(data)) {
            1001 -> {
                val version = BleDataConversion.parseReceiveCMD1001(data)
                versionLiveData.postValue(version)
            }
            1010 -> {
                val test = BleDataConversion.parseReceiveCMD1010(data)
                deviceTestLiveData.postValue(test)
            }
            2007 -> {
                val isSuccess = BleDataConversion.parseReceiveCMD2007(data)
                if (isSuccess) {
                    deviceBleForbidLiveData.postValue(Resource.success(""))
                } else {
                    // A 2007 reply answers personalPileForbidForBle, so its result goes to
                    // deviceBleForbidLiveData and not to deviceNetForbidLiveData.
                    deviceBleForbidLiveData.postValue(Resource.failure("设置失败"))
                }
            }
            2008 -> {
                val test = BleDataConversion.parseReceiveCMD2008(data)
                restartLiveData.postValue(test)
            }
            2009 -> {
                // The Setting48 and Setting49 writes below both get a 2009 reply, and each is
                // posted here as one Int.
                val setting = BleDataConversion.parseReceiveCMD2009Setting(data)
                device2009LiveData.postValue(setting)
            }
            else -> {

            }
        }
    }

    //=============================应用BLE===========================================
    fun queryFirmwareVersion(snCode: String) {
        // Fire-and-forget: the version arrives later through the 1001 branch of notifyData.
        val command6303 = BleDataConversion.createSendCMD1001(snCode)
        NicBleManager.startWrite(command6303)
    }

    fun restartDevice(snCode: String) {
        // The reply comes back as command 2008 and lands in restartLiveData.
        val command6303 = BleDataConversion.createSendCMD2008(snCode)
        NicBleManager.startWrite(command6303)
    }

    fun testDevice(snCode: String) {
        // The reply comes back as command 2010's neighbour 1010 and lands in deviceTestLiveData.
        val command6303 = BleDataConversion.createSendCMD1010(snCode)
        NicBleManager.startWrite(command6303)
    }

    fun bleGroundingProtectionSetting(pileCode: String, value: Int) {
        // The Setting49 and Setting48 commands carry the raw value as given, and their replies
        // both arrive as code 2009.
        val command6303 = BleDataConversion.createSendCMD2009Setting49(pileCode, value)
        NicBleManager.startWrite(command6303)
    }

    fun bleTrickleChargeSetting(pileCode: String, value: Int) {
        val command6303 = BleDataConversion.createSendCMD2009Setting48(pileCode, value)
        NicBleManager.startWrite(command6303)
    }

    //=============================进行网络及BLE===========================================
    fun personalPileForbid(deviceId: String, isForbid: Int, isBluetoothOperator: Int = 0) {
        // Offline Bluetooth operation: cache the forbid state locally instead of requesting
        if (!NetworkUtils.isAvailable() && isBluetoothOperator == 1) {
            // With no network and isBluetoothOperator == 1, a NicForbid with the current time is
            // saved and success is posted at once, without a request. Any other case goes to the
            // server, including no network with isBluetoothOperator 0.
            MMKVHelper.setNicForbid(
                NicForbid(
                    deviceId, isForbid, isBluetoothOperator, System.currentTimeMillis()
                )
            )
            deviceNetForbidLiveData.postValue(Resource.success(""))
            return
        }
        quickLaunch<String> {
            request {
                // The timestamp is taken when the request actually runs, not when
                // personalPileForbid is called.
                val timeStamp = System.currentTimeMillis()
                repository.personalPileForbid(
                    deviceId,
                    isForbid,
                    isBluetoothOperator,
                    timeStamp
                )
            }
            onSuccess {
                deviceNetForbidLiveData.postValue(Resource.success(""))
            }
            onException {
                // Here and in the two settings calls the second argument is false; personalPileDel
                // and nicUpdate leave it at its default.
                val message = parseHttpException(it, false)
                deviceNetForbidLiveData.postValue(Resource.failure(message))
            }
        }
    }

    fun personalPileForbidForBle(deviceCode: String, isForbid: Boolean) {
        // The result is reported asynchronously through the 2007 branch of notifyData.
        val command2007 = BleDataConversion.createSendCMD2007(deviceCode, isForbid)
        NicBleManager.startWrite(command2007)
    }

    //=============================进行网络===========================================
    fun personalPileBasicSetting(deviceId: String) {
        quickLaunch<PersonalPileBasicSettingRsp> {
            request {
                repository.personalPileBasicSetting(deviceId)
            }
            onSuccess {
                // The whole response object is posted, unlike the other success paths, which post
                // an empty string.
                basicSettingLiveData.postValue(Resource.success(it))
            }
            onException {
                val message = parseHttpException(it, false)
                basicSettingLiveData.postValue(Resource.failure(message))
            }
        }
    }

    fun updateBasicSetting(update: PersonalPileBasicSettingRO) {
        quickLaunch<String> {
            request {
                repository.personalPileBasicSettingUpdate(update)
            }
            onSuccess {
                // Whatever String the server returns is dropped, and observers only learn that the
                // call succeeded.
                updateBasicSettingLiveData.postValue(Resource.success(""))
            }
            onException {
                val message = parseHttpException(it, false)
                updateBasicSettingLiveData.postValue(Resource.failure(message))
            }
        }
    }

    fun personalPileDel(deviceId: String) {
        quickLaunch<String> {
            request {
                repository.personalPileDel(deviceId)
            }
            onSuccess {
                deviceDelLiveData.postValue(Resource.success(""))
            }
            onException {
                val message = parseHttpException(it)
                deviceDelLiveData.postValue(Resource.failure(message))
            }
        }
    }


    fun nicUpdate(deviceId: String, deviceCode: String) {
        // The ID and the code both go into a single NicUpgradeRO body.
        val update = NicUpgradeRO(deviceId, deviceCode)
        quickLaunch<String> {
            request {
                repository.nicUpgrade(update)
            }
            onSuccess {
                updateLiveData.postValue("")
            }
            onException {
                // The parsed message is not posted, so an observer of updateLiveData never sees
                // the failure.
                parseHttpException(it)
            }
        }
    }

}
