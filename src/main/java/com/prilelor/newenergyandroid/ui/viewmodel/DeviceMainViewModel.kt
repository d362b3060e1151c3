/*
 * Backs a device main screen for one charging pile by combining Bluetooth notifications with HTTP
 * requests and locally cached data. The ViewModel registers with ObserverManager when created and
 * unregisters in onCleared; each notification is turned into a hex string, sorted by command code
 * and posted to the matching LiveData. Replies that share a command code are paired with the
 * request that caused them through two fields, isQueryConversionSeat and device2009Type, which are
 * set before the write and reset when the reply arrives. A Timer fetches the pile detail every
 * 5000 ms, and if that fetch fails the detail is rebuilt from the cached pile list in MMKVHelper.
 * Other requests (forbid, stop charge, push binding, current and fault tables, ads, messages, SIM
 * card) either update LiveData or write their results into MMKVHelper.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.carlt.networklibs.utils.NetworkUtils
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.BleDataConversion.createSendCM1006
import com.prilelor.newenergyandroid.ble.BleDataConversion.createSendCMD1001
import com.prilelor.newenergyandroid.ble.BleDataConversion.createSendCMD2003
import com.prilelor.newenergyandroid.ble.BleDataConversion.createSendCMD2007
import com.prilelor.newenergyandroid.ble.BleDataConversion.createSendCMD2009Query
import com.prilelor.newenergyandroid.ble.BleDataConversion.createSendCMD2009Setting48
import com.prilelor.newenergyandroid.ble.BleDataConversion.createSendCMD2009Setting49
import com.prilelor.newenergyandroid.ble.BleDataConversion.isHexContainsSnCode
import com.prilelor.newenergyandroid.ble.BleDataConversion.parseReceiveCMD1001All
import com.prilelor.newenergyandroid.ble.BleDataConversion.parseReceiveCMD1005
import com.prilelor.newenergyandroid.ble.BleDataConversion.parseReceiveCMD1006
import com.prilelor.newenergyandroid.ble.BleDataConversion.parseReceiveCMD2003
import com.prilelor.newenergyandroid.ble.BleDataConversion.parseReceiveCMD2007
import com.prilelor.newenergyandroid.ble.BleDataConversion.parseReceiveCMD2009Query
import com.prilelor.newenergyandroid.ble.BleDataConversion.parseReceiveCMD2009Setting
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BleChargingInfo
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.download.DownloadUtil
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.AdDataRsp
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.JPushBindRO
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.LatestContentsDataRO
import com.prilelor.newenergyandroid.model.ListCategory
import com.prilelor.newenergyandroid.model.NicCurrentSet2
import com.prilelor.newenergyandroid.model.NicFaultCode
import com.prilelor.newenergyandroid.model.NicForbid
import com.prilelor.newenergyandroid.model.NoFeeling
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SimCardInfo
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.orhanobut.logger.Logger
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Receives BLE callbacks as an Observer. Callbacks write LiveData through postValue, while the
 * request success and failure blocks assign value directly.
 */
class DeviceMainViewModel : MyBaseViewModel<HttpRepository>(), Observer {
    /**
     * 当前miniSim卡情况
     */
    val simCardInfoLiveData = MutableLiveData<Resource<SimCardInfo>>()

    /**
     * 桩1006 充电信息
     */
    val chargeInfoLiveData = MutableLiveData<BleChargingInfo>()

    /**
     * Holds the pile the screen currently shows and is null until a detail is set. Many methods
     * read it: the connection check, the SN filter for 1005 frames, the permission checks, the SIM
     * query and the cached fallback.
     */
    val pileDetailLiveData = MutableLiveData<PersonalPileDetail?>()

    /**
     * 当前ble链接情况
     */
    val bleConnectLiveData = MutableLiveData<Resource<Boolean>>()

    /**
     * 停止充电结果
     */
    val stopChargeLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the parsed 2003 Bluetooth reply. It is separate from stopChargeLiveData, which only
     * the HTTP stop methods set.
     */
    val chargeBleStopLiveData = MutableLiveData<Boolean>()

    /**
     * Receives the parsed reply to the 2007 forbid command that personalPileForbidForBle sends.
     */
    val deviceForbidLiveData = MutableLiveData<Boolean>()

    /**
     * 桩state:1005 枪状态
     */
    val pileStateLiveData = MutableLiveData<Int>()

