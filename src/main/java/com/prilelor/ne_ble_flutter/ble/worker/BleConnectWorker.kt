/*
 * Runs one BLE connection attempt as a blocking WorkManager job and turns results from callbacks
 * into progress and output Data. The constructor registers the worker with the ObserverManager
 * singleton. connectedSuccess and connectedFail, invoked through that registration, set
 * connectResult, connectCode and connectMessage. doWork stops any running scan, may start a new
 * one, then polls those fields once a second. Both exits from doWork deregister the observer,
 * remove deviceId's connect UUID and clear NicBleManager's trying-to-connect flag, so the worker
 * is done once doWork returns.
 */
package com.prilelor.ne_ble_flutter.ble.worker

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager

/**
 * Waits for a connect result reported through ObserverManager callbacks and always finishes with
 * Result.success; the outcome is carried in BUNDLE_BLE_CONNECT_RESULT and BUNDLE_BLE_CONNECT_CODE.
 */
class BleConnectWorker(
    context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams), Observer {

    /**
     * Filled from inputData at the start of doWork; a missing key becomes an empty string, and
     * reading these before doWork throws.
     */
    lateinit var snCode: String
    lateinit var deviceId: String
    lateinit var macAddress: String

    /**
     * Written by the observer callbacks and read by the polling loop in doWork, hence volatile;
     * any value other than 0 ends the loop.
     */
    @Volatile
    private var connectResult: Int = 0   //0：连接中，1：连接成功，2：连接失败

    /**
     * Keeps its previous value, 0 at first, when connectedFail gets a message outside the four
     * known ones.
     */
    private var connectCode = 0      //-901:未扫描到设备，-902:蓝牙连接失败，-903:配对码不正确，-904：蓝牙请求登录失败
    private var connectMessage = ""
    private var isNoFeeling: Boolean = false

    /**
     * Loop budget: starting at 30, the loop runs 31 times as retryCount goes from 29 down to -1,
     * each pass after a one-second sleep, so a connection gets about 31 seconds.
     */
    private var retryCount: Int = 30

    override fun writeFailureObserver(exception: BleException) {
    }

    override fun connectedSuccess() {
        connectResult = 1
        connectCode = 0
        connectMessage = "连接成功"
    }

    /**
     * connectResult is written last; because it is volatile, a polling thread that reads 2 also
     * sees the message and code set just before it.
     */
    override fun connectedFail(message: String) {
        connectMessage = message
        connectCode = when (message) {
            "未扫描到设备" -> -901
            "蓝牙连接失败" -> -902
            "配对码不正确" -> -903
            "蓝牙请求登录失败" -> -904
            else -> connectCode
        }
        connectResult = 2
    }

    override fun disConnected(bleDevice: BleDevice) {

    }

    override fun writeData(bs: ByteArray?) {
    }

    override fun notifyData(bs: ByteArray?) {
    }

    init {
        // Registration happens at construction, before doWork, so a result reported before polling
        // starts is already held in the fields.
        ObserverManager.getInstance().addObserver(this)
    }

    override fun doWork(): Result {
        snCode = inputData.getString("BUNDLE_SN_CODE") ?: ""
        deviceId = inputData.getString("BUNDLE_DEVICE_ID") ?: ""
        macAddress = inputData.getString("BUNDLE_BLE_MAC") ?: ""
        isNoFeeling = inputData.getBoolean("BUNDLE_IS_NO_FEELING", false)
        //先停止扫描
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            // An active scan is cancelled and given 500 ms before any new scan is started.
            BleManager.getInstance().cancelScan()
            sleepMillis(500)
        }
        // When BUNDLE_IS_NO_FEELING is true, no scan is started here and the loop only waits for
        // callbacks.
        if (!isNoFeeling) {
            NicBleManager.startScan()
        }
        //等待连接结果
        while (retryCount != -1) {
            retryCount -= 1
            sleepMillis()
            //返回当前连接进度
            val progress = Data.Builder().
            putInt("BUNDLE_BLE_CONNECT_RESULT", connectResult)
                .putString("BUNDLE_BLE_CONNECT_MESSAGE", connectMessage)
                .putInt("BUNDLE_BLE_CONNECT_CODE", connectCode).build()
            // Each pass publishes the current fields, so a watcher sees 0 while connecting and the
            // final result on the last pass.
            setProgressAsync(progress)

            // NicBleManager stays busy while waiting, and both exits clear it.
            NicBleManager.updateBleTryConnecting(true)
            if (connectResult != 0) {
                if (connectResult == 1) {
                    // Only on success, command 1009 built from snCode is written before the
                    // cleanup steps.
                    NicBleManager.startWrite(BleDataConversion.createSendCMD1009(snCode))
                }
                NicBleManager.delConnectUUID(deviceId)
                ObserverManager.getInstance().deleteObserver(this)
                NicBleManager.updateBleTryConnecting(false)

                return Result.success(
                    Data.Builder()
                        .putInt("BUNDLE_BLE_CONNECT_RESULT", connectResult)
                        .putString("BUNDLE_BLE_CONNECT_MESSAGE", connectMessage)
                        .putInt("BUNDLE_BLE_CONNECT_CODE", connectCode)
                        .build()
                )
            }
        }

        // On timeout the worker reports failure with -901, the same code as an unscanned device,
        // and also drops the link to macAddress.
        ObserverManager.getInstance().deleteObserver(this)

        NicBleManager.delConnectUUID(deviceId)
        NicBleManager.disconnectByMacAddress(macAddress)
        NicBleManager.updateBleTryConnecting(false)

        //超时未连接，默认返回未连接
        return Result.success(
            Data.Builder()
                .putInt("BUNDLE_BLE_CONNECT_RESULT", 2)
                .putInt("BUNDLE_BLE_CONNECT_CODE", -901)
                .putString("BUNDLE_BLE_CONNECT_MESSAGE", "连接超时")
                .build()
        )
    }

    /**
     * 睡眠
     */
    private fun sleepMillis(t: Long = 1000) {
        // An interrupt only prints its stack trace and cuts that sleep short; the caller's loop
        // carries on.
        try {
            Thread.sleep(t, 0)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
