/*
 * Holds the single active Bluetooth LE session with a charging pile. It configures a MAC-filtered
 * scan and a characteristic set, connects, raises the MTU, enables notifications and runs a
 * two-step handshake before other commands flow. Incoming notifications are parsed into a command
 * number and sent to handlers. These handlers answer the pile, reassemble multi-packet replies,
 * track pile state or pass raw bytes to ObserverManager observers. The expected order is
 * initScanRule, then startScan, after which connect, MTU, notify and handshake chain through
 * library callbacks with short delays. Pile code, password, MAC and UUIDs are shared mutable
 * fields read by every write, and a Timer polls pile state every five seconds while no upgrade is
 * running.
 */
package com.prilelor.newenergyandroid.ble

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.carlt.networklibs.utils.NetworkUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.ble.data.BleBasicParam
import com.prilelor.newenergyandroid.ble.data.BleSplitData
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.ServiceFactory
import com.prilelor.newenergyandroid.data.XLogUtils
import com.prilelor.newenergyandroid.model.NicUpgradeVersionRO
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.worker.BleGetOrderWorker
import com.prilelor.newenergyandroid.worker.BleSplitSendWorker
import com.orhanobut.logger.Logger
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Being a Kotlin object, every caller shares one set of these fields; getInstance just returns the
 * object itself.
 */
object NicBleManager {
    /**
     * The JvmName annotations give the generated property accessors different JVM names, so they
     * do not clash with the explicit getX/setX/isX functions below that have the same signatures.
     */
    @get:JvmName("bleBasicParamField") @set:JvmName("bleBasicParamField")
    lateinit var bleBasicParam: BleBasicParam
    @get:JvmName("pileStateField") @set:JvmName("pileStateField")
    var pileState: Int = 0
    @get:JvmName("pileCodeField") @set:JvmName("pileCodeField")
    lateinit var pileCode: String
    /**
     * Sent in the CMD1 pairing command; it must be set by initScanRule, setPasswd or the
     * no-feel-charge lookup before a CMD2 reply arrives, since it is lateinit.
     */
    private lateinit var passwd: String
    @get:JvmName("macField") @set:JvmName("macField")
    lateinit var mac: String
    @get:JvmName("deviceIdField") @set:JvmName("deviceIdField")
    lateinit var deviceId: String
    /**
     * Compared with PowerType.PT_3.value to decide whether CMD1001 parameters are requested after
     * pairing and whether firmware versions are synced.
     */
    @get:JvmName("powerTypeField") @set:JvmName("powerTypeField")
    var powerType: Int = 1//桩使用的电源类型（ue、枪的版本类型）
    /**
     * Counts notify-enable retries; it is reset on notify success and in initScanRule, and retries
     * are only scheduled while it is below 3.
     */
    private var startNotifyTimes = 0
    /**
     * Keyed by device id; a present entry makes isConnected(deviceId, mac) answer false without
     * asking the Bluetooth library.
     */
    private val connectUUIDMap = HashMap<String, UUID>()

    @get:JvmName("wifiUUIDField") @set:JvmName("wifiUUIDField")
    var wifiUUID: UUID? = null

    @get:JvmName("currentBleDeviceField") @set:JvmName("currentBleDeviceField")
    var currentBleDevice: BleDevice? = null
    /**
     * Compared with ProtocolType.PT_HMS_UNPACK in startWrite to decide whether outgoing frames get
     * an ffff prefix.
     */
    private var protocolType: Int = 0

    /**
     * Service, write and notify characteristic UUIDs used by every notify, stopNotify and write
     * call; initScanRule replaces all three from the parameters or its own defaults.
     */
    private var uuid_service: String = "226C0000-6476-4566-7562-66734470666D"
    private var uuid_write: String = "226C00AA-6476-4566-7562-66734470666D"
    private var uuid_notify: String = "226C00BB-6476-4566-7562-66734470666D"

    //发送的间隔时间
    private var send_interval_time: Long = 300

