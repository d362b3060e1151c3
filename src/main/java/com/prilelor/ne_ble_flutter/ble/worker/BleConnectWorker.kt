package com.prilelor.ne_ble_flutter.ble.worker

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.clj.fastble.data.BleDevice
import listener.BleCallback
import listener.BleListenerHub
import sdk.BleProtocol
import sdk.BleSdk
import t5.c_2
import u5.a_2

/**
 * Waits for a connect result reported through BleListenerHub callbacks and always finishes with
 * Result.success; the outcome is carried in BUNDLE_BLE_CONNECT_RESULT and BUNDLE_BLE_CONNECT_CODE.
 */
class BleConnectWorker(
    context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams), BleCallback {

    lateinit var snCode: String
    lateinit var deviceId: String
    lateinit var macAddress: String

    private var connectResult: Int = 0   //0：连接中，1：连接成功，2：连接失败

    private var connectCode = 0      //-901:未扫描到设备，-902:蓝牙连接失败，-903:配对码不正确，-904：蓝牙请求登录失败
    private var connectMessage = ""
    private var isNoFeeling: Boolean = false

    private var retryCount: Int = 30

    override fun onError(code: Int, exception: a_2) {
    }

    override fun onConnected() {
        connectResult = 1
        connectCode = 0
        connectMessage = "连接成功"
    }

    override fun onConnectStatus(message: String) {
        connectResult = 2
        connectMessage = message
        // An unrecognised message still marks the connection as failed but keeps the previous
        // code, which is 0 if none was set.
        connectCode = when (message) {
            "未扫描到设备" -> -901
            "蓝牙连接失败" -> -902
            "配对码不正确" -> -903
            "蓝牙请求登录失败" -> -904
            else -> connectCode
        }
    }

    override fun onDeviceScanned(bleDevice: BleDevice) {

    }

    override fun onNotify(bs: ByteArray?) {
    }

    override fun onData(bs: ByteArray?) {
    }

    init {
        BleListenerHub.instance().register(this)
    }

    override fun doWork(): Result {
        // Missing keys become empty strings, so the lateinit fields are always set once doWork
        // starts.
        snCode = inputData.getString("BUNDLE_SN_CODE") ?: ""
        deviceId = inputData.getString("BUNDLE_DEVICE_ID") ?: ""
        macAddress = inputData.getString("BUNDLE_BLE_MAC") ?: ""
        isNoFeeling = inputData.getBoolean("BUNDLE_IS_NO_FEELING", false)
        //先停止扫描
        if (q5.a_2.w().D() == c_2.STATE_SCANNING) {
            q5.a_2.w().a()
            sleepMillis(500)
        }
        if (!isNoFeeling) {
            BleSdk.reset()
        }
        //等待连接结果
        while (retryCount != -1) {
            // Runs for retryCount values 30 down to 0, which is 31 passes of about 1 s each, so
            // the wait lasts roughly 31 s.
            retryCount -= 1
            sleepMillis()
            //返回当前连接进度
            val progress = Data.Builder().
            putInt("BUNDLE_BLE_CONNECT_RESULT", connectResult)
                .putString("BUNDLE_BLE_CONNECT_MESSAGE", connectMessage)
                .putInt("BUNDLE_BLE_CONNECT_CODE", connectCode).build()
            setProgressAsync(progress)

            // BleSdk stays busy while waiting, and both exits clear it.
            BleSdk.setBusy(true)
            // Any non-zero result ends the wait. The connect command with snCode goes out only on
            // success.
            if (connectResult != 0) {
                if (connectResult == 1) {
                    BleSdk.sendCommand(BleProtocol.buildConnectCommand(snCode))
                }
                BleSdk.setDeviceId(deviceId)
                BleListenerHub.instance().unregister(this)
                BleSdk.setBusy(false)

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
        // and also stores macAddress.
        BleListenerHub.instance().unregister(this)

        BleSdk.setDeviceId(deviceId)
        BleSdk.setMacAddress(macAddress)
        BleSdk.setBusy(false)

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
        // An interrupt is only logged, so cancelling the work does not shorten the wait.
        try {
            Thread.sleep(t, 0)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
