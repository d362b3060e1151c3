/*
 * Sends a long space-separated hex payload to the device as a sequence of 999 commands inside a
 * WorkManager job. doWork splits the payload into groups of 100 tokens, sends the first package,
 * then polls every 100 ms. Meanwhile, notifyData answers each matching 999 acknowledgement by
 * sending the next package, jumping to a package the device names, or marking success or failure.
 * The loop and notifyData share the volatile state fields without a lock. Any 10 second wait for
 * an acknowledgement fails the job with no resend.
 */
package com.prilelor.newenergyandroid.worker

import android.content.Context

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.utils.Utils
import com.orhanobut.logger.Logger

class BleSplitSendWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), Observer {
    private lateinit var snCode: String
    /**
     * The whole payload as space-separated hex tokens; its token count is sent as the total length
     * with every package.
     */
    private lateinit var data: String

    /**
     * Payload tokens split into packages of 100 by Utils.fixedGrouping; package n, counted from 1,
     * is element n - 1.
     */
    private var dataList: List<List<String>>? = null

    // 是否可以发送下包
    private var canSendNextBlock = true

    // 升级状态
    @Volatile
    private var upgradeState = 1

    // 升级失败原因
    @Volatile
    private var upgradeFailReason = ""

    // 分包指令
    private var cmd = 0

    // 分包序列
    @Volatile
    private var pkgIndex = 1

    // 控制重发指令逻辑定时任务
    @Volatile
    private var preBlockSendTime = 0L

    /**
     * When true, every write goes through NoFeelChargeManager instead of NicBleManager.
     */
    private var isFromNoFeel = false

    /**
     * Registers at construction; it is removed only on the stop, timeout, success and failure
     * returns.
     */
    init {
        ObserverManager.getInstance().addObserver(this)
    }

    override fun doWork(): Result {
        isFromNoFeel = inputData.getBoolean("BUNDLE_BLE_IS_NO_FEEL_SPLIT", false)
        snCode = inputData.getString("BUNDLE_SN_CODE") ?: ""
        cmd = inputData.getInt("BUNDLE_BLE_CMD", 0)
        data = inputData.getString("BUNDLE_BLE_SEND_DATA") ?: ""
        Logger.i("分包指令：${cmd}")
        Logger.i("即将发送的分包数据：$data")
        dataList = Utils.fixedGrouping(data.split(" "), 100)
        dataList?.forEach {
            // Logs the whole payload's byte count once per group, computed as hex characters
            // without spaces divided by 2, so "0a 1b" gives 2.
            val length = data.replace(" ", "").length / 2
            Logger.i("分包指令直接长度：$length")
        }
        Logger.i("拆包数：${dataList?.size}")

        while (true) {
            if (isStopped || Thread.currentThread().isInterrupted) {
                ObserverManager.getInstance().deleteObserver(this)
                return Result.failure()
            }
            if (!canSendNextBlock) {
                return Result.success()
            }
            // Only the first package is sent here; each later one is sent from notifyData.
            if (preBlockSendTime == 0L) {
                sendBleSplitData()
            }
            // 发送超时的重发逻辑
            if (preBlockSendTime != 0L) {
                // preBlockSendTime is reset on every send, so the limit is 10 seconds per package,
                // and unlike order reading there is no retry.
                if (System.currentTimeMillis() - preBlockSendTime > 10 * 1000L) {
                    ObserverManager.getInstance().deleteObserver(this)
                    upgradeFailReason = "分包发送超时"
                    return Result.failure(
                        Data.Builder()
                            .putString(
                                "BUNDLE_BLE_GET_ORDER_FAIL_REASON",
                                upgradeFailReason
                            )
                            .build()
                    )
                }
            }
            // Only notifyData moves the state to 2 or 3; otherwise the loop sleeps 100 ms.
            when (upgradeState) {
                2 -> {
                    Logger.i("分包获取成功")
                    ObserverManager.getInstance().deleteObserver(this)
                    return Result.success()
                }

                3 -> {
                    Logger.i("分包获取失败")
                    Logger.i(upgradeFailReason)
                    ObserverManager.getInstance().deleteObserver(this)
                    return Result.failure(
                        Data.Builder()
                            .putString("BUNDLE_BLE_GET_ORDER_FAIL_REASON", upgradeFailReason)
                            .build()
                    )
                }

                else -> sleep(100)
            }
        }
    }

    override fun connectedSuccess() {

    }

    override fun connectedFail(exception: String) {

    }

    /**
     * A disconnect is not handled here, so a lost link ends the job only through the timeout.
     */
    override fun disConnected(device: BleDevice) {

    }

    override fun writeFailureObserver(exception: BleException) {

    }

    override fun notifyData(value: ByteArray?) {
        var hex = HexUtils.formatHexString(value, true)
        // Drops a leading "ff ff " prefix, six characters including its trailing space, before the
        // command is read.
        if (hex.startsWith("ff ff")) {
            hex = hex.substring(6, hex.length)
        }

        when (BleDataConversion.parseBleDataCMD(hex)) {
            999 -> {
                val info = BleDataConversion.parseReceiveCMD999(hex) ?: return
                // Only acknowledgements naming this worker's cmd are handled.
                if (info.cmd != cmd) return
                Logger.i("999数据：$info")
                when (info.result) {
                    // Results 0, 3 and 4 all fail the job with the same reason.
                    0 -> {
                        upgradeState = 3
                        upgradeFailReason = "分包发送失败"
                    }

                    1 -> {
                        // Result 1 confirms the current package; with 3 packages, acks at 1 and 2
                        // send packages 2 and 3, and the ack at 3 sets success.
                        if (dataList != null && pkgIndex == dataList!!.size) {
                            upgradeState = 2
                            upgradeFailReason = "分包发送完成"
                        } else {
                            pkgIndex++
                            sendBleSplitData()
                        }
                    }

                    2 -> {
                        // Result 2 names the package to send next, which must lie in 1 to
                        // dataList.size because it is used as pkgIndex - 1.
                        pkgIndex = (info.param)
                        sendBleSplitData()
                    }

                    3 -> {
                        upgradeState = 3
                        upgradeFailReason = "分包发送失败"
                    }

                    4 -> {
                        upgradeState = 3
                        upgradeFailReason = "分包发送失败"
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun writeData(value: ByteArray?) {

    }

    private fun sendBleSplitData() {
        dataList ?: return
        Logger.i("分包发送当前第${pkgIndex}包")
        val bleDataList = dataList!![pkgIndex - 1]
        val bleData = bleDataList.joinToString(" ")
        // Total token count of the whole payload, not of this package.
        val length = data.split(" ").size
        val cmd999 = BleDataConversion.createSendCMD999(
            snCode,
            cmd,
            pkgIndex,
            dataList!!.size,
            length,
            bleData
        )
        val cmdLength = cmd999.replace(" ", "").length / 2
        Logger.i("分包发送啦，长度：$cmdLength")
        if (isFromNoFeel) {
            NoFeelChargeManager.startWrite(cmd999)
        } else {
            NicBleManager.startWrite(cmd999)
        }
        // Restarts the 10 second timeout for the package just written.
        preBlockSendTime = System.currentTimeMillis()
    }

    /**
     * An interrupt is caught here, and the flag is set again for the polling loop.
     */
    private fun sleep(time: Long = 1000L) {
        try {
            Thread.sleep(time, 0)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Thread.currentThread().interrupt()
        }

    }
}
