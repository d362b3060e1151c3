/*
 * ViewModel that drives no-feeling (plug-and-charge) settings over both BLE and HTTP. Creating it
 * registers it with ObserverManager, and onCleared removes it. Of the BLE callbacks, only
 * notifyData does anything: it turns command-2009 frames into device2009LiveData. bleSetting
 * writes the matching 2009 command through NicBleManager. noFeelingSet and plugChargeSet send
 * requests through quickLaunch and post a Resource result. noFeelingList rewrites the stored
 * device list while NoFeelChargeManager is stopped.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.NoFeeling
import com.prilelor.newenergyandroid.model.NoFeelingRO
import com.prilelor.newenergyandroid.model.PlugChargeRO
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

class NoFeelingViewModel : MyBaseViewModel<HttpRepository>(), Observer {

    /**
     * Gets Resource.success(true) when the noFeelingSet request succeeds, or a failure carrying
     * the parsed error message.
     */
    val noFeelingLiveData = MutableLiveData<Resource<Boolean>>()
    /**
     * Holds the status value parsed from the device's 2009 notification.
     */
    val device2009LiveData = MutableLiveData<Int>()
    val plugChargeLiveData = MutableLiveData<Resource<Boolean>>()

    init {
        // Registering in init means each instance gets BLE callbacks from creation until
        // onCleared, where deleteObserver stops the manager from calling a cleared ViewModel.
        ObserverManager.getInstance().addObserver(this)
    }

    override fun onCleared() {
        ObserverManager.getInstance().deleteObserver(this)
        super.onCleared()
    }

    override fun connectedSuccess() {

    }

    override fun writeData(byteArray: ByteArray?) {

    }

    override fun notifyData(byteArray: ByteArray?) {
        val hex = HexUtils.formatHexString(byteArray, true)
        // Frames whose command is not 2009 are dropped.
        if (BleDataConversion.parseBleDataCMD(hex) == 2009) {
            val status = BleDataConversion.parseReceiveCMD2009Setting(hex)
            // postValue is used because it may be called off the main thread, which setValue does
            // not allow.
            device2009LiveData.postValue(status)
        }
    }

    override fun connectedFail(message: String) {

    }

    override fun writeFailureObserver(exception: BleException) {

    }

    override fun disConnected(bleDevice: BleDevice) {

    }

    fun bleSetting(switchValue: Int) {
        // The target pile is whatever NicBleManager.pileCode holds at call time.
        val order = BleDataConversion.createSendCMD2009Setting30(
            NicBleManager.pileCode,
            switchValue
        )
        NicBleManager.startWrite(order)
    }

    fun noFeelingSet(deviceId: String, isNoFeelCharge: Int) {
        val setRO = NoFeelingRO(deviceId, isNoFeelCharge)
        quickLaunch {
            request {
                repository.noFeelingSet(setRO)
            }
            onSuccess {
                noFeelingLiveData.postValue(Resource.success(true))
            }
            onException {
                val errorMsg = parseHttpException(it, false)
                noFeelingLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }

    fun plugChargeSet(deviceId: String, identityAuthentication: Boolean, isBluetoothOnline: Int) {
        val setRO = PlugChargeRO(
            identityAuthentication,
            deviceId,
            isBluetoothOnline,
            System.currentTimeMillis()
        )
        quickLaunch {
            request {
                repository.plugChargeSet(setRO)
            }
            onSuccess {
                plugChargeLiveData.postValue(Resource.success(true))
            }
            onException {
                val errorMsg = parseHttpException(it, false)
                plugChargeLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }

    fun noFeelingList() {
        quickLaunch {
            request {
                repository.noFeelingList()
            }
            onSuccess { data ->
                NoFeelChargeManager.stopNoFeelingCharge()
                val noFeelingList = mutableListOf<NoFeeling>()
                data?.forEach { item ->
                    // MAC address byte order is reversed for this protocol type
                    if (item.protocolType ==
                        ProtocolType.PT_HMS_UNPACK.value
                    ) {
                        // Reverses the octet order. For example, "AA:BB:CC" becomes "CC:BB:AA".
                        val list = item.macAddress.split(":")
                        item.macAddress = list.reversed().joinToString(":")
                    }
                    noFeelingList.add(item)
                }
                // Other items are stored as received. If data is null, an empty list is stored.
                MMKVHelper.setNoFeelingList(noFeelingList)
                NoFeelChargeManager.startNoFeelingCharge()
            }
            onException {
                // The stored list is left unchanged on failure, but charging is still started.
                NoFeelChargeManager.startNoFeelingCharge()
            }
        }
    }

}
