/*
 * Drives a firmware upgrade for one charging pile over Bluetooth, from an intent that carries the
 * device, target version, batch code and attachment id. The start button either reuses a firmware
 * file already in the cache or downloads it first, then reads the pile's version (versionCheck 0).
 * A lower version on a pile that is not charging asks the view model to confirm the upgrade, and
 * approval shows progress from an upgrade worker. After that, a delayed BleConnectWorker
 * reconnects (versionCheck 1), and the version read back decides between the success and failure
 * screens. A full wake lock is held from onCreate until onDestroy.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.upgrade

import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityNicUpgradeBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.NicUpgradeVersionRO
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.NicUpgradeViewModel
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.worker.BleConnectWorker
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import com.zhan.mvvm.annotation.BindViewModel
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NicUpgradeActivity : BaseThemeActivity<ActivityNicUpgradeBinding>() {

    @BindViewModel
    lateinit var nicUpgradeViewModel: NicUpgradeViewModel

    private lateinit var snCode: String
    private lateinit var attachmentId: String

    private var powerManager: PowerManager? = null
    private var wakeLock: PowerManager.WakeLock? = null

    private lateinit var model: String
    private var firmware: Int = 0
    private var powerType: Int = 0
    /**
     * Starts at -1 and is overwritten from the intent; only the value 1 blocks the upgrade in the
     * version observer.
     */
    private var pileStatusServer: Int = -1   //1-充电中

    //记录当前页面需要升级的固件版本
    private lateinit var version: String

    //请求确认升级用的batchCode
    private lateinit var batchCode: String
    //升级内容
    private lateinit var upgradeContent: String
    //记录升级动作结束后 查询对比版本是否一致
    private var versionCheck = 0
    //设备Id
    private lateinit var deviceId: String
    //蓝牙重连次数
    private var bleReconnectTimes = 0

    lateinit var myAppTheme: ParentTheme

    override fun getToolbarTitleId(): Int {
        return R.string.title_nic_upgrade
    }

    override fun initBefore() {
        super.initBefore()
        snCode = intent.getStringExtra("BUNDLE_SN_CODE")?: ""
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID")?: ""
        version = intent.getStringExtra("BUNDLE_BLE_UPGRADE_VERSION")?: ""
        batchCode = intent.getStringExtra("BUNDLE_BLE_UPGRADE_BATCH_CODE")?: ""
        attachmentId = intent.getStringExtra("BUNDLE_ATTACHMENT_ID")?: ""
        upgradeContent = intent.getStringExtra("BUNDLE_BLE_UPGRADE_CONTENT")?: ""
        powerType = intent.getIntExtra("BUNDLE_POWER_TYPE",0)
        pileStatusServer = intent.getIntExtra("BUNDLE_PILE_STATUS",-1)
        model = intent.getStringExtra("BUNDLE_PILE_MODEL")?: ""
        firmware = intent.getIntExtra("BUNDLE_PILE_FIRMWARE",0)

        //状态定时器运行中时以本地读取的桩状态为准
        if (NicBleManager.isPileStateTimerRunning) {
            // The local state is converted to the server's codes so the pileStatusServer == 1
            // check means the same for both sources.
            pileStatusServer = Utils.transformPileStateToServer(NicBleManager.pileState)
        }
    }

    override fun initView() {
        super.initView()

        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme
        binding.txvUpgradeVersion.text = "固件版本$version"
        // Content equal to the literal text "null" leaves the layout's default text in place.
        if (upgradeContent != "null") {
            binding.txvUpdateContent.text = upgradeContent
        }
        binding.txvUpgradeTips.fromHtml(getString(if (myAppTheme.id() == 1) R.string.skin1_label_nic_upgrade_tips else R.string.label_nic_upgrade_tips))
    }

    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)

        binding.txvUpgradeProgress.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvUpgradeState.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvUpgradeVersion.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvUpdateContent.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvUpgradeTips.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.contentTopLine2?.setBackgroundColor(myAppTheme.contentTopLineColor(this))
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun getLayoutId(): Int = R.layout.activity_nic_upgrade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Depends on the fields read in initBefore, so those lateinit values must already be set
        // when this runs.
        nicUpgradeViewModel.initUpgradeData(snCode,attachmentId,powerType,firmware)
        initWakeLock()
    }

    override fun onResume() {
        super.onResume()
        val uuid = nicUpgradeViewModel.upgradeLiveData.value
        if (uuid != null) {
            // Reads the upgrade worker's state once, blocking on the future's get(), to bring the
            // screen up to date after returning to the page.
            val state = WorkManager.getInstance(CustomApplication.inst).getWorkInfoById(uuid).get().state
            when(state) {
                //升级任务已结束但结果尚未确认时，进度停在99%
                WorkInfo.State.SUCCEEDED -> {
                    // The state text holds one of these two values only after the fail or success
                    // UI has run, so this keeps a final result from being covered by the 99%
                    // progress view.
                    if (binding.txvUpgradeState.text.toString() != "升级失败" && binding.txvUpgradeState.text.toString() != "升级成功") {
                        updateUpgradingUI(99)
                    }
                }
                WorkInfo.State.FAILED -> updateUpgradeFailUI()
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        releaseWakeLock()
        // Clears the upgrading flag that is set when the upgrade is approved, even if the page
        // closes mid-upgrade.
        NicBleManager.updateBleUpgrading(false)
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        binding.txvUpgradeStart.setOnClickListener {
            //防止重复点击
            binding.txvUpgradeStart.isClickable = false
            // The text "返回" is set only by updateUpgradeSuccessUI, so after a success this button
            // just closes the page.
            if (binding.txvUpgradeStart.text.toString() == "返回") {
                finish()
            } else {
                val cachePath = FileUtil.getChargeMewCachePath(CustomApplication.inst)
                // The firmware is cached under its attachment id, so a retry with "重新升级" skips the
                // download once the file exists.
                val apkFile = File(cachePath, attachmentId)
                //如果文件已存在直接启动升级，否则开始下载固件
                if (!apkFile.exists()) {
                    showKProgressHUDDialog("正在下载固件")
                    nicUpgradeViewModel.startDownload(attachmentId)
                } else {
                    startUpgrade()
                }
            }
            //1.5秒后才能再次点击
            binding.txvUpgradeStart.postDelayed({
                binding.txvUpgradeStart.isClickable = true
            }, 1500)
        }
        binding.txvUpgradeClose.setOnClickListener {
            //防止重复点击
            binding.txvUpgradeClose.isClickable = false
            finish()
            //1.5秒后才能再次点击
            binding.txvUpgradeClose.postDelayed({
                binding.txvUpgradeClose.isClickable = true
            }, 1500)
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        //监听升级任务
        nicUpgradeViewModel.upgradeLiveData.observe(
            this
        ) {
            // Each new upgrade work id adds another observer on that worker's state.
            listenWorker(it)
        }
        //监听固件对比结果
        nicUpgradeViewModel.checkUpgradeLiveData.observe(
            this
        ) {
            // The view model reports approval with the exact string "可以升级"; any other string is
            // shown as the reason.
            if (it == "可以升级") {
                //标记升级中并显示升级进度
                NicBleManager.updateBleUpgrading(true)
                updateUpgradingUI()
            } else {
                showToast(it)
            }
        }
        //请求确认升级的结果
        nicUpgradeViewModel.confirmUpgradeLiveData.observe(
            this
        ) {
            // On approval the upgrade flow moves on to the Bluetooth reconnection; any refusal
            // ends in the failure screen.
            if (it == "可以升级") {
                toBluetooth()
            } else {
                showToast(it)
                updateUpgradeFailUI()
            }
        }
        //监听查询固件版本
        nicUpgradeViewModel.versionLiveData.observe(
            this
        ) {
            // With versionCheck 0, this is the read taken before upgrading and decides whether an
            // upgrade is needed at all.
            if (versionCheck == 0) {
                //设备版本与待升级版本相同
                if (it == version) {
                    showToast(R.string.toast_already_new_version)
                    //上报当前版本，无网络时先本地保存
                    if (NetworkUtils.isAvailable()) {
                        // The same report is made after a verified upgrade; without a network it
                        // is kept in MMKV as a NicUpgradeVersionRO.
                        nicUpgradeViewModel.nicUpgradeUpdateVersion(deviceId,version)
                    } else {
                        MMKVHelper.setNicUpgradeVersion(NicUpgradeVersionRO(deviceId,version))
                    }
                    finish()
                } else {
                    //当前版本低于0.08时无法手动升级
                    if (powerType == 0 || powerType == 1){
                        // Only for power types 0 and 1: the leading "V" is stripped and a result
                        // of -1 is treated as lower. For example, a reading of "V0.07" is compared
                        // as "0.07" against "0.08".
                        if (Utils.versionCompare(it.replace("V", ""), "0.08") == -1) {
                            showToast("当前版本过低，无法进行手动升级")
                            return@observe
                        }
                    }
                    if (pileStatusServer == 1) {
                        showToast("充电桩正在充电，无法升级")
                        return@observe
                    }
                    //请求确认升级
                    nicUpgradeViewModel.checkCanUpdate(snCode, version, batchCode, attachmentId, model)
                }
            } else if (versionCheck == 1) {
                // With versionCheck 1, this is the read taken after reconnecting; only an exact
                // string match with the target counts as success.
                Logger.i("对比$it-${version}")
                if (it == version) {
                    updateUpgradeSuccessUI()
                    if (NetworkUtils.isAvailable()) {
                        nicUpgradeViewModel.nicUpgradeUpdateVersion(deviceId,version)
                    } else {
                        MMKVHelper.setNicUpgradeVersion(NicUpgradeVersionRO(deviceId,version))
                    }
                } else {
                    updateUpgradeFailUI()
                }
            }
        }

        //文件下载结果
        nicUpgradeViewModel.downloadLiveData.observe(
            this
        ) {
            // The loading dialog opened by the start button is closed for both results before
            // branching.
            dismissKProgressHUDDialog()
            if (it) {
                startUpgrade()
            } else {
                showToast("固件下载失败")
                updateUpgradeFailUI()
            }
        }

        nicUpgradeViewModel.bleCmdTimeOut.observe(
            this
        ) {
            // A Bluetooth command timeout goes through the same reconnect path, so it also counts
            // toward the five-attempt limit.
            toBluetooth()
        }
    }

    /**
     * 升级期间屏蔽返回键
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every back key event is consumed whatever the upgrade state, so the page can only be
        // left through the buttons or finish().
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    fun startUpgrade() {
        //蓝牙已连接,可直接查询固件版本
        if (NicBleManager.getConnectUUID(deviceId) == null && NicBleManager.isConnected()) {
            nicUpgradeViewModel.queryFirmwareVersion(snCode)
            versionCheck = 0
        } else {
            //提示先连接蓝牙
            showToast(getString(R.string.dialog_message_to_connect_ble))
        }
    }

    /**
     * 下载固件和蓝牙升级中的UI
     */
    private fun updateUpgradingUI(progress: Int = 0) {
        // Hides the toolbar up arrow during the upgrade; the fail and success screens turn it back
        // on.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        //显示升级进度
        binding.rlUpgradeProgress.visible()
        // The bar shows the given value unchanged; onResume passes 99 when the worker has finished
        // but no result is known yet.
        binding.pgbUpgrade.progress = progress.toFloat()
        binding.txvUpgradeProgress.text = "$progress%"
        binding.imvUpgradeIcon.gone()
        binding.txvUpgradeClose.gone()
        binding.txvUpgradeState.gone()
        // A disabled button keeps the start click path from running again while progress is shown.
        binding.txvUpgradeStart.isEnabled = false
        binding.txvUpgradeStart.setBackgroundColorEx(R.color.text_yellow_8)
        binding.txvUpgradeStart.setTextColorEx(R.color.text_login_unable)
        binding.txvUpgradeStart.text = "升级中..."
    }

    /**
     * 升级失败时固件版本不更新，button恢复为重新升级
     */
    private fun updateUpgradeFailUI() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.txvUpgradeStart.isEnabled = true
        binding.txvUpgradeStart.setBackgroundColorEx(R.color.text_yellow_4)
        binding.txvUpgradeStart.setTextColorEx(R.color.text_black_4)
        // Changing the text to "重新升级" keeps the click handler on the download/upgrade path instead
        // of the finish path.
        binding.txvUpgradeStart.text = "重新升级"
        binding.rlUpgradeProgress.gone()
        binding.imvUpgradeIcon.visible()
        binding.imvUpgradeIcon.setImageResource(R.drawable.fail)
        binding.txvUpgradeState.text = "升级失败"
        binding.txvUpgradeState.visible()
        binding.txvUpgradeClose.visible()
    }

    /**
     * 蓝牙升级成功时固件版本更新，button恢复为返回
     */
    private fun updateUpgradeSuccessUI() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.txvUpgradeStart.isEnabled = true
        binding.txvUpgradeStart.setBackgroundColorEx(R.color.text_yellow_4)
        binding.txvUpgradeStart.setTextColorEx(R.color.text_black_4)
        // This text makes the next click on the start button call finish().
        binding.txvUpgradeStart.text = "返回"
        binding.rlUpgradeProgress.gone()
        binding.imvUpgradeIcon.visible()
        binding.imvUpgradeIcon.setImageResource(R.drawable.pay_success)
        binding.txvUpgradeState.text = "升级成功"
        binding.txvUpgradeState.visible()
        binding.txvUpgradeClose.gone()
    }
    /**
     * 初始化wakeLock
     */
    private fun initWakeLock() {
        // The manager is kept in a field, but only the wake lock is used again, by
        // releaseWakeLock.
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        this.powerManager = powerManager
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "chargeMew::My Lock")
        // Acquired with no timeout, so the lock stays held until onDestroy calls releaseWakeLock.
        wakeLock?.acquire()
    }
    /**
     * 释放wakeLock
     */
    private fun releaseWakeLock() {
        wakeLock?.release()
    }

    /**
     * 监听升级结果
     */
    private fun listenWorker(uuid: UUID) {
        WorkManager.getInstance(CustomApplication.inst).getWorkInfoByIdLiveData(uuid)
            .observe(this) {
            if (it != null) {
                when (it.state) {
                    WorkInfo.State.RUNNING -> {
                        // Progress is read from the worker's progress Data, defaulting to 0 when
                        // the key is missing.
                        val progress = it.progress.getInt("BUNDLE_BLE_UPGRADE_PROGRESS", 0)
                        binding.pgbUpgrade.progress = progress.toFloat()
                        //最多显示99%，避免误导用户升级成功
                        val displayProgress = if (progress < 99) progress else 99
                        binding.txvUpgradeProgress.text = "${displayProgress}%"
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        // Worker success alone does not mark the upgrade as done; control passes
                        // to the view model with the pile code, and the progress view stays as it
                        // is.
                        nicUpgradeViewModel.startUpgrade(snCode)
                    }
                    WorkInfo.State.FAILED -> {
                        // An empty or missing reason skips the toast but still shows the failure
                        // screen.
                        val reason = it.outputData.getString("BUNDLE_BLE_UPGRADE_FAIL_REASON")
                        if (!reason.isNullOrEmpty()) {
                            showToast(reason)
                        }
                        updateUpgradeFailUI()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 尝试连接蓝牙
     */
    private fun toBluetooth() {
        // The counter starts at 0 and grows once per enqueue, so five connect attempts are made
        // and the sixth call fails. It is never reset here, so the limit also applies across
        // "重新升级" retries.
        if (bleReconnectTimes == 5) {
            updateUpgradeFailUI()
            return
        }
        // Set before the permission request, so the next version result is treated as post-upgrade
        // verification.
        versionCheck = 1
        NicBleManager.initScanRule(NicBleManager.getBleBasicParam())
        PermissionX.init(this)
            .permissions(MyPermissionUtils.ACCESS_LOCATION_BLUETOOTH)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList,getString(R.string.dialog_message_permission_ble),getString(R.string.dialog_button_ok),getString(R.string.dialog_button_cancle))
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    //延迟15秒执行
                    val currentTimeMillis = 15L
                    // The worker gets the MAC and pile code from NicBleManager rather than from
                    // the intent, plus the device id used to store its work id.
                    val inputData = Data.Builder()
                        .putString("BUNDLE_DEVICE_ID", deviceId)
                        .putString("BUNDLE_BLE_MAC", NicBleManager.getMac())
                        .putString("BUNDLE_SN_CODE", NicBleManager.getPileCode())
                        .putBoolean("BUNDLE_IS_NO_FEELING", false)
                        .build()
                    // The connect worker waits 15 seconds before it runs; currentTimeMillis is
                    // applied in TimeUnit.SECONDS.
                    val createOneTask: OneTimeWorkRequest =
                        OneTimeWorkRequest.Builder(BleConnectWorker::class.java)
                            .setInitialDelay(currentTimeMillis, TimeUnit.SECONDS)
                            .setInputData(inputData)
                            .addTag("BleConnectWorker")
                            .build()
                    //保存蓝牙连接任务id
                    NicBleManager.setConnectUUID(deviceId, createOneTask.id)
                    // The enqueue happens after the id is stored, so listenWorker() right below
                    // can find it through getConnectUUID.
                    WorkManager.getInstance(this)
                        .enqueue(createOneTask)
                    //监听蓝牙连接worker结果
                    listenWorker()
                    // Counted only when permissions are granted and a worker is enqueued; a denied
                    // permission costs no attempt.
                    bleReconnectTimes++
                } else {
                    //授权失败
                    showToast(R.string.toast_ble_connect_fail)
                }
            }
    }

    /**
     * 蓝牙连接结果监听
     */
    private fun listenWorker() {
        // Without a stored connect id there is nothing to observe and the method returns silently.
        val uuid = NicBleManager.getConnectUUID(deviceId)?: return
        WorkManager.getInstance(this).getWorkInfoByIdLiveData(uuid).observe(this) {
            if (it != null) {
                if (it.state == WorkInfo.State.SUCCEEDED) {
                    // A missing result key defaults to 1, which is treated as connected. Result 2
                    // retries through toBluetooth, and any other value leaves the screen as it is.
                    when(it.outputData.getInt("BUNDLE_BLE_CONNECT_RESULT", 1)) {
                        1 -> {
                            lifecycleScope.launch {
                                // Waits one second after the connection before reading the
                                // version; versionCheck is set to 1 again so the read is always
                                // treated as verification.
                                delay(1000)
                                versionCheck = 1
                                nicUpgradeViewModel.queryFirmwareVersion(snCode)
                            }
                        }
                        2 -> {
                            toBluetooth()
                        }
                    }
                }
            }
        }
    }
}
