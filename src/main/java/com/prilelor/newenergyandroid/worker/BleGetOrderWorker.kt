/*
 * Reads offline charging orders from the connected device over BLE inside a WorkManager job, while
 * replies arrive through the Observer callbacks. When orderType is 0 and the device has saved
 * order numbers, doWork first sends them in groups with command 1007. After that, notifyData
 * drives a chain of 1008 requests, in which each order's first package is kept and the next one
 * completes it, until the worker's order index equals the reported total. The polling loop and
 * notifyData share the state fields: upgradeState 2 means success and 3 means failure. The loop
 * also resends after 10 seconds of silence and publishes progress once the total is known.
 */
package com.prilelor.newenergyandroid.worker

import android.content.Context
import android.util.Log

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BleOrder
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.model.NicOfflineOrder
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.orhanobut.logger.Logger

class BleGetOrderWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), Observer {
    // 当前设备SN
    private lateinit var snCode: String

    // 当前设备Device ID
    private lateinit var deviceId: String

    // 正在获取订单的下标
    private var orderNo = 1

    // 正在获取订单的包序
    private var pkgNo = 1

    // 上一包订单数据
    private var preBleOrder: BleOrder? = null

    // 是否可以发送下包
    private var canSendNextBlock = true

    // 升级状态
    private var upgradeState = 1

    // 升级失败原因
    private var upgradeFailReason = ""
    /**
     * Stays -1 until a first-package reply reports the total, and progress is published only after
     * that.
     */
    private var orderTotal = -1
    /**
     * With 0, stored order numbers are synced first and the whole list is saved at the end; with
     * 2, each order is saved as it completes and EVENT_UPDATE_LAST_ORDER is posted with the device
     * ID.
     */
    private var orderType: Int = 0
    private var powerType: Int = 0
    /**
     * Collects every assembled order in the order it was received; it is persisted only on success
     * with orderType 0.
     */
    private val offlineOrderList = arrayListOf<NicOfflineOrder>()

    // 控制重发指令逻辑定时任务
    private var preBlockSendTime = 0L
    /**
     * Every 1008 reply resets this to 0. Timeouts at 0 and 1 resend and the one at 2 fails, so
     * about 30 seconds with no 1008 reply ends the job; 1007 replies do not reset it.
     */
    private var retryTimes = 0
    private var needSyncOrderNo = false // 是否需要离线指令同步
    private var syncOrderNoIndex = 0 // 同步离线订单号索引
    /**
     * Order number groups, one per 1007 command, indexed by syncOrderNoIndex.
     */
    private var needSyncOrderNoList: List<List<String>>? = null

    /**
     * Registered at construction so replies reach this worker. It is removed only on the timeout,
     * success, failure and stop returns.
     */
    init {
        ObserverManager.getInstance().addObserver(this)
    }

