/*
 * Runs as a WorkManager worker that asks a BLE device for one stored order and waits for its
 * reply, which comes in segments. doWork sends the first request, then polls every 100 ms until
 * the shared state becomes 2 or 3. After 10 s with no reply it resends, up to two times, before it
 * fails. Replies reach notifyData on another thread through the ObserverManager registration made
 * at construction. parseCommand keeps the first segment and requests segment 2, then joins that
 * segment onto the first to form the order. The timeout check and notifyData lock the same
 * monitor, and every return from doWork removes the observer.
 */
package com.prilelor.ne_ble_flutter.ble.worker

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.google.gson.Gson
import com.prilelor.ne_ble_flutter.ble.data.NicOfflineOrder
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BleOrder
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.model.ProtocolType

/**
 * 订单分段获取工作类。
 */
class BleGetOrderWorker(context: Context, workerParams: WorkerParameters) : Worker(
    context, workerParams
), Observer {
    /**
     * 所有已拼接完成的订单集合。
     */
    private val orders = ArrayList<NicOfflineOrder>()

    /**
     * 从输入参数中获取设备 SN，用于构造获取订单命令。
     */
    private lateinit var snCode: String

    /**
     * 获取当前订单超时重发的次数，最多重发两次
     */
    private var retryCount = 0
    /**
     * 订单类型，默认 0。
     */
    private var orderType = 0

    /**
     * 当前设备中订单总个数。
     */
    private var orderTotal = 0

    /**
     * 记录最后一次发送请求的时间，用于后续超时校验。
     */
    private var lastRequestTime = 0L

    /**
     * 不为空说明存在待拼接的订单
     */
    private var pendingOrder: BleOrder? = null

    private val logTag = "数据"
    /**
     * 当前正在处理的订单序号。
     */
    private var orderIndex = 1
    /**
     * The segment number sent in each request: 1 for the first, raised to 2 once the first segment
     * arrives, and set back to 1 on every resend.
     */
    var segmentIndex = 1

    private var running = true

    /**
     * 请求状态：1=进行中，2=成功，3=失败。
     */
    @Volatile
    private var state = 1

    /**
     * 业务提示信息。
     */
    private var resultMessage: String = ""

    init {
        ObserverManager.getInstance().addObserver(this)
    }

    /**
     * After the exception is caught, the interrupt flag is set again so callers higher up can
     * still see the interruption.
     */
    private fun sleepFor(millis: Long = 1000) {
        try {
            Thread.sleep(millis, 0)
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Thread.currentThread().interrupt()
        }
    }

    override fun connectedSuccess() {
    }
    override fun disConnected(bleDevice: BleDevice) {
        Log.i(logTag, "蓝牙连接断开")
        // Disconnects are matched against NicBleManager.getMac, ignoring case. Any other device
        // dropping does not end this request.
        if (bleDevice.mac.equals(NicBleManager.getMac(), ignoreCase = true)) {
            state = 3
            resultMessage = "蓝牙连接断开"
        }
    }

    override fun connectedFail(message: String) {
    }

    override fun doWork(): Result {
        // A missing SN becomes an empty string, which is still sent inside the command.
        snCode = inputData.getString("BUNDLE_SN_CODE") ?: ""

        orderType = inputData.getInt("BUNDLE_BLE_GET_ORDER_TYPE", 0)
        // This is only the starting index; the first reply overwrites it with the device's
        // orderNo, and that value is what gets returned.
        orderIndex = inputData.getInt("BUNDLE_BLE_GET_ORDER_INDEX", 1)
        // 循环发送获取订单请求并等待结果，超时则重发
        while (running && !isStopped) {
            // Only the first pass sends here; after that lastRequestTime is non-zero, and only the
            // timeout branch or parseCommand send again.
            if (lastRequestTime==0L){
                sendOrderRequest()
            }
            // With no reply, the request goes out at 0 s, is resent after about 10 s (retry 1) and
            // 20 s (retry 2), and the worker fails after about 30 s, so there are three sends in
            // all.
            if (lastRequestTime != 0L) synchronized(this) {
            if (System.currentTimeMillis() - lastRequestTime > 10 * 1000) {
                if (retryCount >= 2) {
                    Log.i(logTag, "获取订单超时")
                    ObserverManager.getInstance().deleteObserver(this)
                    resultMessage="获取订单超时"
                    return Result.failure(
                        workDataOf("BUNDLE_BLE_GET_ORDER_FAIL_REASON" to resultMessage)
                    )
                } else {
                    // A resend drops any first segment already stored and starts over from segment
                    // 1.
                    retryCount++
                    pendingOrder=null
                    segmentIndex=1
                    sendOrderRequest()
                    Log.i(logTag, "重发获取当前订单。。。。")
                }
            }
            }
            when (state) {
                3 -> {
                    Log.i(logTag, "订单获取失败")
                    ObserverManager.getInstance().deleteObserver(this)
                    return Result.failure(
                        workDataOf("BUNDLE_BLE_GET_ORDER_FAIL_REASON" to resultMessage)
                    )
                }
                2 -> {
                    Log.i(logTag, "订单获取成功")
                    var orderInfoJson = ""
                    ObserverManager.getInstance().deleteObserver(this)
                    if (orders.isNotEmpty()) {
                        // Only the first joined order is serialized; when none was joined, for
                        // example when the device has no orders, the info is an empty string.
                        orderInfoJson = Gson().toJson(orders.get(0))
                    }
                    Log.i(logTag, "index=${orderIndex};total=${orderTotal}")
                    Log.i(logTag, "订单${orderInfoJson}")
                    val data = workDataOf(
                        "BUNDLE_BLE_GET_ORDER_INFO" to orderInfoJson,
                        "BUNDLE_BLE_GET_ORDER_INDEX" to orderIndex,
                        "BUNDLE_BLE_GET_ORDER_TOTAL" to orderTotal,
                    )
                    return Result.success(data)
                }
            }
            sleepFor(100)
        }
        ObserverManager.getInstance().deleteObserver(this)
        return Result.success()
    }

    override fun writeFailureObserver(
        errorEx: BleException
    ) {
    }

    override fun writeData(data: ByteArray?) {
    }


    /**
     * Uses the same monitor as the timeout block in doWork, so a reply and a resend never
     * interleave.
     */
    @Synchronized
    override fun notifyData(data: ByteArray?) {
        val res = HexUtils.formatHexString(data, true)
        val cmd = BleDataConversion.parseBleDataCMD(res)
        // Only notifications whose parsed command is 1008 are handled; all others are ignored.
        when (cmd) {
            1008 -> {
                parseCommand(res)
            }
        }
    }

    fun parseCommand(data: String) {
        // 此处解析指令 反馈结果
        retryCount=0
        val segment = BleDataConversion.parseReceiveCMD1008(data)
        if (segment == null) {
            state = 3
            resultMessage = "指令解析失败"
            return
        }
        // Order 1, packet 1 with a total of 0 is treated as success with an empty order list.
        if (segment.orderNo == 1 && segment.pkgNo == 1 && segment.orderTotal == 0) {
            this.state = 2
            this.resultMessage = "读取完成"
            return
        }
        // 首段：记录订单总数和序号，继续请求下一段
        if (segment.pkgNo == 1) {
            orderTotal = segment.orderTotal
            orderIndex = segment.orderNo
            pendingOrder = segment
            segmentIndex += 1
            // This runs on the notifying thread while the lock is held, so the timeout check in
            // doWork waits for the write and for any 500 ms pause.
            sendOrderRequest()
            return
        }
        // A later segment that arrives with no stored first segment changes nothing, and the
        // worker then waits for the timeout.
        pendingOrder?.let {
            // 拼接订单信息
            val order = BleDataConversion.parseReceiveCMD1008Order("${it.orderBleData} ${segment.orderBleData}")
            orders.add(order)
            state = 2
            this.resultMessage = "读取完成"
            return
        }
    }

    fun sendOrderRequest() {
        // This local holds the protocol type and has nothing to do with the request-state field of
        // the same name.
        val state = NicBleManager.getBleBasicParam().protocolType
        if (state == ProtocolType.PT_HMS_UNPACK.value) {
            sleepFor(500L)
        }
        val command = BleDataConversion.createSendCM1008(snCode, orderType, orderIndex, segmentIndex)
        NicBleManager.startWrite(command)
        // The time is refreshed on every send, so the 10 s timeout counts from the latest request.
        lastRequestTime = System.currentTimeMillis()
    }
}
