/*
 * Backs a charging-pile settings screen in two ways. Over HTTP, through the repository, it loads
 * the pile's basic settings and saves a charge period, posting the results to LiveData. Over BLE,
 * it writes a time-interval command to the pile. The pile's reply arrives later through the
 * Observer callbacks, and only notifyData acts on it. The view model registers with the shared
 * ObserverManager when it is constructed and unregisters in onCleared.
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
import com.prilelor.newenergyandroid.model.ChargePeriodRO
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TimeInterval
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Timestamp

class DeviceTimeIntervalViewModel : MyBaseViewModel<HttpRepository>() ,com.prilelor.newenergyandroid.ble.obs.Observer{

    val bleIntervalSetLiveData = MutableLiveData<Boolean>()
    val chargePeriodLiveData = MutableLiveData<Resource<Boolean>>()
    val basicSettingLiveData = MutableLiveData<Resource<PersonalPileBasicSettingRsp>>()

    /**
     * Registering here ties BLE callbacks to this instance from creation; onCleared removes it
     * again, so replies stop once the view model is cleared.
     */
    init {
        ObserverManager.getInstance().addObserver(this)
    }

    override fun onCleared() {
        ObserverManager.getInstance().deleteObserver(this)
        super.onCleared()
    }

    fun personalPileBasicSetting(deviceId: String){
        quickLaunch {
            request { repository.personalPileBasicSetting(deviceId) }
            onSuccess {
                basicSettingLiveData.postValue(Resource.success(it))
            }
            onException {
                // Unlike chargePeriodSet, the parsed exception is delivered to observers as a
                // failure Resource, not only handled by the base class.
                val httpException = parseHttpException(it, false)
                basicSettingLiveData.postValue(Resource.failure(httpException))
            }
        }
    }

    fun chargePeriodSet(chargePeriodRO: ChargePeriodRO){
        // Offline with a bluetooth-operated pile: keep the period locally instead of sending it
        if (!NetworkUtils.isAvailable() && chargePeriodRO.isBluetoothOperator == 1) {
            MMKVHelper.setChargePeriod(chargePeriodRO)
            // This reports success at once, so observers cannot tell a locally stored period from
            // one the server accepted.
            chargePeriodLiveData.postValue(Resource.success<Boolean>(true))
            return
        }
        quickLaunch {
            request { repository.chargePeriodSet(chargePeriodRO) }
            onSuccess {
                chargePeriodLiveData.postValue(Resource.success(true))
            }
            onException {
                // Failures only go through parseHttpException with its default second argument,
                // and chargePeriodLiveData receives no failure value.
                parseHttpException(it)
            }
        }
    }

    fun toBleTimeInterval(pileCode: String,isOpen : Boolean,timeIntervalList: MutableList<TimeInterval>){
        // The same slot of the command carries either today's date in yy.MM.dd form or, when
        // isOpen is false, the fixed text V0.0.0.
        val currentTime = if(isOpen) Timestamp.currentTime("yy.MM.dd") else "V0.0.0"
        val sendCMD2004 =
            BleDataConversion.createSendCMD2004(pileCode, currentTime, timeIntervalList)

        // This only writes the command; the pile's answer comes back asynchronously in notifyData,
        // which sets bleIntervalSetLiveData.
        NicBleManager.startWrite(sendCMD2004)
    }

    /**
     * The remaining Observer callbacks are empty, so connection, disconnection and write events
     * leave this view model's state unchanged.
     */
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
        // Every notification is parsed here, but only replies whose command code is 2004 are
        // handled; all others are ignored.
        val hexString = HexUtils.formatHexString(byteArray, true)
        val cmd = BleDataConversion.parseBleDataCMD(hexString)
        if(cmd==2004){
            val result = BleDataConversion.parseReceiveCMD2004(hexString)
            // The parsed result is compared with a fixed success text, and any other text counts
            // as a failure and is shown to the user as a toast.
            if(result == "设置成功"){
                bleIntervalSetLiveData.postValue(true)
            }else{
                bleIntervalSetLiveData.postValue(false)
                showToast(result)
            }
        }
    }
}