    override fun doWork(): Result {
        snCode = inputData.getString("BUNDLE_SN_CODE") ?: ""
        deviceId = inputData.getString("BUNDLE_DEVICE_ID") ?: ""
        orderType = inputData.getInt("BUNDLE_BLE_GET_ORDER_TYPE", 0)
        powerType = inputData.getInt("BUNDLE_POWER_TYPE", 0)
        val nicOfflineOrderNoList = MMKVHelper.getNicOfflineOrderNoList(deviceId)
        // 同步离线订单号，判断是否需要拉取订单
        if (orderType == 0) {
            if (!nicOfflineOrderNoList.isNullOrEmpty()) {
                needSyncOrderNo = true
                val orderNoList = nicOfflineOrderNoList.split(",")
                // Groups hold 10 numbers, except 5 when the protocol is not PT_HMS_UNPACK and
                // powerType is PT_3; Utils.fixedGrouping does the grouping itself.
                needSyncOrderNoList =
                    when (NicBleManager.getBleBasicParam().protocolType) {
                        ProtocolType.PT_HMS_UNPACK.value -> {
                            Utils.fixedGrouping(orderNoList, 10)
                        }

                        else -> {
                            if (powerType == PowerType.PT_3.value) {
                                Utils.fixedGrouping(orderNoList, 5)
                            } else {
                                Utils.fixedGrouping(orderNoList, 10)
                            }
                        }
                    }
            }
        }
        while (true) {
            if (!canSendNextBlock) {
                return Result.success()
            }
            if (isStopped || Thread.currentThread().isInterrupted) {
                ObserverManager.getInstance().deleteObserver(this)
                return Result.failure()
            }
            // preBlockSendTime is 0 only before the first send, so the loop sends just the opening
            // command; every later command comes from notifyData or the resend branch.
            if (preBlockSendTime == 0L && needSyncOrderNo) { // 先去同步离线订单
                sendSyncOrderNoData()
            } else if (preBlockSendTime == 0L) {
                sendGetOrderData()
            }
            // 发送超时的重发逻辑
            if (preBlockSendTime != 0L) synchronized(this) {
                if (System.currentTimeMillis() - preBlockSendTime > 10 * 1000L) {
                    if (retryTimes >= 2) {
                        Logger.i("获取订单超时")
                        ObserverManager.getInstance().deleteObserver(this)
                        upgradeFailReason = "获取订单超时"
                        return Result.failure(
                            Data.Builder()
                                .putString(
                                    "BUNDLE_BLE_GET_ORDER_FAIL_REASON",
                                    upgradeFailReason
                                )
                                .build()
                        )
                    } else {
                        // The resend restarts the current order at package 1 and drops any stored
                        // first package. It is always a 1008 request, even while 1007 groups are
                        // still being synced.
                        retryTimes++
                        preBleOrder = null
                        pkgNo = 1
                        sendGetOrderData()
                        Logger.i("重发获取当前订单。。。。")
                    }
                }
            }
            if (orderTotal != -1) {
                Log.i("数据", "当前:$orderNo; 总：$orderTotal")
                val data = Data.Builder()
                    .putInt("BUNDLE_BLE_GET_ORDER_ORDER_INDEX", orderNo)
                    .putInt("BUNDLE_BLE_GET_ORDER_ORDER_TOTAL", orderTotal)
                    .build()
                setProgressAsync(data)
            }
            // Any state other than 2 or 3 sleeps 100 ms and polls again, because only the
            // callbacks set the final state.
            when (upgradeState) {
                2 -> {
                    Logger.i("订单获取成功")
                    ObserverManager.getInstance().deleteObserver(this)
                    if (orderType == 0) {
                        // Overwrites the stored list with this run's orders; an empty list is
                        // stored when the device reported no orders.
                        MMKVHelper.setNicOfflineOrderList(deviceId, offlineOrderList)
                    }
                    return Result.success()
                }

                3 -> {
                    Logger.i("订单获取失败")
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

    /**
     * Connection callbacks are left empty; only a disconnect of the current device or a reply
     * changes the state.
     */
    override fun connectedSuccess() {

    }

    override fun connectedFail(exception: String) {

    }

    override fun disConnected(device: BleDevice) {
        Logger.i("蓝牙连接断开")
        // Only a device whose MAC matches NicBleManager's current one, compared without case,
        // fails the job; other disconnects are ignored.
        if (device.mac.equals(NicBleManager.getMac(), ignoreCase = true)) {
            upgradeState = 3
            upgradeFailReason = "蓝牙连接断开"
        }
    }

    @Synchronized
    override fun notifyData(value: ByteArray?) {
        val hex = HexUtils.formatHexString(value, true)
        // 1008 carries order data and 1007 answers an order number sync; other commands are
        // ignored.
        when (BleDataConversion.parseBleDataCMD(hex)) {
            1008 -> {
                parseNotifyData1008(hex)
            }

            1007 ->
                when (BleDataConversion.parseReceiveCMD1007(hex)) {
                    0 -> {
                        if (needSyncOrderNoList != null && syncOrderNoIndex == needSyncOrderNoList!!.size - 1) {
                            // 同步完毕
                            sendGetOrderData()
                        } else {
                            syncOrderNoIndex++
                            sendSyncOrderNoData()
                        }
                    }

                    1 -> sendGetOrderData()
                }
        }
    }

    override fun writeFailureObserver(exception: BleException) {

    }

    override fun writeData(value: ByteArray?) {

    }

    /**
     * Inside order.run, bare names resolve to the reply's BleOrder members, where it has them,
     * before the worker's fields, so only the this@BleGetOrderWorker prefix writes the worker's
     * state.
     */
    private fun parseNotifyData1008(hex: String) {
        retryTimes = 0
        val order = BleDataConversion.parseReceiveCMD1008(hex)
        order?.run {
            // A reply for order 1, package 1 with a total of 0 means there is nothing to read, and
            // the job ends with success.
            if (orderNo == 1 && pkgNo == 1 && orderTotal == 0) {
                upgradeState = 2
                upgradeFailReason = "读取完成"
            } else {
                // A first package is kept, and the total and order index it reports are adopted
                // before the next package of the same order is requested.
                if (pkgNo == 1) {
                    this@BleGetOrderWorker.preBleOrder = order
                    this@BleGetOrderWorker.orderTotal = orderTotal
                    this@BleGetOrderWorker.orderNo = orderNo
                    this@BleGetOrderWorker.pkgNo++
                    sendGetOrderData()
                } else {
                    preBleOrder?.apply {
                        val lastOrderBong = preBleOrder!!.orderBleData
                        // The stored first package's data and this one's are joined with a space
                        // and parsed as one order.
                        val newOrder = BleDataConversion.parseReceiveCMD1008Order("$lastOrderBong ${order.orderBleData}")
                        offlineOrderList.add(newOrder)
                        if (orderType == 2) {
                            MMKVHelper.setNicOfflineOrder(deviceId, newOrder)
                            LiveEventBus
                                .get<String>("EVENT_UPDATE_LAST_ORDER")
                                .post(deviceId)
                        }
                        // Compares the worker's index with the total. With a total of 3, orders 1
                        // to 3 take six 1008 requests, and the reply that completes order 3 sets
                        // success.
                        if (this@BleGetOrderWorker.orderNo == this@BleGetOrderWorker.orderTotal) {
                            upgradeState = 2
                            upgradeFailReason = "读取完成"
                        } else {
                            this@BleGetOrderWorker.preBleOrder = null
                            this@BleGetOrderWorker.orderNo++
                            this@BleGetOrderWorker.pkgNo = 1
                            sendGetOrderData()
                        }
                    }
                }
            }
        } ?: run {
            // A reply that does not parse fails the job.
            upgradeState = 3
            upgradeFailReason = "指令解析失败"
        }
    }

    /**
     * The 500 ms pause for PT_HMS_UNPACK also holds the monitor when this is called from
     * notifyData or from the resend block.
     */
    private fun sendGetOrderData() {
        if (NicBleManager.getBleBasicParam().protocolType == ProtocolType.PT_HMS_UNPACK.value) {
            sleep(500L)
        }
        val cmd1008 =
            BleDataConversion.createSendCM1008(
                snCode,
                orderType,
                this@BleGetOrderWorker.orderNo,
                this@BleGetOrderWorker.pkgNo
            )
        NicBleManager.startWrite(cmd1008)
        // Stamping the time after each write restarts the 10 second timeout for that command.
        preBlockSendTime = System.currentTimeMillis()
    }

    // 同步订单号，即问下设备当前是否存在该同步的离线订单
    private fun sendSyncOrderNoData() {
        // Sends the group at syncOrderNoIndex; only a 1007 reply with result 0 advances the index.
        val send1007 = needSyncOrderNoList?.let {
            BleDataConversion.createSendCMD1007(
                snCode,
                it[syncOrderNoIndex],
            )
        } ?: return
        NicBleManager.startWrite(send1007)
        preBlockSendTime = System.currentTimeMillis()
    }

    /**
     * Thread.sleep clears the interrupt flag when it throws, so the flag is set again for the
     * loop to see.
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
