/*
 * Backs an offline device screen that talks to a charging pile over Bluetooth and, for
 * enable/disable, over HTTP. Creating the view model registers it as a Bluetooth observer, and
 * onCleared unregisters it. Each incoming notification is turned into a hex string, routed by its
 * command code, and posted to one of the LiveData fields. Outgoing stop and forbid commands are
 * built from snCode and written through NicBleManager, so initSNCode must run first.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

class DeviceMainOfflineViewModel : MyBaseViewModel<HttpRepository>(), Observer {

    val bleConnectLiveData = MutableLiveData<Resource<Boolean>>()

    /**
     * Set only by initSNCode; reading it earlier, in a send or a 1005 notification, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var snCode: String

    //停止充电成功
    val chargeBleStopLiveData = MutableLiveData<Boolean>()

    // 枪状态
    val pileStateLiveData = MutableLiveData<Int>()

    //禁用状态
    val deviceForbidLiveData = MutableLiveData<Boolean>()

    /**
     * Paired with deleteObserver in onCleared, so callbacks stop once the view model is cleared.
     */
    init {
        //注册蓝牙回调
        ObserverManager.getInstance().addObserver(this)
    }

    fun initSNCode(snCode: String) {
        this.snCode = snCode
    }


    override fun connectedSuccess() {
        // postValue can be called from any thread, so these callbacks need not run on the main
        // thread.
        bleConnectLiveData.postValue(Resource.success(true))
    }

    override fun connectedFail(message: String) {

    }

    override fun disConnected(bleDevice: BleDevice) {
        bleConnectLiveData.postValue(Resource.failure("蓝牙连接断开"))

    }

    override fun writeData(data: ByteArray?) {
    }

    override fun notifyData(data: ByteArray?) {
        val hexString = HexUtils.formatHexString(data, true)
        Log.i("数据", "桩体响应：${hexString}")
        // Only codes 1005, 2003 and 2007 are handled; any other code is ignored.
        when (BleDataConversion.parseBleDataCMD(hexString)) {

            //枪状态
            1005 -> {
                // Only gun-state frames are checked against this pile's serial code; 2003 and 2007
                // results are posted whatever their source.
                if (BleDataConversion.isHexContainsSnCode(hexString, snCode)) {
                    val pileState = BleDataConversion.parseReceiveCMD1005(hexString)
                    Log.i("数据", "枪状态：${pileState}")
                    pileStateLiveData.postValue(pileState)
                }
            }

            //充电请求
            2003 -> {
                val data = BleDataConversion.parseReceiveCMD2003(hexString)
                chargeBleStopLiveData.postValue(data)
            }

            //禁用状态
            2007 -> {
               val data = BleDataConversion.parseReceiveCMD2007(hexString)
                deviceForbidLiveData.postValue(data)
            }

            else -> {

            }
        }
    }

    /**
     * 停止充电
     */
    fun stopChargeBle() {
        val send = BleDataConversion.createSendCMD2003(snCode, 0, 0, 0)
        NicBleManager.startWrite(send)
    }

    /**
     * 禁用状态
     */
    fun personalPileForbidForBle(isForbid: Boolean) {
        val send = BleDataConversion.createSendCMD2007(snCode, isForbid)
        NicBleManager.startWrite(send)
    }

    //命令禁用/启用
    fun personalPileForbid(deviceId: String,isForbid: Int,isBluetoothOperator: Int = 1) {
        // onSuccess is empty, so no result reaches the UI; failures go to parseHttpException with
        // false.
        quickLaunch<String> {
            request { repository.personalPileForbid(deviceId, isForbid, isBluetoothOperator, System.currentTimeMillis()) }
            onSuccess {
            }
            onException { parseHttpException(it, false) }
        }
    }

    /**
     *  更新桩禁用状态，本地缓存中对应的桩也要更新
     */
    fun updateLocalNicList(pile: PersonalPile) {
        val nicList = MMKVHelper.nicList
        // An empty cache is left untouched and is not written back.
        if (nicList.isNotEmpty()) {
            nicList.forEach {
                if (pile.deviceId == it.deviceId) {
                    it.isForbid = pile.isForbid
                }
            }
            // Entries were changed in place, so the whole list is written back to persist every
            // deviceId match.
            MMKVHelper.nicList = nicList
        }
    }

    override fun writeFailureObserver(exception: BleException) {
    }

    override fun onCleared() {
        ObserverManager.getInstance().deleteObserver(this)
        super.onCleared()
    }
}
