/*
 * Runs BLE sessions with a charging pile: it sets scan filters, picks a saved device that has
 * authority, connects, negotiates the MTU, subscribes to notifications and drives a
 * numbered-command handshake. The pile's identity (mac, pileCode, passwd, deviceId, powerType,
 * protocolType and the three GATT UUIDs) lives in mutable object fields. Scan matching fills these
 * fields, stopNoFeelingCharge clears them, and every write in startWrite reads them. After
 * connecting, the steps run in this order: set the MTU, open notify, then send command 2.
 * onCharacteristicChanged routes each reply by its command number to a handler, which sends the
 * next command, rebuilds a fragmented 1000 message, or forwards the bytes to ObserverManager. A
 * Timer sends command 1005 every five seconds to poll pile state, and some state changes or a
 * finished handshake queue a WorkManager job that fetches the last order.
 */
package com.prilelor.newenergyandroid.ble

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.ble.data.BleSplitData
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.NoFeeling
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.service.NoFeelingService
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.worker.BleGetOrderWorker
import com.prilelor.newenergyandroid.worker.BleSplitSendWorker
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Description: 无感充电管理类
 */
object NoFeelChargeManager {

    //协议类型
    private var protocolType = 0

    //当前充电设备
    internal var currentBleDevice: BleDevice? = null


    //发送指令间隔
    private const val send_interval_time:Long = 300

    //开启通知次数
    internal var startNotifyTimes = 0

    // 服务UUID
    private var uuid_service = "0000a002-0000-1000-8000-00805f9b34fb"

    // 写入通道UUID
    private var uuid_write = "0000c304-0000-1000-8000-00805f9b34fb"

    // 开启通知操作UUID
    private var uuid_notify = "0000c305-0000-1000-8000-00805f9b34fb"

    /**
     * Set by initScanRule(pileCode, ...), setPileCode or scan matching. When it is empty,
     * startCharge and each pile-state poll return without writing, and stopNoFeelingCharge sets it
     * back to empty.
     */
    internal var pileCode:String = ""
    /**
     * Only sent in command 1, which goes out after the pile accepts command 2 in handleNotifyCMD2.
     */
    private var passwd:String = ""
    /**
     * isConnected uppercases this before it compares, so the stored case does not matter there.
     */
    private var mac:String = ""
    /**
     * Only scan matching writes it, and it can be read from outside. It is the key under which
     * handleNotifyCMD1001 stores the version, and it is passed to the order worker.
     */
    var deviceId:String = ""
        private set

    /**
     * Last status parsed from a 1005 reply. Because it starts at 0, a first report of 0 causes no
     * order lookup, while a first report of 5 does (0 != 5).
     */
    var pileState = 0

    // 定时器
    private var pileStateTimer: Timer? = null

    //定时器读取时间
    private const val READ_PILE_STATE_TIME = 1000L * 5L

    /**
     * True only after the name-filter initScanRule. startScan's scan result goes to
     * noFeelingCharge only while this is true.
     */
    internal var isNoFeeling = false

    //电源类型
    private var powerType = 1

    //分包数据map
    private val bleSplitMap = HashMap<Int, ArrayList<BleSplitData>>()

    //循环获取桩状态
    internal var isPileStateTimerRunning:Boolean = false

    /**
     * Coroutines here run on the main thread; their delays space out BLE steps without blocking
     * it.
     */
    internal val mainScope: CoroutineScope = MainScope()


    /**
     * Returns the singleton object itself.
     */
    fun getInstance() = this

