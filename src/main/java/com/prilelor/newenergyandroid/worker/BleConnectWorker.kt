/*
 * Runs a blocking background job that starts a Bluetooth scan. It then polls once a second for
 * about 31 seconds for the connection outcome, which observer callbacks write into shared fields
 * from another thread. The worker registers itself with ObserverManager at construction, and each
 * poll publishes the current result and message as progress. On every exit it drops the device's
 * connect UUID, unregisters itself and clears the trying-to-connect flag. On timeout it also
 * disconnects by MAC.
 */
package com.prilelor.newenergyandroid.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager

class BleConnectWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) , Observer{

    /**
     * 0 while waiting, 1 after connectedSuccess and 2 after connectedFail. It is volatile because
     * callbacks write it on another thread while the doWork loop reads it.
     */
    @Volatile
    private var connectResult = 0

    private var connectMessage = ""

    /**
     * 倒计时
     */
    private var remainingTime = 30

    /**
     * 需要连接的设备的SN码
     */
    private lateinit var snCode:String

    /**
     * 蓝牙设备ID
     */
    private lateinit var deviceId:String

    /**
     * 蓝牙设备Mac地址
     */
    private lateinit var macAddress:String

    /**
     * 是否是无感充电
     */
    private var isNoFeeling = false

    init {
        ObserverManager.getInstance().addObserver(this)
    }

    override fun doWork(): Result {

        snCode = inputData.getString("BUNDLE_SN_CODE") ?: ""
        deviceId = inputData.getString("BUNDLE_DEVICE_ID") ?: ""
        macAddress = inputData.getString("BUNDLE_BLE_MAC") ?: ""
        isNoFeeling = inputData.getBoolean("BUNDLE_IS_NO_FEELING",false)

        // An ongoing scan is cancelled and given 500 ms to stop before a new one is started.
        if(BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING){
            BleManager.getInstance().cancelScan()
            sleep(500)
        }

        if (isNoFeeling){
            NoFeelChargeManager.startScanSingle()
        }else{
            NicBleManager.startScan()
        }

        // Starting from 30, remainingTime is decremented before each one-second sleep, so the loop
        // polls 31 times (30 down to 0) before it exits as a timeout.
        while (remainingTime != -1){
            remainingTime--
            sleep(1000)

            setProgressAsync(workDataOf("BUNDLE_BLE_CONNECT_RESULT" to connectResult,"BUNDLE_BLE_CONNECT_MESSAGE" to connectMessage))
            NicBleManager.updateBleTryConnecting(true)
            // 0 keeps polling. 1 writes command 1009 for the SN code and then returns. 2, or any
            // other value, returns the stored message without writing.
            when (connectResult) {
                0 -> {
                    continue
                }
                1 -> {
                    NicBleManager.startWrite(BleDataConversion.createSendCMD1009(snCode))
                }
            }

            NicBleManager.delConnectUUID(deviceId)
            ObserverManager.getInstance().deleteObserver(this)
            NicBleManager.updateBleTryConnecting(false)
            return Result.success(workDataOf("BUNDLE_BLE_CONNECT_RESULT" to connectResult,"BUNDLE_BLE_CONNECT_MESSAGE" to connectMessage))
        }

        ObserverManager.getInstance().deleteObserver(this)
        NicBleManager.delConnectUUID(deviceId)

        NicBleManager.disconnectByMacAddress(macAddress)
        NicBleManager.updateBleTryConnecting(false)
        return Result.success(workDataOf("BUNDLE_BLE_CONNECT_RESULT" to 2,"BUNDLE_BLE_CONNECT_MESSAGE" to "连接超时"))
    }

    override fun connectedSuccess() {
        connectResult = 1
        connectMessage = "连接成功"
    }

    /**
     * The message is written before the volatile result, so the polling thread, once it reads 2,
     * also sees this message.
     */
    override fun connectedFail(message:String) {
        connectMessage = message
        connectResult = 2
    }

    override fun writeData(byteArray: ByteArray?) {
    }

    override fun notifyData(byteArray: ByteArray?) {
    }

    override fun disConnected(bleDevice: BleDevice) {
    }

    override fun writeFailureObserver(exception: BleException) {
    }

    private fun sleep(time: Long = 1000){
        try {
            Thread.sleep(time, 0)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