    //存放分包的map
    private val bleSplitMap: HashMap<Int, ArrayList<BleSplitData>> = HashMap()

    //存放指令集合
    private var bleSplitCmdList = LinkedBlockingQueue<String>()
    /**
     * While true, the pile-state timer skips its poll and CMD1001 replies do not push firmware
     * versions.
     */
    private var isUpgrading = false

    /**
     * Coroutines launched here start on the main thread, and their delay calls suspend rather than
     * block, so the timed connect steps do not freeze the UI.
     */
    private val mainScope = MainScope()

    fun initScanRule(
        bleBasicParam: BleBasicParam,
    ) {
        // Read before the fields are overwritten, so the previous pile code can be compared with
        // the new one further down.
        val lastPileCode = getPileCode()
        this.bleBasicParam = bleBasicParam
        //配置新的当前使用的桩参数
        pileCode = bleBasicParam.pileCode
        passwd = bleBasicParam.passwd
        mac = bleBasicParam.mac
        deviceId = bleBasicParam.deviceId
        //重新使用的时候将此参数复原
        startNotifyTimes = 0
        powerType = bleBasicParam.powerType
        protocolType = bleBasicParam.protocolType ?: 0
        // Each UUID falls back to a fixed default when the parameter leaves it null.
        uuid_service = bleBasicParam.mainFlag ?: "0000a002-0000-1000-8000-00805f9b34fb"
        uuid_write = bleBasicParam.writeFlag ?: "0000c304-0000-1000-8000-00805f9b34fb"
        uuid_notify = bleBasicParam.readFlag ?: "0000c305-0000-1000-8000-00805f9b34fb"
        initBleUUID()

        // Only the configured MAC is scanned, without auto-connect, and the scan ends after 5000
        // ms, at which point onScanFinished in startScan receives whatever was found.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceMac(mac)                  // 只扫描指定mac的蓝牙设备
            .setAutoConnect(false)              // 连接时的autoConnect参数
            .setScanTimeOut(5000L)              // 扫描超时时间
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)