    /**
     * personal
     */
    val setPersonaliveData = MutableLiveData<PersonalRsp?>()

    /**
     * 获取签名地址
     */
    val signUrlLiveData = MutableLiveData<Resource<String?>>()

    /**
     * Set only by queryConversionSeat and cleared after the first 1001 reply, so 1001 frames that
     * arrive while no query is pending are ignored.
     */
    private var isQueryConversionSeat: Boolean = false;

    /**
     * 获取当前转接口状态
     */
    val conversionSeatLiveData = MutableLiveData<Int>()

    /**
     * 桩:2009 接地保护、涓流充电
     */
    val device2009LiveData = MutableLiveData<Int?>()

    /**
     * 2009获取配置
     */
    val device2009QueryLiveData = MutableLiveData<Pair<Int, Int>>()

    /**
     * 2009应答类型：0 查询，1 设置，-1 无
     */
    private var device2009Type = -1

    /**
     * 多媒体广告
     */
    var adListLiveData: MutableLiveData<List<AdItem>?> = MutableLiveData()

    /**
     * 桩用户留言
     */
    val messageListNewLiveData: MutableLiveData<List<LatestContents>?> = MutableLiveData()

    /**
     * Registration makes every instance receive BLE callbacks until onCleared removes it. The
     * fault-code table is requested once for each instance.
     */
    init {
        ObserverManager.getInstance().addObserver(this)
        findNicFaultCodeList()
    }

    /**
     * Does nothing; written bytes are not used by this screen.
     */
    override fun writeData(byteArray: ByteArray?) {
    }

    /**
     * 蓝牙连接成功回调
     */
    override fun connectedSuccess() {
        // Posts success only when a pile detail exists and NicBleManager reports that its deviceId
        // and MAC are connected. In every other case nothing is posted.
        pileDetailLiveData.value?.let {
            if (NicBleManager.isConnected(it.deviceId, it.macAddress)) {
                bleConnectLiveData.postValue(Resource.success(true))
            }
        }
    }

    /**
     * 蓝牙连接失败
     */
    override fun connectedFail(message: String) {
    }

    /**
     * 蓝牙连接断开
     */
    override fun disConnected(bleDevice: BleDevice) {
        // The MAC comparison ignores case, so "aa:bb" matches "AA:BB". A disconnect of any other
        // device leaves the state unchanged.
        pileDetailLiveData.value?.let {
            //断开连接为当前桩时，设置当前桩ble链接为断开
            if (it.macAddress.equals(bleDevice.mac, true)) {
                bleConnectLiveData.postValue(Resource.failure("蓝牙连接断开"))
            }
        }
    }

    override fun writeFailureObserver(exception: BleException) {

    }

    /**
     * The hex string is parsed once for its command code. Codes with no branch below fall through
     * without any effect.
     */
    override fun notifyData(byteArray: ByteArray?) {
        val hexData = HexUtils.formatHexString(byteArray, true)

        when (BleDataConversion.parseBleDataCMD(hexData)) {
            1001 -> { // 转接口状态
                // Drops 1001 frames unless queryConversionSeat is waiting for a reply.
                if (!this.isQueryConversionSeat) return
                val bleTransferStatusAll = parseReceiveCMD1001All(hexData)
                if (bleTransferStatusAll != null) {
                    conversionSeatLiveData.postValue(bleTransferStatusAll.conversionSeat)
                } else {
                    // Posts -1 when the frame cannot be parsed, so the observer still learns that
                    // the query ended.
                    conversionSeatLiveData.postValue(-1)
                }
                // Clearing the flag means only the first reply after each query is applied.
                this.isQueryConversionSeat = false
            }

            2007 -> { // 禁用状态
                deviceForbidLiveData.postValue(parseReceiveCMD2007(hexData))
            }
            2003 -> { // 停止充电
                chargeBleStopLiveData.postValue(parseReceiveCMD2003(hexData))
            }
            1005 -> { // 枪状态
                // Applies a 1005 frame only when it contains the current pile's SN code. Without a
                // pile detail or an SN code the frame is skipped. The state is stored in
                // NicBleManager before it is posted.
                pileDetailLiveData.value?.let { personalPileDetail ->
                    val snCode = personalPileDetail.snCode ?: return@let
                    if (isHexContainsSnCode(hexData, snCode)) {
                        val pileState = parseReceiveCMD1005(hexData)
                        NicBleManager.setPileState(pileState)
                        Logger.i("设备主页枪状态：$pileState")
                        pileStateLiveData.postValue(pileState)
                    }
                }
            }
            1006 -> { // 充电信息
                // A null parse result posts nothing, so the last charging info stays in place.
                parseReceiveCMD1006(hexData)?.let { bleChargingInfo ->
                    chargeInfoLiveData.postValue(bleChargingInfo)
                }
            }
            2009 -> { // 设备设置
                // Query and setting replies share code 2009, so the type recorded at send time
                // picks the parser. It holds whichever of the three 2009 senders ran last.
                if (this.device2009Type == 0) {
                    val current = parseReceiveCMD2009Query(hexData)
                    device2009QueryLiveData.postValue(current)
                } else if (this.device2009Type == 1) {
                    device2009LiveData.postValue(parseReceiveCMD2009Setting(hexData))
                }
                // Reset to -1, so a further 2009 frame is dropped until the next send.
                this.device2009Type = -1
            }
        }
    }