    /**
     * 初始化扫描规则
     */
    fun initScanRule(){
        isNoFeeling = true
        // Filters by device name "NIC" with a 10000 ms scan timeout and no auto-connect.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true,"NIC")
            .setAutoConnect(false)
            .setScanTimeOut(10000)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    /**
     * 初始化扫描规则
     */
    fun initScanRule(pileCode:String,mac:String,passwd: String){
        // The MAC-based rule turns matching off in startScan and resets the notify retry counter
        // for a new connection.
        isNoFeeling = false
        //以下参数自定义赋值，用于自动连接测试扫描设备
        NoFeelChargeManager.pileCode = pileCode
        NoFeelChargeManager.passwd = passwd
        NoFeelChargeManager.mac = mac //设置哪个需要的进行自动连接
        startNotifyTimes = 0
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceMac(mac)
            .setAutoConnect(false)
            .setScanTimeOut(10000)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    fun startNoFeelingCharge1(){
    }

    /**
     * 发送开始充电指令
     */
    fun startCharge() {
        // Without a pile code no start command is built.
        if (pileCode.isEmpty()) {
            return
        }
        startWrite(BleDataConversion.createSendCMD2003(pileCode, 1, 2, 0))
    }


    /**
     * 开启扫描
     */
    fun startScan() {
        // Nothing happens while Bluetooth is off or no devices are saved.
        if(!BleManager.getInstance().isBlueEnable) return
        val deviceListBeans = MMKVHelper.getNoFeelingList()
        //判断已保存设备
        if (deviceListBeans.isEmpty()) {
            return
        }
        // Devices that are already connected are checked first, so a live link is reused without
        // scanning.
        val connectedDeviceList = BleManager.getInstance().getAllConnectedDevice()
        if (connectedDeviceList.isNotEmpty()) {
            var isConnectedSuccess = false
            for (bleDevice in connectedDeviceList) {
                for (deviceBean in deviceListBeans) {
                    // A match needs the authority flag and a case-insensitive MAC match. Each
                    // match overwrites the shared fields, so the last match wins. Each match also
                    // launches a poll, but loopGetPileState cancels the previous timer, so only
                    // one timer keeps running.
                    if (deviceBean.hasNoFellAuthority && bleDevice.mac.equals(deviceBean.macAddress, true)) {
                        mac = deviceBean.macAddress
                        passwd = deviceBean.macPassword
                        pileCode = deviceBean.snCode
                        deviceId = deviceBean.deviceId
                        powerType = deviceBean.powerType
                        currentBleDevice = bleDevice
                        isConnectedSuccess = true
                        protocolType = deviceBean.protocolType ?: 0
                        // A null UUID from the saved record falls back to the default service,
                        // write or notify UUID.
                        uuid_service = deviceBean.mainFlag ?: "0000a002-0000-1000-8000-00805f9b34fb"
                        uuid_write = deviceBean.writeFlag ?: "0000c304-0000-1000-8000-00805f9b34fb"
                        uuid_notify = deviceBean.readFlag ?: "0000c305-0000-1000-8000-00805f9b34fb"

                        mainScope.launch {
                            // Waits 200 ms before the first 1005 poll is scheduled.
                            delay(200L)
                            loopGetPileState()
                        }
                    }
                }
            }
            // When an authorised device is already connected, polling is enough and no scan
            // starts.
            if (isConnectedSuccess ) {
                //已经连接成功了
                return
            }
        }
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {}
            override fun onScanning(bleDevice: BleDevice) {}

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                Logger.i("无感扫描到" + scanResultList.size + "个设备")
                if (scanResultList.isEmpty()) {
                    ObserverManager.getInstance().connectedFail("未扫描到设备")
                    return
                }
                // A scan result is ignored while NicBleManager reports an upgrade in progress.
                if (NicBleManager.isBleUpgrading()) return
                if(isNoFeeling){
                    noFeelingCharge(scanResultList)
                }
            }
        })
    }

    /**
     * 无感充电
     */
    internal fun noFeelingCharge(scanResultList: List<BleDevice>){
        // The saved list is read again because it may have changed since the scan started.
        val deviceListBeans: List<NoFeeling> = MMKVHelper.getNoFeelingList()
        if (deviceListBeans.isEmpty()) return
        val connectedBleDeviceList = BleManager.getInstance().getAllConnectedDevice()
        if (connectedBleDeviceList.isNotEmpty()) {
            var isConnectedSuccess = false
            for (bleDevice in connectedBleDeviceList) {
                for (deviceBean in deviceListBeans) {
                    if (deviceBean.hasNoFellAuthority && bleDevice.mac.equals(deviceBean.macAddress, true)) {
                        mac = deviceBean.macAddress
                        passwd = deviceBean.macPassword
                        pileCode = deviceBean.snCode
                        deviceId = deviceBean.deviceId
                        currentBleDevice = bleDevice
                        // A stored powerType of 0 is mapped to 1; any other value is kept.
                        if (deviceBean.powerType == 0) {
                            powerType = 1
                        } else {
                            powerType = deviceBean.powerType
                        }
                        isConnectedSuccess = true

                        protocolType = deviceBean.protocolType ?: 0
                        uuid_service = deviceBean.mainFlag ?: "0000a002-0000-1000-8000-00805f9b34fb"
                        uuid_write = deviceBean.writeFlag ?: "0000c304-0000-1000-8000-00805f9b34fb"
                        uuid_notify = deviceBean.readFlag ?: "0000c305-0000-1000-8000-00805f9b34fb"

                        //蓝牙连接前,指令指令获取桩状态，5秒一次
                        mainScope.launch {
                            delay(200L)
                            loopGetPileState()
                        }
                    }
                }
            }
            if (isConnectedSuccess) {
                //已经连接成功了
                return
            }
        }
        // sortedBy puts the lowest RSSI first. Each match overwrites the fields, so the strongest
        // matched device ends up in the state. Example: matches at -80 and -50 are handled in that
        // order, leaving the -50 device current.
        val sortedList = scanResultList.sortedBy { it.rssi }
        for(bleDevice in sortedList){
            for(deviceBean in deviceListBeans){
                if (deviceBean.hasNoFellAuthority && bleDevice.mac.equals(deviceBean.macAddress, true)){
                    mac = deviceBean.macAddress
                    passwd = deviceBean.macPassword
                    pileCode = deviceBean.snCode
                    deviceId = deviceBean.deviceId
                    currentBleDevice = bleDevice
                    if (deviceBean.powerType == 0) {
                        powerType = 1
                    } else {
                        powerType = deviceBean.powerType
                    }
                    protocolType = deviceBean.protocolType ?: 0
                    uuid_service = deviceBean.mainFlag ?: "0000a002-0000-1000-8000-00805f9b34fb"
                    uuid_write = deviceBean.writeFlag ?: "0000c304-0000-1000-8000-00805f9b34fb"
                    uuid_notify = deviceBean.readFlag ?: "0000c305-0000-1000-8000-00805f9b34fb"

                    Logger.i("开始连接")
                    // Posts true on EVENT_START_NO_FEELING once per matched device; this method
                    // does not connect by itself.
                    sendStartConnectEvent()
                }
            }
        }
    }



    /**
     * 开始扫描某个设备
     */
    fun startScanSingle() {
        if(!BleManager.getInstance().isBlueEnable) return
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {}
            override fun onScanning(bleDevice: BleDevice) {}
            override fun onScanFinished(scanResultList: List<BleDevice>) {
                Logger.i("扫描到" + scanResultList.size + "个设备")
                if (scanResultList.isEmpty()) {
                    ObserverManager.getInstance().connectedFail("未扫描到设备")
                    return
                }
                // Connects only to the first result; under the MAC rule that is the filtered
                // device.
                startConnect(scanResultList[0])
            }
        })
    }

    /**
     * 开始连接测试
     */
    internal fun startConnect(bleDevice: BleDevice) {
        // Connection failure and GATT disconnect are reported to ObserverManager; success moves on
        // to the MTU request.
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {
                //开始连接
            }

            override fun onConnectFail(bleDevice: BleDevice, exception: BleException ) {
                ObserverManager.getInstance().connectedFail("蓝牙连接失败")
                Logger.i("连接失败" + exception.description)
            }

            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int) {
                //连接成功
                currentBleDevice = bleDevice
                // Waits 300 ms after the connection before the MTU request.
                mainScope.launch {
                    delay(300L)
                    initMTU(bleDevice)
                }
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                // On Android 12 and later, without BLUETOOTH_CONNECT the callback returns early, and
                // neither the observers nor BleManager are told of the disconnect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(CustomApplication.inst,Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                //断开连接
                gatt!!.disconnect()
                ObserverManager.getInstance().disConnectedObserver(bleDevice)
                BleManager.getInstance().disconnect(bleDevice)
            }
        })
    }

    /**
     * Asks for a 512-byte MTU; on success notifications are opened, then command 2 is sent.
     */
    internal fun initMTU(bleDevice: BleDevice){
        //请求此蓝牙服务器允许的最大MTU
        BleManager.getInstance().setMtu(bleDevice, 512, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException) {
                Logger.i("MTU设置失败")
                // As in NicBleManager, the connection is reported as failed and closed; the pile is
                // only spoken to after the 512-byte MTU is set.
                ObserverManager.getInstance().connectedFail("MTU设置失败")
                BleManager.getInstance().disconnect(bleDevice)
            }

            override fun onMtuChanged(mtu: Int) {
                //连接成功以后，先初始化通道
                mainScope.launch {
                    // Notify is set up 300 ms before the first write so the pile's reply to
                    // command 2 is received; that reply starts the handshake in handleNotifyCMD2.
                    delay(300L)
                    startNotify()
                    delay(300L)
                    val sendData = BleDataConversion.createSendCMD2(pileCode,"test","")
                    startWrite(sendData)
                }
            }
        })
    }

    /**
     * 开启通知
     */
    fun startNotify(){
        // Returns without doing anything when no device is current.
        val bleDevice = currentBleDevice?:return
        //开启通知操作
        BleManager.getInstance().notify(bleDevice, uuid_service, uuid_notify,false, object : BleNotifyCallback() {
            override fun onNotifySuccess() {
                Logger.i("打开通知操作成功")
                startNotifyTimes = 0
            }

            override fun onNotifyFailure(exception: BleException) {
                Logger.i("11打开通知操作失败" + exception.description)

                // Retries after 500 ms while the counter is below 3; success resets the counter to
                // 0.
                if(startNotifyTimes < 3){
                    mainScope.launch {
                        delay(500L)
                        startNotify()
                        startNotifyTimes ++
                        Logger.i("重试打开通知操作次数$startNotifyTimes")
                    }
                }
            }

            override fun onCharacteristicChanged(data: ByteArray) {
                //接收消息，桩体返回的消息有两种：前面带 ff ff 的和前面不带 ff ff 的
                //byte转 hex
                val hexStr = HexUtils.formatHexString(data, true)
                var hex = hexStr.trim()
                Logger.i("接收桩体响应指令：$hex")
                //去掉前面的ffff
                if(hex.startsWith("ff ff")){
                    // The first 6 characters are "ff ff " including the trailing space. The
                    // startsWith check matches only the lowercase prefix.
                    hex = hex.substring(6,hex.length)
                }
                // The bytes used here have no prefix and no spaces, while the handlers receive the
                // spaced, prefix-free hex.
                val sendCMDHex =  hex.replace(" ","")
                val sendCMDHexBytes = HexUtils.hexStringToBytes(sendCMDHex)
                // Command numbers 1, 2, 1005, 1000 and 1001 go to their own handlers; every other
                // command goes straight to the observers as bytes.
                val sendData = BleDataConversion.parseBleDataCMD(hex)
                when (sendData) {
                    1  -> handleNotifyCMD1(hex) //鉴权握手
                    2  -> handleNotifyCMD2(hex) //蓝牙唤醒连接请求
                    1005 -> handleNotifyCMD1005(hex,sendCMDHexBytes) //桩状态
                    1000 -> handleNotifyCMD1000(hex) //分包数据
                    1001 -> handleNotifyCMD1001(hex,sendCMDHexBytes) //桩体版本号
                    else -> {
                        //其他指令都在这里回调保存数据
                        ObserverManager.getInstance().notifyDataObserver(sendCMDHexBytes)
                    }
                }
            }
        })
    }

    /**
     *  分包数据1000
     */
    internal fun handleNotifyCMD1000(hex: String){
        val bleSplitData = BleDataConversion.parseReceiveCMD1000(hex)
        if (bleSplitData == null) {
            return
        }
        // A message is assembled only when the final fragment arrives and, unless it is also
        // fragment 1, an entry started by fragment 1 exists for this cmd. Otherwise the fragment
        // is dropped and not acknowledged.
        // Fragments are joined in arrival order, not sorted by index.
        if (bleSplitData.splitIndex == bleSplitData.splitTotal) { //全部接收完成
            val dataList = if (bleSplitData.splitIndex == 1) arrayListOf<BleSplitData>() else bleSplitMap[bleSplitData.cmd] ?: return
            dataList.add(bleSplitData)
            val sb = StringBuffer()
            for (bleSplit in dataList) {
                sb.append(bleSplit.currentData)
            }
            //移除map
            bleSplitMap.remove(bleSplitData.cmd)
            //应答
            sendData1000(bleSplitData.cmd,bleSplitData.splitIndex,1,0)
            Log.i("数据","1000指令完整数据：$sb")

            // The joined hex is parsed again as a full command, so fragmented replies to commands
            // 1 and 2 still reach the handshake handlers in spaced form.
            val hexBytes = HexUtils.hexStringToBytes(sb.toString())
            //格式化指令为：XX XX XX XX XX
            val sendData = BleDataConversion.parseBleDataCMD(HexUtils.formatHexString(hexBytes,true))
            Log.i("数据","1000指令完整数据指令："+sendData)

            //指令1 比对配对码
            when (sendData) {
                1 -> { //走配对码比对流程
                    handleNotifyCMD1(HexUtils.formatHexString(hexBytes,true))
                }
                2 -> { //走蓝牙唤醒连接请求
                    handleNotifyCMD2(HexUtils.formatHexString(hexBytes,true))
                }
                else -> {
                    //根据中转指令重新分发具体操作
                    ObserverManager.getInstance().notifyDataObserver(hexBytes)
                }
            }
        } else { //未接受完成
            if(bleSplitData.splitIndex == 1){
                // A new fragment 1 throws away any unfinished entry for the same cmd, so a
                // restarted transfer does not mix with the old one.
                if(bleSplitMap[bleSplitData.cmd] != null){
                    bleSplitMap.remove(bleSplitData.cmd)
                }
                val arrayList: ArrayList<BleSplitData> = arrayListOf()
                arrayList.add(bleSplitData)
                bleSplitMap[bleSplitData.cmd] = arrayList
                // Each accepted fragment is acknowledged with its index, result 1 and parameter 0.
                // Example with a total of 3: fragment 1 opens the entry, fragment 2 is added to
                // it, fragment 3 completes it, and each one is acknowledged.
                sendData1000(bleSplitData.cmd,bleSplitData.splitIndex,1,0)
            }else{
                // A non-final fragment with no open entry is dropped without acknowledgement.
                val dataList = bleSplitMap[bleSplitData.cmd]
                if (dataList != null) {
                    dataList.add(bleSplitData)
                    bleSplitMap[bleSplitData.cmd] = dataList
                    sendData1000(bleSplitData.cmd,bleSplitData.splitIndex,1,0)
                }
            }
        }
    }

    /**
     * 接印KT1001指令
     */
    internal fun handleNotifyCMD1001(hex: String,sendCMDHexBytes: ByteArray) {
        //解析接口发来的指令
        val data = BleDataConversion.parseReceiveCMD1001(hex)
        // Stores a non-empty version under deviceId; the raw bytes reach the observers either way.
        if(data != null && data.isNotEmpty()){
            Logger.i("蓝牙连接，读取桩体版本号：$data")
            MMKVHelper.setNicCurrentVersion(deviceId, data)
        }
        ObserverManager.getInstance().notifyDataObserver(sendCMDHexBytes)
    }

    /**
     * 接印KT1005指令
     */
    internal fun handleNotifyCMD1005(hex: String,sendCMDHexBytes: ByteArray) {
        val chargingStatus = BleDataConversion.parseReceiveCMD1005(hex)
        // Command 1006 is sent only when the status changes to 4. Example: 1 then 4 sends it once,
        // and a second 4 sends nothing.
        if(pileState != 4 && chargingStatus == 4){
            //如果桩由空闲转为充电，启动充电监控
            val deviceInfo = BleDataConversion.createSendCM1006(pileCode)
            startWrite(deviceInfo)
        }
        // The order lookup runs on a change to 0 or 5, not on repeats. Example: 4 then 0 queues
        // the worker, and 0 then 0 does not.
        if(pileState != chargingStatus && (chargingStatus == 0 || chargingStatus == 5)){
            //无感充电模式订单结束
            //启用后台线程工作
            startGetLastOrder()
        }

        // Updated after both checks so that they compare against the previous value.
        pileState = chargingStatus

        ObserverManager.getInstance().notifyDataObserver(sendCMDHexBytes)
    }



    /**
     * 接印KT1指令
     */
    internal fun handleNotifyCMD1(hex: String) {
        //解析接口发来的指令
        val pass = BleDataConversion.parseReceiveCMD1(hex)
        // Success or failure is reported, but the order worker and the 1001 version request are
        // sent in both cases.
        if (pass) {
            ObserverManager.getInstance().connectedSuccess() //连接桩成功
        }else{
            ObserverManager.getInstance().connectedFail("配对码不正确") //配对码不正确
        }

        //启用后台线程工作
        startGetLastOrder()
        //发送获取桩版本号指令，1001
        val readVersion = BleDataConversion.createSendCMD1001(pileCode)
        startWrite(readVersion)
    }

    /**
     * 接印KT2指令
     */
    internal fun handleNotifyCMD2(hex: String) {
        val band2CMD = BleDataConversion.parseReceiveCMD2(hex)
        // Only a true result moves on to command 1 with pileCode and passwd; any other result
        // reports a login failure.
        if (band2CMD == true) { //连接桩成功
            val sendCMD1 = BleDataConversion.createSendCMD1(pileCode,passwd)
            startWrite(sendCMD1)
        }else{
            ObserverManager.getInstance().connectedFail("蓝牙请求登录失败") //请求登录失败
        }

    }

    /**
     * 发送1000指令，就吗应答
     */
    private fun sendData1000(cmd: Int, splitIndex: Int,result: Int, parameter: Int) {
        // Acknowledgements go through startWrite, so they get the same ffff prefix rule as other
        // writes.
        val sendData = BleDataConversion.createSendCMD1000(pileCode, cmd, splitIndex,result,parameter)
        Log.i("数据", "发送1000确认：$sendData")
        startWrite(sendData)
    }


    /**
     * 无感开始连接广播
     */
    private fun sendStartConnectEvent() {
        // Posts on a global LiveEventBus channel; it does nothing itself when no one is listening.
        LiveEventBus.get<Boolean>("EVENT_START_NO_FEELING")
            .post(true)
    }

    fun startWrite(data: String) {
        val bleDevice = currentBleDevice?:return
        // Outgoing hex has its spaces removed and is lowercased before it is turned into bytes.
        var sendCMDHexBytes = HexUtils.hexStringToBytes(data.replace(" ","").lowercase())

        // Example under PT_HMS_UNPACK: "00 01" becomes "ffff00 01", then "ffff0001", and is sent
        // as bytes ff ff 00 01.
        if(protocolType == ProtocolType.PT_HMS_UNPACK.value){
            val dataNew = "ffff" + data
            sendCMDHexBytes = HexUtils.hexStringToBytes(dataNew.replace(" ","").lowercase())
        }
        //开始写入
        BleManager.getInstance().write(bleDevice, uuid_service, uuid_write, sendCMDHexBytes, object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    Logger.i("数据发送成功:${HexUtils.encodeHexStr(justWrite)}")
                }

                override fun onWriteFailure(exception: BleException) {
                    // A write that fails with this exact description stops the pile-state timer,
                    // so polling ends once the device is gone.
                    if("This device not connect!" == exception.description){
                        //移除读取充电状态
                        cancelGetPileState()
                    }
                    Logger.i("数据发送失败" + exception.code + exception.description)
                    ObserverManager.getInstance().writeFailureObserver(exception)
                }
            })
    }

    fun setPileCode(pileCode:String){
        this.pileCode = pileCode
    }

    fun getPileCode():String{
        return pileCode
    }

    fun setPasswd(passwd:String){
        this.passwd = passwd
    }

    fun getPasswd():String{
        return passwd
    }

    fun getMac():String{
        return mac
    }


    /**
     * The result comes from BleManager, while the loop only refreshes currentBleDevice.
     */
    fun isConnected():Boolean{
        //BleManager.getInstance().isConnected()负责蓝牙连接状态，这里保存一份连接的设备，负责状态连接
        val connected = BleManager.getInstance().isConnected(mac.uppercase(Locale.getDefault()))
        val connectedList = BleManager.getInstance().allConnectedDevice
        if(connectedList.isNotEmpty()){
            for(bleDevice in connectedList){
                // This is an exact, case-sensitive match against the uppercased mac.
                if(bleDevice.mac == mac.uppercase(Locale.getDefault())){
                    currentBleDevice = bleDevice
                }
            }
        }
        return connected
    }

    /**
     * 循环轮训获取当前桩的工作状态
     */
    fun loopGetPileState() {
        // The old timer is cancelled first, so repeated calls leave only one poller.
        pileStateTimer?.cancel()
        pileStateTimer = Timer()
        // The first poll runs after 100 ms, then every 5000 ms on the Timer's own thread, not the
        // main thread.
        pileStateTimer!!.schedule(object : TimerTask() {
            override fun run() {
                //发送获取桩状态的查询指令
                if (pileCode.isEmpty()) {
                    return
                }
                // The flag is set only on ticks that actually send, so an empty pileCode leaves it
                // unchanged.
                isPileStateTimerRunning = true
                val sendCMD1005 = BleDataConversion.createSendCMD1005(pileCode)
                startWrite(sendCMD1005)

                // NicBleManager is told polling is running only when it holds the same pile code.
                if(pileCode == NicBleManager.pileCode){
                    NicBleManager.updatePileStateTimerRunning(true)
                }
            }
        }, 100L, READ_PILE_STATE_TIME)
    }

    /**
     * 移除桩状态读取
     */
    fun cancelGetPileState() {
        // The timer is cancelled but not set to null; loopGetPileState replaces it anyway.
        if(pileStateTimer != null){
            isPileStateTimerRunning = false
            pileStateTimer!!.cancel()
        }
    }

    /**
     * delete 清除设备
     */
    fun clearNoFeelingList(){
        // Saves an empty list, so later startScan and startNoFeelingCharge calls return early.
        MMKVHelper.setNoFeelingList(listOf())
    }

    /**
     * 停止无感充电：清空桩信息，停止服务和桩状态读取
     */
    fun stopNoFeelingCharge(){
        // Clearing the identity makes later polls and startCharge return early even before the
        // timer is cancelled.
        pileCode = ""
        passwd = ""
        mac = ""
        deviceId = ""
        if(NoFeelingService.isServiceRunning()){
            val intent = Intent(CustomApplication.inst, NoFeelingService::class.java)
            CustomApplication.inst.stopService(intent)
        }
        cancelGetPileState()
    }

    /**
     * start 开启服务
     */
    fun startNoFeelingCharge(){
        //对于充电来说，添加设备.登录成功,这三个判断，此处判断然后不再service内部做
        if(!MyPermissionUtils.hasPermissions(CustomApplication.inst,MyPermissionUtils.ACCESS_LOCATION_BLUETOOTH)) {
            return
        }
        // A running service is stopped before the remaining checks, so a failed check leaves no
        // service running.
        if (NoFeelingService.isServiceRunning()) {
            val intent = Intent(CustomApplication.inst, NoFeelingService::class.java)
            CustomApplication.inst.stopService(intent)
        }
        val deviceListBeans = MMKVHelper.getNoFeelingList()
        // Requires a logged-in user and at least one saved device.
        if(!UserManager.isLogin() || deviceListBeans.isEmpty()){
            return
        }
        if(!BleManager.getInstance().isSupportBle)return
        var hasAuthority = false
        // Starts only if at least one saved device has the authority flag.
        for(bleDevice in deviceListBeans){
            if(bleDevice.hasNoFellAuthority){
                hasAuthority = true
            }
        }
        if(!hasAuthority)return

        val intent = Intent(CustomApplication.inst, NoFeelingService::class.java)
        // From API 26 the service must be started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CustomApplication.inst.startForegroundService(intent)
        } else {
            CustomApplication.inst.startService(intent)
        }
    }


    /**
     *  开启后台任务去读取充电订单
     */
    private fun startGetLastOrder(){
        val userInfoBuilder = Data.Builder()
        userInfoBuilder.putString("BUNDLE_SN_CODE", pileCode)
        userInfoBuilder.putString("BUNDLE_DEVICE_ID", deviceId)
        userInfoBuilder.putInt("BUNDLE_BLE_GET_ORDER_TYPE", 2) //无感模式启动订单查询
        val getLowerOrderWorker = OneTimeWorkRequest.Builder(BleGetOrderWorker::class.java)
            .setInputData(userInfoBuilder.build())
            .addTag("BleGetOrderWorker")
            .build()
        // Each call queues a new one-time request tagged BleGetOrderWorker, so repeated state
        // changes queue more than one lookup.
        WorkManager.getInstance(CustomApplication.inst).enqueue(getLowerOrderWorker)
    }



    /**
     * 后台分包发送数据
     */
    private fun startSplitSend(data: String){
        val cmd = BleDataConversion.parseBleDataCMD(data)
        val bleSendUserBuilder = Data.Builder()
        bleSendUserBuilder.putString("BUNDLE_SN_CODE", pileCode) //设备码
        bleSendUserBuilder.putInt("BUNDLE_BLE_CMD", cmd) //命令
        bleSendUserBuilder.putString("BUNDLE_BLE_SEND_DATA", data) //发送数据
        bleSendUserBuilder.putBoolean("BUNDLE_BLE_IS_NO_FEEL_SPLIT", true) //无感分包标记
        val bleSendWorker = OneTimeWorkRequest.Builder(BleSplitSendWorker::class.java)
            .setInputData(bleSendUserBuilder.build())
            .addTag("BleSplitSendWorker")
            .build()
        WorkManager.getInstance(CustomApplication.inst).enqueue(bleSendWorker)
    }
}