        // Polling started for a previous pile is stopped when the pile code changes;
        // re-initialising with the same code leaves the timer running.
        if (isPileStateTimerRunning) {
            //当前正在进行获取最新状态
            if (lastPileCode != pileCode) {
                cancelGetPileState()
            }
        }
    }

    fun getBleBasicParam(): BleBasicParam {
        return bleBasicParam
    }


    fun setPileState(pileState: Int) {
        this.pileState = pileState
    }

    fun getPileState(): Int {
        return this.pileState
    }

    fun setPileCode(pileCode: String) {
        this.pileCode = pileCode
    }

    fun getPileCode(): String {
        // Returns an empty string instead of throwing when no pile has been configured yet, which
        // the first initScanRule call relies on.
        return if (::pileCode.isInitialized) this.pileCode else ""
    }

    fun setPasswd(passwd: String) {
        this.passwd = passwd
    }

    private var snCode: String = ""
    private var bleSignIn: String = ""

    fun setSnCode(snCode: String?) {
        // Null is stored as an empty string, so the matching getter never returns null.
        this.snCode = snCode ?: ""
    }

    fun getSnCode() = snCode

    fun setBleSignIn(bleSignIn: String?) {
        this.bleSignIn = bleSignIn ?: ""
    }

    fun getBleSignIn() = bleSignIn

    //判断当前蓝牙使用的电源是UE、枪电源
    fun getPowerType() = powerType

    fun getMac(): String {
        return if (::mac.isInitialized) this.mac else ""
    }

    fun setWifiUUID(uuid: UUID?) {
        wifiUUID = uuid
    }

    fun getWifiUUID() = wifiUUID

    //读取电桩最新状态的定时器
    private var pileStateTimer: Timer? = null
    @get:JvmName("isPileStateTimerRunningField") @set:JvmName("isPileStateTimerRunningField")
    var isPileStateTimerRunning = false //当前是否正在进行获取状态

    private var isTryConnecting = false //当前是否正在尝试连接
    fun getDeviceId() = deviceId

    //存放各自蓝牙连接返回的UUID标识
    fun setConnectUUID(deviceId: String, uuid: UUID) {
        connectUUIDMap[deviceId] = uuid
    }

    /**
     * Returns null when the device id was never registered or has since been removed.
     */
    fun getConnectUUID(deviceId: String) = connectUUIDMap[deviceId]

    fun delConnectUUID(deviceId: String) {
        connectUUIDMap.remove(deviceId)
    }


    fun isPileStateTimerRunning(): Boolean {
        return this.isPileStateTimerRunning
    }

    fun updatePileStateTimerRunning(isRunning: Boolean) {
        this.isPileStateTimerRunning = isRunning
    }

    fun getCurrentBleDevice(): BleDevice? {
        // Without a configured MAC there is nothing to match against.
        if (!::mac.isInitialized) {
            return null
        }

        val deviceList = BleManager.getInstance().allConnectedDevice
        return if (deviceList.isNotEmpty()) {
            var currentDevice: BleDevice? = null
            deviceList.forEach {
                // The library's MAC is compared with the configured one upper-cased in the default
                // locale, so a lower-case configured MAC still matches. Each match also overwrites
                // the shared currentBleDevice, and if several match, the last one wins.
                if (it.mac == mac.uppercase(Locale.getDefault())) {
                    currentBleDevice = it
                    currentDevice = it
                }
            }
            currentDevice
        } else {
            null
        }
    }

    /**
     * 开始扫描
     */
    fun startScan() {
        // With the Bluetooth adapter off this returns silently and no observer is told.
        if (BleManager.getInstance().isBlueEnable) {
            BleManager.getInstance().scan(object : BleScanCallback() {
                override fun onScanStarted(success: Boolean) {
                }

                override fun onScanning(result: BleDevice) {
                }

                override fun onScanFinished(scanResultList: List<BleDevice>) {
                    Logger.i("扫描到" + scanResultList.size + "个设备")
                    // Because the scan is filtered by MAC, an empty list means the configured pile
                    // was not seen before the 5 s timeout; otherwise only the first result is
                    // connected.
                    if (scanResultList.isEmpty()) {
                        ObserverManager.getInstance().connectedFail("未扫描到设备")
                        XLogUtils.insertItem("BLE", "未扫描到设备")
                    } else {
                        //蓝牙扫描到设备
                        XLogUtils.insertItem("BLE", "扫描到设备:" + scanResultList[0].mac)
                        startConnect(scanResultList[0])
                    }
                }
            })
        }
    }

    /**
     * 查找无感充权限的枪是否已经被连接上
     */
    private fun noFeelingCharge(scanResultList: List<BleDevice>) {
        // With no stored no-feel-charge entries there is nothing to look for; otherwise already
        // connected authorised guns are preferred over scanned ones.
        val noFeelingList = MMKVHelper.getNoFeelingList()
        if (noFeelingList.isEmpty()) {
            return
        }

        val connectedList = BleManager.getInstance().allConnectedDevice
        //直接从已连接的中查找已授权的无感枪就行
        if (connectedList.isNotEmpty()) {
            var isHasNoFellConnect = false
            // For each connected device matching an authorised entry, the shared MAC, password and
            // pile code switch to that entry. Notifications are then enabled, and 200 ms later
            // polling is handed to NoFeelChargeManager.
            connectedList.forEach { bleDevice ->
                noFeelingList.forEach { noFeeling ->
                    if (noFeeling.hasNoFellAuthority && bleDevice.mac.equals(
                            noFeeling.macAddress,
                            true
                        )
                    ) {
                        isHasNoFellConnect = true
                        mac = noFeeling.macAddress
                        passwd = noFeeling.macPassword
                        pileCode = noFeeling.snCode
                        mainScope.launch {
                            startNotify()
                            delay(200)
                            NoFeelChargeManager.loopGetPileState()
                        }
                    }
                }
            }

            //如果连接列表中已经有了，那么就不需要从扫描列表中再找了
            if (isHasNoFellConnect) {
                return
            }
        }
        scanResultList.sortedBy { it.rssi }
        // For each scanned device matching an authorised entry, the credentials are switched and a
        // connection is started; with several matches the shared fields end up holding the last
        // one.
        scanResultList.forEach { bleDevice ->
            noFeelingList.forEach { noFeeling ->
                if (noFeeling.hasNoFellAuthority && bleDevice.mac.equals(
                        noFeeling.macAddress,
                        true
                    )
                ) {
                    mac = noFeeling.macAddress
                    passwd = noFeeling.macPassword
                    pileCode = noFeeling.snCode
                    Logger.i("开始连接")
                    startConnect(bleDevice)

                }
            }
        }
    }

    /**
     * 开始连接蓝牙设备
     */
    private fun startConnect(bleDevice: BleDevice) {
        // Connection failures reach observers as connectedFail; success is only announced later,
        // after the CMD1 pairing reply.
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {}
            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                ObserverManager.getInstance().connectedFail("蓝牙连接失败")
                Logger.i("连接失败" + exception.description)
                XLogUtils.insertItem("BLE", "连接失败" + exception.description)
            }

            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                XLogUtils.insertItem("BLE", "连接成功:" + bleDevice.mac)
                // Stored before the MTU step because startNotify and startWrite both return early
                // while currentBleDevice is null.
                currentBleDevice = bleDevice
                mainScope.launch {
                    // Waits send_interval_time (300 ms) before requesting the larger MTU.
                    delay(send_interval_time)
                    initMTU(bleDevice)
                }
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                // On Android 12 and later, without BLUETOOTH_CONNECT the handler returns early.
                // Observers are not told and the library disconnect is not called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                        CustomApplication.inst,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // Closes the GATT, informs observers, then has the library drop the device.
                gatt.disconnect()
                ObserverManager.getInstance().disConnectedObserver(bleDevice)
                BleManager.getInstance().disconnect(bleDevice)
            }
        })
    }

    private fun initMTU(bleDevice: BleDevice) {
        // A 512-byte MTU is requested. Notify and the handshake start only from onMtuChanged. After
        // onSetMTUFailure the connection is reported as failed and closed.
        BleManager.getInstance().setMtu(bleDevice, 512, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException) {
                // 设置MTU失败
                Logger.i("MTU设置失败")
                ObserverManager.getInstance().connectedFail("MTU设置失败")
                BleManager.getInstance().disconnect(bleDevice)
            }

            // Waits, enables notifications, waits again, then sends the CMD2 handshake built from
            // the pile code and the text "test"; the pile's CMD2 reply continues in
            // handleNotifyCMD2.
            override fun onMtuChanged(mtu: Int) {
                // 设置MTU成功
                mainScope.launch {
                    delay(send_interval_time)
                    startNotify()
                    delay(send_interval_time)
                    //先发送握手指令
                    var cmd = BleDataConversion.createSendCMD2(
                        pileCode,
                        "test",
                        ""
                    )
                    startWrite(cmd)
                }
            }
        })
    }

    /**
     * 取消监听蓝牙返回数据
     */
    private fun stopNotify() {
        // With no device there is nothing to unsubscribe.
        currentBleDevice ?: return

        BleManager.getInstance()
            .stopNotify(currentBleDevice, uuid_service, uuid_notify)

    }

    fun getInstance(): NicBleManager {
        return this
    }

    /**
     * 获取枪返回的数据
     */
    fun startNotify() {
        // Before a device is connected this does nothing and leaves startNotifyTimes untouched.
        currentBleDevice ?: return
        BleManager.getInstance().notify(
            currentBleDevice,
            uuid_service,
            uuid_notify,
            false,
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    Logger.i("打开通知操作成功")
                    startNotifyTimes = 0
                }

                override fun onNotifyFailure(exception: BleException) {
                    Logger.i("11打开通知操作失败" + exception.description)
                    //重试打开通知，最多3次
                    if (startNotifyTimes < 3) {
                        mainScope.launch {
                            delay(500)
                            getInstance().startNotify()
                            startNotifyTimes++
                            Logger.i("重试打开通知操作次数" + startNotifyTimes)
                        }
                    }
                }

                override fun onCharacteristicChanged(data: ByteArray) {
                    // Incoming bytes become a space-separated hex string, which is the form every
                    // parser below expects.
                    var charHex = HexUtils.formatHexString(data, true).trim()
                    Logger.i("接收桩体响应指令：" + charHex)

                    // Strips the two-byte HMS prefix plus the following space: "ff ff 01 02"
                    // becomes "01 02" by dropping the first six characters.
                    if (charHex.startsWith("ff ff")) {
                        charHex = charHex.substring(6, charHex.length)
                    }

                    // The spaceless form is turned back into bytes for handlers and observers that
                    // need raw data, while the spaced string goes to the parsers.
                    var hexData = charHex.replace(" ", "")
                    val dataByte = HexUtils.hexStringToBytes(hexData)
                    // Commands 1 and 2 drive pairing, 1000 carries split packets, and 1001 and
                    // 1005 are handled and forwarded; any other command number goes to observers
                    // unchanged.
                    when (BleDataConversion.parseBleDataCMD(charHex)) {
                        1 -> {
                            handleNotifyCMD1(charHex)
                            XLogUtils.insertItem("BLE", "接收命令1")
                        }
                        2 -> {
                            handleNotifyCMD2(charHex)
                            XLogUtils.insertItem("BLE", "接收命令2")
                        }
                        1000 -> handleNotifyCMD1000(charHex)
                        1001 -> handleNotifyCMD1001(charHex, dataByte)
                        1005 -> handleNotifyCMD1005(charHex, dataByte)
                        else -> {
                            ObserverManager.getInstance().notifyDataObserver(dataByte)
                        }
                    }
                }
            })
    }

    private fun handleNotifyCMD1001(charHex: String, dataByte: ByteArray) {
        // Raw bytes reach observers before parsing, so they are delivered even when the parser
        // returns null.
        ObserverManager.getInstance().notifyDataObserver(dataByte)
        val blePile = BleDataConversion.parseReceiveCMD1001All(charHex)
        if (blePile != null) {
            //当前是枪电源，同步固件版本
            if (NetworkUtils.isAvailable() && powerType == PowerType.PT_3.value) {
                if (!isUpgrading) {
                    Logger.i("蓝牙连接，读取桩体版本号：" + blePile.softwareVersion)
                    // Saved locally before the network call, so the local value stays even if the
                    // upload fails.
                    MMKVHelper.setNicCurrentVersion(
                        deviceId, blePile.softwareVersion
                    )
                    mainScope.launch {
                        try {
                            // The API call runs on the IO dispatcher; any exception is only logged
                            // and not retried.
                            withContext(Dispatchers.IO) {
                                val params = NicUpgradeVersionRO(
                                    deviceId, blePile.softwareVersion, blePile.batch
                                )
                                ServiceFactory.apiService.nicUpgradeUpdateVersion(params)
                            }
                        } catch (e: Exception) {
                            Logger.i("同步固件版本失败" + e.message)
                        }
                    }
                }
            }
        }
    }

    private fun handleNotifyCMD1005(charHex: String, dataByte: ByteArray) {
        // Compared with the previously stored state: stored 2 and reply 4 sends CMD1006 once, and
        // the next poll replying 4 sends nothing because the stored state is already 4.
        val pileState = BleDataConversion.parseReceiveCMD1005(charHex)

        //将准备好的发送给枪
        if (getPileState() != 4 && pileState == 4) {
            val cmd = BleDataConversion.createSendCM1006(pileCode)
            startWrite(cmd)
        }

        //如果充电已经完成或者没有充电中那么就去获取最后一单的数据
        if (getPileState() != pileState && (pileState == 0 || pileState == 5)) {
            // Fetched only on a change into 0 or 5; since pileState starts at 0, a first reply of
            // 0 does not trigger it.
            startGetLastOrder()
        }

        // Stored only after both comparisons, which need the previous value.
        setPileState(pileState)
        ObserverManager.getInstance().notifyDataObserver(dataByte)
    }

    //分包组令处理
    private fun handleNotifyCMD1000(value: String) {
        // A packet that does not parse is ignored and not acknowledged.
        val splitData = BleDataConversion.parseReceiveCMD1000(value) ?: return
        Logger.i("1000指令对象：" + splitData)
        // The last packet is assembled only if it is also the first or a first packet started a
        // list for this cmd. Otherwise it is dropped without an acknowledgement.
        if (splitData.splitIndex == splitData.splitTotal) {//接收完成
            //1.先确认组令全部收完了
            val splitDataList = if (splitData.splitIndex == 1) arrayListOf<BleSplitData>() else bleSplitMap[splitData.cmd] ?: return
            // Packets are joined in arrival order, not sorted by splitIndex. Example with total 3:
            // index 1 starts the list, index 2 is appended, and index 3 is appended, then all
            // three payloads are concatenated, the entry is removed and the packet acknowledged.
            splitDataList.add(splitData)
            val buffer = StringBuffer()
            splitDataList.forEach {
                buffer.append(it.currentData)
            }
            bleSplitMap.remove(splitData.cmd)
            sendData1000(splitData.cmd, splitData.splitIndex, 1, 0)
            Log.i("数据", "1000指令完整数据：" + buffer)

            // The reassembled payload is reformatted as spaced hex and routed again. Commands 1
            // and 2 reach the pairing handlers, and anything else, including 1001 and 1005, goes
            // raw to observers.
            val byte = HexUtils.hexStringToBytes(buffer.toString())
            val cmd = HexUtils.formatHexString(byte, true)
            val resultCmd = BleDataConversion.parseBleDataCMD(cmd)
            Log.i("数据", "1000指令完整数据指令：" + resultCmd)
            when (resultCmd) {
                1 -> {
                    handleNotifyCMD1(HexUtils.formatHexString(byte, true))
                }

                2 -> {
                    handleNotifyCMD2(HexUtils.formatHexString(byte, true))
                }

                else -> {
                    ObserverManager.getInstance().notifyDataObserver(byte)
                }
            }


        } else if (splitData.splitIndex == 1) {//第一包数据
            // A new first packet discards any incomplete list for the same cmd, so a restarted
            // transfer begins empty.
            if (bleSplitMap[splitData.cmd] != null) {
                bleSplitMap.remove(splitData.cmd)
            }
            bleSplitMap[splitData.cmd] = arrayListOf(splitData)
            sendData1000(splitData.cmd, splitData.splitIndex, 1, 0)
        } else {//后续数据
            // Middle packets for a cmd with no started list are dropped and not acknowledged.
            val splitDataList = bleSplitMap[splitData.cmd]
            if (splitDataList != null) {
                splitDataList.add(splitData)
                bleSplitMap[splitData.cmd] = splitDataList
                sendData1000(splitData.cmd, splitData.splitIndex, 1, 0)
            }
        }
    }

    //连接指令
    private fun handleNotifyCMD1(value: String) {
        //解析配对是否成功
        if (BleDataConversion.parseReceiveCMD1(value)) {
            ObserverManager.getInstance().connectedSuccess()
        } else {
            ObserverManager.getInstance().connectedFail("配对码不正确")
        }

        // The last-order fetch runs whether pairing succeeded or failed.
        startGetLastOrder()

        // PT_3 piles are also asked for their parameters with CMD1001, whose reply is handled in
        // handleNotifyCMD1001.
        if (powerType == PowerType.PT_3.value) {
            //枪电源，需要进行一次参数的获取操作
            val cmd = BleDataConversion.createSendCMD1001(
                pileCode
            )
            startWrite(cmd)
        }
    }

    //握手指令
    private fun handleNotifyCMD2(value: String) {
        //解析桩随机码
        if (BleDataConversion.parseReceiveCMD2(value)) {
            //发送pin码
            val cmd = BleDataConversion.createSendCMD1(
                pileCode,
                passwd
            )
            // The password is sent only after the pile's CMD2 reply parses as valid.
            startWrite(cmd)
        } else {
            ObserverManager.getInstance().connectedFail("蓝牙请求登录失败")
        }
    }

    //接收到分包指令确认
    private fun sendData1000(cmd: Int, splitIndex: Int, type: Int, error: Int) {
        // Acknowledges packet splitIndex of cmd for the current pile; every caller here passes
        // type 1 and error 0.
        val data = BleDataConversion.createSendCMD1000(
            pileCode, cmd, splitIndex, type, error
        )
        Logger.i("发送1000确认：" + data)
        startWrite(data)
    }

    /**
     * 蓝牙发送数据
     * @param data 需要发送的十六进制字符串
     */
    fun startWrite(data: String) {
        // Writes made before a connection are dropped silently, without any observer callback.
        currentBleDevice ?: return
        // Example for HMS unpack: "01 a2" becomes "ffff01 a2", which is then stripped of spaces
        // and lower-cased to "ffff01a2" before conversion to bytes.
        val protocolCMD = if (protocolType == ProtocolType.PT_HMS_UNPACK.value) {
            "ffff" + data
        } else {
            data
        }
        val dataByte = HexUtils.hexStringToBytes(protocolCMD.replace(" ", "").lowercase(Locale.getDefault()))

        BleManager.getInstance()
            .write(
                currentBleDevice,
                uuid_service,
                uuid_write,
                dataByte,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(
                        current: Int,
                        total: Int,
                        justWrite: ByteArray
                    ) {
                        // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
                        Logger.i("数据发送成功:" + HexUtils.encodeHexStr(justWrite))
                    }

                    override fun onWriteFailure(exception: BleException) {
                        // 发送数据到设备失败
                        if ("This device not connect!" == exception.description) {
                            cancelGetPileState()
                        }
                        Logger.i("数据发送失败" + exception.code + exception.description)
                        ObserverManager.getInstance().writeFailureObserver(exception)
                    }
                })
    }

    /**
     * 是否有设备已经连接
     */
    fun isConnected(): Boolean {
        // An uninitialised MAC or device id means no pile is configured, which is reported as not
        // connected.
        if (::mac.isInitialized && ::deviceId.isInitialized) {
            return isConnected(deviceId, mac)
        }
        return false
    }

    fun isConnected(deviceId: String, mac: String): Boolean {
        if (mac.isEmpty()) {
            return false
        }
        //wifi判断
        if (getConnectUUID(deviceId) == null) {
            return BleManager.getInstance().isConnected(mac.uppercase(Locale.getDefault()))
        }
        return false
    }

    /**
     * 开启循环获取当前枪最新状态
     */
    fun loopGetPileState() {
        // Any earlier timer is cancelled first, so repeated calls keep a single poller.
        pileStateTimer?.cancel()
        pileStateTimer = Timer().apply {
            // The Timer runs on its own background thread: first poll after 100 ms, then every
            // READ_PILE_STATE_TIME (5000 ms), with each write issued from that thread.
            schedule(object : TimerTask() {
                override fun run() {
                    // A run skipped during an upgrade leaves isPileStateTimerRunning as it was.
                    if (isBleUpgrading()) {
                        return
                    }
                    isPileStateTimerRunning = true
                    val cmd = BleDataConversion.createSendCMD1005(pileCode)
                    startWrite(cmd)
                }
            }, 100, READ_PILE_STATE_TIME)
        }
    }

    /**
     * 停止循环获取当前枪最新状态
     */
    fun cancelGetPileState() {
        // With no timer ever created, nothing changes, including the flag; after cancel the timer
        // reference is kept.
        pileStateTimer?.let {
            isPileStateTimerRunning = false
            it.cancel()
        }
    }

    /**
     * 释放枪相关资源，停掉定时器、取消监听
     */
    fun releaseNic() {
        // Stops polling and notifications but leaves the connection in place.
        cancelGetPileState()
        stopNotify()
    }

    /**
     * 这个方法表示彻底销毁蓝牙的连接，蓝牙此时将不可用，需要再次启动时，需要再次初始化等一系列操作。
     */
    fun destroyNic() {
        BleManager.getInstance().destroy()
    }

    fun clearNoFeelingList() {
        // After this, noFeelingCharge returns at its first check.
        MMKVHelper.setNoFeelingList(emptyList())
    }

    /**
     * 跟根据MAC地址处理蓝牙连接
     */
    fun disconnectByMacAddress(macAddress: String) {
        // Matching ignores case; every connected device with that MAC is disconnected, and shared
        // fields such as currentBleDevice are left unchanged.
        val deviceList = BleManager.getInstance().allConnectedDevice
        if (deviceList != null && deviceList.isNotEmpty()) {
            deviceList.forEach {
                if (it.mac.equals(macAddress, true)) {
                    BleManager.getInstance().disconnect(it)
                }
            }
        }
    }

    /**
     * 根据MAC地址处理当前连接足枪状态
     */
    fun getCurrentBleDeviceByMacAddress(macAddress: String): BleDevice? {
        // Unlike getCurrentBleDevice, this does not update currentBleDevice; matching ignores case
        // and the last match wins.
        val deviceList = BleManager.getInstance().allConnectedDevice
        return if (deviceList != null && deviceList.isNotEmpty()) {
            var currentDevice: BleDevice? = null
            deviceList.forEach {
                if (it.mac.equals(macAddress, true)) {
                    currentDevice = it
                }
            }
            currentDevice
        } else {
            null
        }
    }

    /**
     * 判断当前是否有枪尝试过连接
     */
    fun isBleTryConnecting() = isTryConnecting

    /**
     * The flag is only stored here and read back through isBleTryConnecting.
     */
    fun updateBleTryConnecting(isConnecting: Boolean) {
        isTryConnecting = isConnecting
    }

    fun isBleUpgrading() = isUpgrading

    fun updateBleUpgrading(isUpgrading: Boolean) {
        this.isUpgrading = isUpgrading
    }

    /**
     * 开始获取桩最后一单数据
     */
    private fun startGetLastOrder() {
        // Enqueues a one-time WorkManager job tagged BleGetOrderWorker, carrying the current pile
        // code, the device id and type 2; each call adds another job.
        val data = Data.Builder()
            .putString("BUNDLE_SN_CODE", pileCode)
            .putString("BUNDLE_DEVICE_ID", deviceId)
            .putInt("BUNDLE_BLE_GET_ORDER_TYPE", 2)
            .build()
        val request = OneTimeWorkRequest.Builder(BleGetOrderWorker::class.java)
            .setInputData(data)
            .addTag("BleGetOrderWorker")
            .build()
        WorkManager.getInstance(CustomApplication.inst).enqueue(request)
    }

    /**
     * 开始分包发送
     */
    private fun startSplitSend(data: String) {
        // The command number parsed from data is passed with the data and pile code to
        // BleSplitSendWorker, with the no-feel split flag set to false.
        val cmd = BleDataConversion.parseBleDataCMD(data)
        val inputData = Data.Builder()
            .putString("BUNDLE_SN_CODE", pileCode)
            .putInt("BUNDLE_BLE_CMD", cmd)
            .putString("BUNDLE_BLE_SEND_DATA", data)
            .putBoolean("BUNDLE_BLE_IS_NO_FEEL_SPLIT", false)
            .build()
        val request = OneTimeWorkRequest.Builder(BleSplitSendWorker::class.java)
            .setInputData(inputData)
            .addTag("BleSplitSendWorker")
            .build()
        WorkManager.getInstance(CustomApplication.inst).enqueue(request)
    }


    private fun initBleUUID() {
    }

    /**
     * Period of the pile-state poll in milliseconds.
     */
    private const val READ_PILE_STATE_TIME: Long = 5000 //获取最新桩状态的时间间隔
}