    /**
     * Unregistering and cancelling the timer stop all further callbacks and polling requests from
     * this ViewModel.
     */
    override fun onCleared() {
        ObserverManager.getInstance().deleteObserver(this)
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    fun getNicPileDetail(): PersonalPileDetail? {
        return pileDetailLiveData.value
    }

    fun getPowerType(): Int? {
        return getNicPileDetail()?.powerType
    }

    fun getChargingInfo(): BleChargingInfo? {
        return chargeInfoLiveData.value
    }

    /**
     * 编辑设备基本设置接口
     */
    fun updateBasicSetting(update: PersonalPileBasicSettingRO) {
        // On success an empty object is posted under EVENT_PERSONAL_PILE_INFO so that bus
        // listeners can react. Failures are ignored.
        quickLaunch<String?> {
            request {
                updateBasicSettingRequest(this@DeviceMainViewModel, update)
            }.onSuccess {
                LiveEventBus.get<Any>(EVENT_PERSONAL_PILE_INFO)
                    .post(Any())
            }.onException {
            }
        }
    }

    /**
     * 蓝牙获取当前以及配置
     */
    fun queryBleCurrent() {
        // The type is set before the write so the reply goes to device2009QueryLiveData. The 23 is
        // passed through unchanged.
        this.device2009Type = 0
        val ble = createSendCMD2009Query(NicBleManager.getPileCode(), 23)
        NicBleManager.startWrite(ble)
    }

    /**
     * 蓝牙设置涓流充电
     */
    fun bleTrickleChargeSetting(value: Int) {
        // Marks a setting reply, so the parsed result goes to device2009LiveData.
        this.device2009Type = 1
        val ble = createSendCMD2009Setting48(NicBleManager.getPileCode(), value)
        NicBleManager.startWrite(ble)
    }

    /**
     * 蓝牙设置接地保护
     */
    fun bleGroundingProtectionSetting(value: Int) {
        // Uses the same setting path as the trickle-charge setting, with the 49 builder in place
        // of the 48 builder.
        this.device2009Type = 1
        val ble = createSendCMD2009Setting49(NicBleManager.getPileCode(), value)
        NicBleManager.startWrite(ble)
    }

    fun queryConversionSeat() {
        // The flag is set before the write so that a fast reply is not dropped.
        this.isQueryConversionSeat = true
        NicBleManager.startWrite(createSendCMD1001(NicBleManager.getPileCode()))
    }

    /**
     * Admins (isAdmin == 1) pass every check. Other users pass only when the comma-separated
     * familyAuthority has an exact item equal to value: for "1,3,5", "3" passes but "35" fails.
     */
    fun hasFamilyAuthority(value: String): Boolean {
        val familyAuthorityCurrent = pileDetailLiveData.value?.familyAuthority ?: ""
        if (pileDetailLiveData.value?.isAdmin == 1) {
            return true;
        } else if (familyAuthorityCurrent.split(",")
                .contains(value)
        ) {
            return true;
        }
        return false
    }

    fun isAdmin(): Boolean {
        return pileDetailLiveData.value?.isAdmin == 1
    }

    /**
     * 获取签名地址接口
     */
    fun getSignUrl(id: String) {
        // Wraps the URL or the error code and message in a Resource for the observer.
        quickLaunch<String> {
            request {
                getSignUrl(this@DeviceMainViewModel, id)
            }.onSuccess {
                signUrlLiveData.value = Resource.success(it)
            }.onException {
                signUrlLiveData.value = Resource.failure(it.code, it.message)
            }
        }
    }

    /**
     * 禁用启用蓝牙
     */
    fun personalPileForbidForBle(snCode: String, isForbid: Boolean) {
        // Builds the 2007 frame from the given SN code. Its reply arrives through the 2007 branch
        // of notifyData.
        val ble = createSendCMD2007(snCode, isForbid)
        NicBleManager.startWrite(ble)
    }

    /**
     * Reports true or false to stopChargeLiveData, the same LiveData that stopCharge uses, so
     * observers cannot tell the two calls apart.
     */
    fun nicStopCharge(pileCode: String) {
        quickLaunch<String?> {
            request {
                NicStopChargeRequest(this@DeviceMainViewModel, pileCode)()
            }.onSuccess {
                stopChargeLiveData.value = true
            }.onException {
                stopChargeLiveData.value = false
            }
        }
    }

    /**
     * 扫码停止充电
     */
    fun stopCharge(orderCode: String) {
        quickLaunch<String> {
            request {
                stopChargeRequest(this@DeviceMainViewModel, orderCode)
            }.onSuccess {
                stopChargeLiveData.value = true
            }.onException {
                stopChargeLiveData.value = false
            }
        }
    }

    fun stopChargeBle(pileCode: String) {
        // Sends 2003 with the three numeric arguments set to 0. The result comes back on
        // chargeBleStopLiveData, not on stopChargeLiveData.
        val ble = createSendCMD2003(pileCode, 0, 0, 0)
        NicBleManager.startWrite(ble)
    }

    /**
     * Only one polling timer exists. Calling loopGetPersonalPileDetail again with another id only
     * replaces deviceId, and the next tick fetches that device. These fields are declared after
     * the init block, so init must not use them.
     */
    private var timer: Timer? = null
    var deviceId: String = ""
    fun loopGetPersonalPileDetail(deviceIdNew: String) {
        this.deviceId = deviceIdNew
        if (timer == null) {
            timer = Timer()
            // Initial delay 0 and period 5000 ms, so the first fetch starts at once and then runs
            // every five seconds on the Timer's thread.
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    personalPileDetail()
                }
            }, 0, 5000)
        }
    }

    fun cancelGetPersonalPileDetail() {
        // Posts null under "EVENT_NOTICE_P" before stopping.
        LiveEventBus.get<Any?>("EVENT_NOTICE_P").post(null)
        // A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and the
        // next loop call creates a new one.
        timer?.run {
            purge()
            cancel()
            timer = null
        }
    }

    fun personalPileDetail() {
        // An empty deviceId sends no request and only posts "EVENT_NOTICE_P".
        if (deviceId.isNotEmpty()) {
            quickLaunch<PersonalPileDetail?> {
                request {
                    PersonalPileDetailRequest(this@DeviceMainViewModel)()
                }.onSuccess {
                    // A null body changes nothing. Otherwise NicBleManager receives the SN code
                    // and macPassword, the detail handler runs, and a firmware download starts
                    // when attachmentId is set.
                    it?.let { personalPileDetail ->
                        NicBleManager.setSnCode(personalPileDetail.snCode)

                        DeviceMainViewModelPersonalPileDetailHandler(this@DeviceMainViewModel)(personalPileDetail)

                        personalPileDetail.macPassword.let { signature ->
                            NicBleManager.setBleSignIn(signature)
                        }

                        personalPileDetail.attachmentId?.let { attachmentId ->
                            //下载固件
                            downloadFirmware(attachmentId)
                        }
                    }
                }.onException {
                    // On failure the detail is rebuilt from the cached list. This may set null
                    // when the device is not cached.
                    pileDetailLiveData.value = getLocalPersonalPileDetail(deviceId)
                }
            }
        } else {
            LiveEventBus.get<Any?>("EVENT_NOTICE_P").post(null)
        }
    }

    /**
     * Calls with a null deviceId or status do nothing. For status 2 on the first call of a day,
     * neither flag is set, so today is marked and true is posted; a second call that day returns
     * at the today check. Status 0 clears the not-remind flags for 1 and 2 and never posts. The
     * not-remind flag for the given status is checked first.
     */
    internal fun checkSimCardExpiredStatus(deviceId: String?, simCardExpiredStatus: Int?) {
        if (deviceId == null) return
        simCardExpiredStatus?.let { isExpired ->
            if (MMKVHelper.getSimCardNotRemind(deviceId, isExpired)) return
            if (isExpired == 0) {//已恢复正常状态，清除旧的两种提醒
                MMKVHelper.setSimCardNotRemind(deviceId, 1, false)
                MMKVHelper.setSimCardNotRemind(deviceId, 2, false)
            }
            if (MMKVHelper.getSimCardRemindToday(deviceId, isExpired)) return
            if (isExpired == 0) return//不是临期或到期状态，不提醒
            MMKVHelper.setSimCardRemindToday(deviceId, isExpired)
            flowCardTipLiveData.postValue(true)
        }
    }

    /**
     * Declared after the init block, so its initializer runs only after init; code in init must
     * not reference it.
     */
    val flowCardTipLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取无感列表
     */
    fun noFeelingList() {
        // Caches the list in MMKVHelper; failures are ignored.
        quickLaunch<List<NoFeeling>?> {
            request {
                NoFeelingListRequest(this@DeviceMainViewModel)()
            }.onSuccess {
                MMKVHelper.setNoFeelingList(it)
            }
        }
    }

    fun personalPileForbid(deviceId: String, isForbid: Int, isBluetoothOperator: Int = 1) {
        //无网络时暂存蓝牙封禁命令
        if (!NetworkUtils.isAvailable() && isBluetoothOperator == 1) {
            MMKVHelper.setNicForbid(NicForbid(deviceId, isForbid, isBluetoothOperator, System.currentTimeMillis()))
            return
        }
        quickLaunch<String?> {
            request {
                personalPileForbidRequest(this@DeviceMainViewModel, deviceId, isForbid, isBluetoothOperator)
            }.onSuccess {
            }.onException {
                // After a failure the detail is fetched again so the screen shows the pile's real
                // state.
                personalPileDetail()
            }
        }
    }

    /**
     * 禁用启用本地更新
     */
    fun updateLocalNicList(pile: PersonalPileDetail) {
        // Copies isForbid onto every cached entry with the same deviceId, then writes the whole
        // list back. An empty cache is left untouched.
        val nicList = MMKVHelper.getNicList()
        if (nicList.isNotEmpty()) {
            for (nic in nicList) {
                if (pile.deviceId == nic.deviceId) {
                    nic.isForbid = pile.isForbid
                }
            }
            MMKVHelper.setNicList(nicList)
        }
    }

    fun downloadFirmware(attachmentId: String) {
        val dir = FileUtil.getChargeMewCachePath(CustomApplication.getInst())
        // An existing file named after attachmentId in the cache directory counts as already
        // downloaded.
        if (File(dir, attachmentId).exists()) {
            return
        }
        // When DownloadUtil.get() is null, no download starts. All three listener callbacks are
        // empty, so success or failure is not reported.
        DownloadUtil.get()?.download(
            "${Environments.getRealBaseUrl()}/app/attachment/download/$attachmentId",
            dir,
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess() {
                }

                override fun onDownloading(progress: Int) {
                }

                override fun onDownloadFailed() {
                }
            }
        )
    }

    //蓝牙获取充电信息 1006
    fun toBleChargingInfo(pileCode: String) {
        // The reply arrives through the 1006 branch, which posts to chargeInfoLiveData.
        NicBleManager.startWrite(createSendCM1006(pileCode))
    }

    /**
     * 获取个人信息
     */
    fun personal() {
        // A non-null result is published and then used to bind the push registration ID. Failures
        // are ignored.
        quickLaunch<PersonalRsp?> {
            request {
                PersonalRequest(this@DeviceMainViewModel)()
            }.onSuccess {
                it?.let {
                    setPersonaliveData.value = it

                    bindJPush(it)
                }
            }.onException {
            }
        }
    }

    fun bindJPush(userInfo: PersonalRsp) {
        val registrationID: String = JPushInterface.getRegistrationID(CustomApplication.getInst())
        // Binds when the flag is false (never bound, or the last bind failed). It also binds when
        // the current ID differs from both the stored ID and userInfo.jpushId. Example: with the
        // flag true, stored "A", server "A" and current "B", it binds; if the server already has
        // "B", it skips.
        if (!MMKVHelper.getJGFlag() ||
            (registrationID != MMKVHelper.getJPushId() && userInfo.jpushId != registrationID && MMKVHelper.getJGFlag())
        ) {
            quickLaunch<String?> {
                request {
                    bindJPush(this@DeviceMainViewModel, JPushBindRO(registrationID, userInfo.userId))
                }.onSuccess {
                    MMKVHelper.setJPushId(registrationID)
                    MMKVHelper.setJGFlag(true)
                }.onException {
                    // A failed bind clears the flag, so the next personal() call tries again.
                    MMKVHelper.setJGFlag(false)
                }
            }
        }
    }

    /**
     * A null powerType, or a stored max other than -1 for (powerType, 0), counts as already loaded
     * and skips the request.
     */
    internal fun nicCurrentList(powerType: Int?) {
        if (powerType == null) return
        if (MMKVHelper.getNicCurrentMax(powerType, 0) != -1) {//已经加载过了
            return
        }
        quickLaunch<List<NicCurrentSet2>?> {
            request {
                NicCurrentListRequest(this@DeviceMainViewModel)()
            }.onSuccess {
                MMKVHelper.setNicCurrentList(it)
            }
        }
    }

    private fun findNicFaultCodeList() {
        // Called from init, so the fault-code map is refreshed every time the ViewModel is
        // created.
        quickLaunch<List<NicFaultCode>?> {
            request {
                findNicFaultCodeList(this@DeviceMainViewModel)
            }.onSuccess {
                MMKVHelper.setNicFaultCodeMap(it)
            }
        }
    }

    /**
     * Scans the cached list for deviceId; if several entries match, the last one wins, and no
     * match returns null. Arguments are positional, so their order must stay in line with the
     * PersonalPileDetail constructor.
     */
    fun getLocalPersonalPileDetail(deviceId: String): PersonalPileDetail? {
        var localPersonalPileDetail: PersonalPileDetail? = null
        val nicList = MMKVHelper.getNicList()
        if (nicList != null && nicList.isNotEmpty()) {
            // The current value may be null. endTime, stopReason, lastOrderCode and lastEndTime
            // are copied only when it is for the same device. debuggingSwitch, threeSingleParse,
            // currentSetting, ccBreak (default 500) and firmware are copied from it whatever
            // device it holds.
            pileDetailLiveData.value.let { currentPileDetail ->
                for (i in nicList.indices) {
                    if (deviceId == nicList[i].deviceId) {
                        localPersonalPileDetail = PersonalPileDetail(
                            nicList[i].appointmentChargingCapacity,
                            nicList[i].appointmentChargingTime,
                            nicList[i].appointmentCycle,
                            nicList[i].appointmentCycleTime,
                            nicList[i].appointmentTime,
                            nicList[i].attachmentId,
                            nicList[i].batchCode,
                            nicList[i].bluetoothOnline,
                            nicList[i].bluetoothStrength,
                            nicList[i].carBrand,
                            nicList[i].carId,
                            nicList[i].chargeStrategy,
                            0,
                            nicList[i].deviceCode,
                            nicList[i].deviceId,
                            nicList[i].deviceName,
                            nicList[i].downloadStatus,
                            if (currentPileDetail != null && deviceId == currentPileDetail.deviceId) currentPileDetail.endTime else null,
                            0,
                            nicList[i].familyAuthority,
                            nicList[i].fourGOnline,
                            nicList[i].fourGStrength,
                            nicList[i].hasNewVersion,
                            nicList[i].isAdmin,
                            nicList[i].isAppointmentCharge,
                            nicList[i].isForbid,
                            0,
                            0,
                            nicList[i].macAddress,
                            nicList[i].macPassword,
                            false,
                            null,
                            nicList[i].pileStatus,
                            nicList[i].plateNumber,
                            nicList[i].snCode,
                            null,
                            if (currentPileDetail != null && deviceId == currentPileDetail.deviceId) currentPileDetail.stopReason else null,
                            nicList[i].updateContent,
                            nicList[i].version,
                            nicList[i].wifiOnline,
                            nicList[i].wifiStrength,
                            if (currentPileDetail != null && deviceId == currentPileDetail.deviceId) currentPileDetail.lastOrderCode else null,
                            if (currentPileDetail != null && deviceId == currentPileDetail.deviceId) currentPileDetail.lastEndTime else null,
                            nicList[i].isShare,
                            0,
                            nicList[i].shareStatus,
                            nicList[i].hasPowerGridInfo,
                            nicList[i].toType,
                            nicList[i].deviceAttach,
                            nicList[i].powerType,
                            nicList[i].currentHardVersion,
                            null,
                            0,
                            nicList[i].bindTime,
                            nicList[i].errorContent,
                            nicList[i].styleUrl,
                            nicList[i].styleType,
                            nicList[i].styleColor,
                            nicList[i].styleSize,
                            nicList[i].model,
                            nicList[i].groundingProtection,
                            nicList[i].trickleCharging,
                            false,
                            nicList[i].protocolType,
                            nicList[i].mainFlag,
                            nicList[i].readFlag,
                            nicList[i].writeFlag,
                            nicList[i].chargedCapacity.toString(),
                            currentPileDetail?.debuggingSwitch ?: 0,
                            currentPileDetail?.threeSingleParse ?: 0,
                            currentPileDetail?.currentSetting ?: 0,
                            currentPileDetail?.ccBreak ?: 500,
                            0,
                            nicList[i].personalPileConfigDTO,
                            -1,//refreshFlag
                            null,//gridDeviceBindingVO
                            currentPileDetail?.firmware
                        )
                    }
                }
            }
        }
        return localPersonalPileDetail
    }

    /**
     * 多媒体列表
     */
    fun advertisingList(advApaceId: String) {
        quickLaunch<AdDataRsp?> {
            // A null response sets the list to null.
            request { fetchAdvertisingList(this@DeviceMainViewModel, advApaceId) }.onSuccess {
                adListLiveData.value = it?.advAdvertisingList
            }.onException {
                // The list is cleared so the old ads are not shown.
                adListLiveData.value = null
            }
        }
    }

    /**
     * 获得桩用户留言列表
     */
    fun messageListNew() {
        //城市编码
        val code = if (MyLocationManager.getMyChoiceCityCode() != null) {
            // A chosen city code wins. Otherwise the first four characters of the stored adCode
            // get "00" appended, e.g. "110105" gives "110100", and a null or empty adCode gives
            // "". substring needs at least four characters.
            MyLocationManager.getMyChoiceCityCode()
        } else {
            val adCode: String? = MMKVHelper.getLocationInfo()?.adCode
            if (adCode.isNullOrEmpty()) {
                ""
            } else {
                adCode.substring(0, 4) + "00"
            }
        }
        val latestContentsDataRO = LatestContentsDataRO(code)

        quickLaunch<BaseParkResponse<BasePageResponse<LatestContents>>?> {
            request {
                messageListNew(this@DeviceMainViewModel, latestContentsDataRO)
            }.onSuccess {
                // A null response leaves the old list in place. An unsuccessful response or an
                // empty list sets null.
                if (it != null) {
                    if (it.success) {
                        if (it.data!!.list == null || it.data!!.list.isEmpty()) {
                            messageListNewLiveData.value = null
                        } else {
                            messageListNewLiveData.value = it.data!!.list
                        }
                    } else {
                        messageListNewLiveData.value = null
                    }
                }
            }.onException {
            }
        }
    }

    /**
     * 获得桩用户留言后台分类
     */
    fun messageNum() {
        //城市编码
        val code = if (MyLocationManager.getMyChoiceCityCode() != null) {
            // Builds the city code by the same rule as messageListNew.
            MyLocationManager.getMyChoiceCityCode()
        } else {
            val adCode: String? = MMKVHelper.getLocationInfo()?.adCode
            if (adCode.isNullOrEmpty()) {
                ""
            } else {
                adCode.substring(0, 4) + "00"
            }
        }
        val latestContentsDataRO = LatestContentsDataRO(code)

        quickLaunch<BaseParkResponse<List<ListCategory>>?> {
            request {
                // Both callbacks are empty, so this method updates no state.
                MessageNumRequest(this@DeviceMainViewModel, latestContentsDataRO)()
            }.onSuccess {
            }.onException {
            }
        }
    }

    /**
     * 查询流量卡信息
     */
    fun simCardInfoQuery() {
        // Requests only when the current pile has a non-empty deviceId. Success may wrap a null
        // SimCardInfo, and failure wraps the exception.
        pileDetailLiveData.value?.deviceId?.let {
            if (it.isNotEmpty()) {
                quickLaunch<SimCardInfo?> {
                    request {
                        simCardInfoRequest(this@DeviceMainViewModel, it)
                    }.onSuccess {
                        simCardInfoLiveData.value = Resource.success(it)
                    }.onException {
                        simCardInfoLiveData.value = Resource.failure(it)
                    }
                }
            }
        }
    }
}
